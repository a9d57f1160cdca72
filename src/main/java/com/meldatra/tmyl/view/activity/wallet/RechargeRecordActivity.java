/*
 * Lists the user's recharge records with a total recharge amount, loaded page by page through
 * RechargeRecordPresenter and RechargeRecordContract.View2. initData builds the state overlay, the
 * refresh listeners and the list, then requests the first page. Refresh and retry call
 * loadRechargeRecords(true), whose answer replaces the rows, and load-more passes false to append.
 * showLoading, showError and showRechargeRecords use the adapter's current size to choose between
 * a full-page state and the refresh layout's inline indicators.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.contract.RechargeRecordContract;
import com.meldatra.tmyl.presenter.RechargeRecordPresenter;
import com.meldatra.tmyl.view.adapter.RechargeRecordAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.comm.lib.view.widgets.ListDividerDecoration;

public class RechargeRecordActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemChildClickListener, RechargeRecordContract.View2 {

    /**
     * Must exist before any presenter callback, because each callback checks getData().size();
     * initData creates it before the first load.
     */
    private RechargeRecordAdapter adapter;
    /**
     * State overlay around the refresh layout: loading, error, empty or content.
     */
    private PageStateHelper statusLayout;

    @BindView(R.id.recharge_record_refresh)
    SmartRefreshLayout rechargeRecordRefresh;
    @BindView(R.id.recharge_record_recyclerview)
    RecyclerView rechargeRecordRecyclerview;
    @BindView(R.id.rechargerecord_amount)
    TextView rechargerecordAmount;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.recharge_record);

        // The retry click is attached to the error view handed to onErrorRetry, so a tap reloads
        // page one with refresh=true.
        this.statusLayout = PageStateHelper.create(rechargeRecordRefresh, new PageStateListener() {
            private void onRetryClick(View view) {
                ((RechargeRecordPresenter) presenter).loadRechargeRecords(true);
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener((v) -> onRetryClick(v));
            }
        });

        // The boolean passed here is what showRechargeRecords later uses to pick replacing or
        // appending.
        this.rechargeRecordRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((RechargeRecordPresenter) presenter).loadRechargeRecords(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((RechargeRecordPresenter) presenter).loadRechargeRecords(true);
            }
        });

        adapter = new RechargeRecordAdapter();
        adapter.setOnItemChildClickListener(this);
        this.rechargeRecordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.rechargeRecordRecyclerview.addItemDecoration(new ListDividerDecoration(this));
        this.rechargeRecordRecyclerview.setAdapter(adapter);
        ((RechargeRecordPresenter) presenter).loadRechargeRecords(true);
    }

    @Override
    public final Presenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rechargerecord;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        
    }

    @Override
    public final void showLoading() {
        // The whole-page loading state shows only on an empty list, so refreshes over existing
        // rows keep them on screen.
        if (adapter.getData().size() == 0) {
            statusLayout.showLoading();
        }
    }

    @Override
    public final void showError(String msg) {
        if (adapter.getData().size() == 0) {
            statusLayout.showError();
        }
        // Either a refresh or a load-more may have failed, so both indicators are finished.
        rechargeRecordRefresh.finishRefresh();
        rechargeRecordRefresh.finishLoadMore();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showRechargeRecords(RechargeRecordResponse resp, boolean refresh) {
        // Unlike the balance in the points screen, the total is rewritten on every response,
        // including appended pages.
        rechargerecordAmount.setText(resp.gettRecharge()+"");

        statusLayout.showContent();
        if (refresh) {
            rechargeRecordRefresh.finishRefresh();
            // A null or empty first page shows the empty state and returns, leaving load-more and
            // the adapter as they were.
            if (resp.getList() == null || resp.getList().size() == 0) {
                statusLayout.showEmpty();
                return;
            }
            // Example: 12 rows turn load-more on, 4 rows turn it off.
            rechargeRecordRefresh.setEnableLoadMore(resp.getList().size() >= 10);
            statusLayout.showContent();
            adapter.replaceData(resp.getList());
        } else {
            rechargeRecordRefresh.finishLoadMore();
            // When an appended page is empty, the screen only shows the "no more data" toast and
            // the list is left unchanged.
            if (resp.getList() == null || resp.getList().size() == 0) {
                DialogManager.getDialog();
                ToastUtils.showToastRes(this, R.string.no_more_data);
            } else {
                adapter.addData(resp.getList());
            }
        }
    }

}
