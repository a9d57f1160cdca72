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
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.response.RecordDetailVO;
import com.meldatra.tmyl.contract.RecordDetailContract;
import com.meldatra.tmyl.presenter.RecordDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * One page of wallet details. The record type arrives as the serializable "type" argument.
 */
public class CommWalletDetailFragment extends MvpFragment implements RecordDetailContract.View2 {
    SmartRefreshLayout walletdetailRefresh;
    RecyclerView walletdetailRecyclerview;
    private BaseQuickAdapter adapter;
    private PageStateHelper pageState;
    private RecordDetailType type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commwalletdetail;
    }

    @Override
    public Presenter createPresenter() {
        return new RecordDetailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        type = (RecordDetailType) getArguments().getSerializable("type");
        walletdetailRefresh = view.findViewById(R.id.commwalletdetail_refresh);
        pageState = PageStateHelper.create(walletdetailRefresh, null);
        walletdetailRecyclerview = view.findViewById(R.id.commwalletdetail_recyclerview);
        adapter = new BaseQuickAdapter(R.layout.item_commwalletdetail) {
            @Override
            public void convert(BaseViewHolder helper, Object o) {
                RecordDetailVO item = (RecordDetailVO) o;
                helper.setText(R.id.item_commwalletdetail_title, item.getDesc());
                helper.setText(R.id.item_commwalletdetail_time, item.getCreateTime());
                helper.setText(R.id.item_commwalletdetail_count, item.getAmount());
            }
        };
        walletdetailRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        walletdetailRecyclerview.setAdapter(adapter);
        walletdetailRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((RecordDetailPresenter) presenter).loadDetails(type, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((RecordDetailPresenter) presenter).loadDetails(type, true);
            }
        });
        ((RecordDetailPresenter) presenter).loadDetails(type, true);
    }

    @Override
    public void showRecordDetail(RecordDetailResponse response, boolean isRefresh) {
        if (isRefresh) {
            walletdetailRefresh.finishRefresh();
            adapter.replaceData(response.getList());
            if (response.getList().isEmpty()) {
                pageState.showEmpty();
            } else {
                pageState.showContent();
            }
        } else {
            walletdetailRefresh.finishLoadMore();
            adapter.addData(response.getList());
        }
        walletdetailRefresh.setEnableLoadMore(!response.isLast());
    }

    @Override
    public void showError(String errorMsg) {
        walletdetailRefresh.finishRefresh();
        walletdetailRefresh.finishLoadMore();
        ToastUtils.showToast(getActivity(), errorMsg);
    }

    @Override
    public void hideLoading() {
    }
}
