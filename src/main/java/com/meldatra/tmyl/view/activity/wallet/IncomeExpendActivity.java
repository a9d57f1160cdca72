/*
 * Shows paged income or expenditure coin records with the count on top, chosen by the ConsumeType
 * name that launch stores. One RecordRequest is shared by the initial load, pull-to-refresh,
 * load-more and retry, with true meaning start again and false meaning next page. The presenter
 * reports through onRecordLoading, onRecordLoadFailed and showRecords, which keep the refresh
 * layout, the page-state overlay and the adapter consistent. Load-more is enabled by the size of
 * the first page rather than by a last-page flag.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.presenter.CoinRecordPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.IncomeExpendAdapter;

/**
 * 收支明细
 */
public class IncomeExpendActivity extends BaseMvpActivity<CoinRecordPresenter> implements BaseQuickAdapter.OnItemChildClickListener, CoinRecordContract.CoinRecordView {

    @BindView(R.id.incomeexpend_coin_tv)
    TextView             incomeexpendCoinTv;
    @BindView(R.id.incomeexpend_coin)
    TextView             incomeexpendCoin;
    @BindView(R.id.incomeexpend_recyclerview)
    RecyclerView         incomeexpendRecyclerview;
    @BindView(R.id.incomeexpend_refresh)
    SmartRefreshLayout incomeexpendRefresh;

    /**
     * Rows shown so far; only an empty adapter lets the loading and error states cover the list.
     */
    private IncomeExpendAdapter adapter;
    private PageStateHelper statusManager;
    /**
     * Created once from the launch type and passed to every load.
     */
    private RecordRequest request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_incomeexpend;
    }

    @Override
    public void initData() {
        // The type arrives as an enum name string; valueOf throws IllegalArgumentException for a
        // name not in ConsumeType, and the extras must come from launch.
        ConsumeType type = ConsumeType.valueOf(getIntent().getExtras().getString("type"));
        // INCOME picks the income strings; every other type uses the expenditure ones.
        showBackTitle(getString(type == ConsumeType.INCOME ?
                R.string.income_detail : R.string.expend_detail));
        request = new RecordRequest(type);
        incomeexpendCoinTv.setText(getString(type == ConsumeType.INCOME ?
                R.string.incomecoin_ge : R.string.expendcoin_ge));

        // The overlay sits over the refresh layout; its retry view reloads from the first page.
        statusManager = PageStateHelper.create(incomeexpendRefresh, new PageStateListener() {
            private void onRetry(View view) {
                presenter.loadCoinRecord(request, true);
            }

            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(view -> onRetry(view));
            }
        });
        // Refresh passes true to restart the list; load-more passes false to fetch the next page.
        incomeexpendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                presenter.loadCoinRecord(request, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新
                presenter.loadCoinRecord(request, true);
            }
        });

        adapter = new IncomeExpendAdapter();
        adapter.setOnItemChildClickListener(this);
        incomeexpendRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        incomeexpendRecyclerview.addItemDecoration(new DividerDecoration(this));
        incomeexpendRecyclerview.setAdapter(adapter);

        // 开始请求网络
        presenter.loadCoinRecord(request, true);
    }

    @Override
    public void onRecordLoading() {
        // Existing rows stay visible during a refresh or load-more; the overlay is shown only when
        // nothing has loaded.
        if (adapter.getData().size() == 0) {
            statusManager.showLoading();
        }
    }

    @Override
    public void onRecordLoadFailed(String msg) {
        // Both indicators are finished because this callback does not say which kind of load
        // failed.
        incomeexpendRefresh.finishRefresh();
        incomeexpendRefresh.finishLoadMore();
        // The error view replaces the list only when it is empty; otherwise the toast alone
        // reports the failure.
        if (adapter.getData().size() == 0) {
            statusManager.showError();
        }
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showRecords(CoinRecordResponse pageData, boolean isRefresh) {
        //更新余额
        incomeexpendCoin.setText(pageData.getCount() + "");
        // The count is shown even for an empty page, and showContent lifts any loading overlay
        // first.
        statusManager.showContent();

        if (isRefresh) {
            incomeexpendRefresh.finishRefresh();
            // An empty first page shows the empty view and returns with the adapter untouched.
            if (pageData.getList() == null || pageData.getList().size() == 0) {
                statusManager.showEmpty();
                return;
            }
            // A first page of 10 or more rows keeps load-more on: 10 rows enables it, while 7 rows
            // disables it because a short page is taken as the last.
            incomeexpendRefresh.setEnableLoadMore(pageData.getList().size() >= 10);
            statusManager.showContent();
            adapter.replaceData(pageData.getList());
        } else {
            incomeexpendRefresh.finishLoadMore();
            // An empty next page only toasts no-more-data; load-more stays enabled, so pulling
            // again repeats the request.
            if (pageData.getList() == null || pageData.getList().size() == 0) {
                DialogManager.getToastUtils();
                ToastUtils.showToastRes(this, R.string.no_more_data);
                return;
            }
            // Appends the new rows after those already shown.
            adapter.addData(pageData.getList());
        }

    }

    /**
     * Stores the type as its enum name string, which initData turns back into the enum.
     */
    public static void launch(Context context, ConsumeType type) {
        Intent intent = new Intent(context, IncomeExpendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type.name());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public CoinRecordPresenter createPresenter() {
        return new CoinRecordPresenter();
    }
}
