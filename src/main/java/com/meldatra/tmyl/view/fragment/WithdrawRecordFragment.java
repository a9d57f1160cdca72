package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.contract.WithdrawRecordContract;
import com.meldatra.tmyl.presenter.WithdrawRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * One page of withdraw records. The state filter arrives by name in the "type" argument.
 */
public class WithdrawRecordFragment extends MvpFragment implements WithdrawRecordContract.View2 {
    SmartRefreshLayout withdrawrecordRefresh;
    RecyclerView withdrawrecordRecyclerview;
    private BaseQuickAdapter adapter;
    private PageStateHelper pageState;
    private final WithdrawRecordRequest request = new WithdrawRecordRequest();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawrecord;
    }

    @Override
    public Presenter createPresenter() {
        return new WithdrawRecordPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        request.setState(WithdrawStateOld.valueOf(getArguments().getString("type")));
        withdrawrecordRefresh = view.findViewById(R.id.withdrawrecord_refresh);
        pageState = PageStateHelper.create(withdrawrecordRefresh, null);
        withdrawrecordRecyclerview = view.findViewById(R.id.withdrawrecord_recyclerview);
        adapter = new BaseQuickAdapter(R.layout.item_withdrawrecord) {
            @Override
            public void convert(BaseViewHolder helper, Object o) {
                WithdrawRecordResponse.WithdrawRecordVO item = (WithdrawRecordResponse.WithdrawRecordVO) o;
                helper.setText(R.id.item_withdrawrecord_title, item.getDesc());
                helper.setText(R.id.item_withdrawrecord_time, item.getCreateTime());
                helper.setText(R.id.item_withdrawrecord_count, item.getAmount());
                helper.setText(R.id.item_withdrawrecord_state, item.getStateDesc());
            }
        };
        withdrawrecordRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        withdrawrecordRecyclerview.setAdapter(adapter);
        withdrawrecordRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((WithdrawRecordPresenter) presenter).loadWithdrawRecords(request, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((WithdrawRecordPresenter) presenter).loadWithdrawRecords(request, true);
            }
        });
        ((WithdrawRecordPresenter) presenter).loadWithdrawRecords(request, true);
    }

    @Override
    public void showWithdrawRecords(WithdrawRecordResponse response, boolean isRefresh) {
        if (isRefresh) {
            withdrawrecordRefresh.finishRefresh();
            adapter.replaceData(response.getList());
            if (response.getList().isEmpty()) {
                pageState.showEmpty();
            } else {
                pageState.showContent();
            }
        } else {
            withdrawrecordRefresh.finishLoadMore();
            adapter.addData(response.getList());
        }
        withdrawrecordRefresh.setEnableLoadMore(!response.isLast());
    }

    @Override
    public void showError(String msg) {
        withdrawrecordRefresh.finishRefresh();
        withdrawrecordRefresh.finishLoadMore();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showEmpty() {
    }
}
