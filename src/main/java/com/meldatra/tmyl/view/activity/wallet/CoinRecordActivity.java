/*
 * Shows a paged list of coin records, either income or exchange/expenditure depending on the
 * ConsumeType passed to launch, with the balance above the list. initWithPresenter builds one
 * TalentCoinRecordRequest and reuses it for the first load, pull-to-refresh, load-more and retry,
 * passing true to start over and false to append. The presenter answers through
 * onCoinRecordLoading, showError and showCoinRecords, which keep the refresh layout, the
 * page-state overlay and the adapter in step.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.contract.CoinRecordContract2;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.TalentCoinRecordPresenter;
import com.meldatra.tmyl.view.adapter.CoinRecordAdapter;

public class CoinRecordActivity extends MvpActivity<TalentCoinRecordPresenter> implements CoinRecordContract2.View2 {

    @BindView(R.id.coinrecord_coin_tv)
    TextView             coinrecordCoinTv;
    @BindView(R.id.coinrecord_coin)
    TextView             coinrecordCoin;
    @BindView(R.id.coinrecord_topbg)
    LinearLayout         coinrecordTopbg;
    @BindView(R.id.coinrecord_recyclerview)
    RecyclerView         coinrecordRecyclerview;
    @BindView(R.id.coinrecord_refresh)
    SmartRefreshLayout   coinrecordRefresh;

    /**
     * Holds every record shown so far; whether it is empty decides if the loading and error states
     * cover the page or leave the list visible.
     */
    private CoinRecordAdapter adapter;
    private PageStateHelper             statusManager;
    /**
     * Built once per screen from the launch type; the presenter receives this same instance for
     * every page request.
     */
    private TalentCoinRecordRequest             request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coinrecord;
    }

    @Override
    public void initWithPresenter() {
        // Reads the extra written by launch, so the screen must be started through launch; an
        // intent without extras gives a null getExtras().
        ConsumeType type = (ConsumeType) getIntent().getExtras().getSerializable("type");
        // Any type other than INCOME gets the exchange-record title here and the expend label
        // below.
        showBackTitle(getString(type == ConsumeType.INCOME ?
                R.string.coin_income_detail : R.string.coin_exchange_record));
        request = new TalentCoinRecordRequest(type);
        coinrecordCoinTv.setText(getString(type == ConsumeType.INCOME ?
                R.string.income_gold_ge : R.string.expend_gold_ge));

        // The overlay wraps the refresh layout, so loading, empty and error views replace the list
        // area; its retry view reloads from the first page.
        statusManager = PageStateHelper.create(coinrecordRefresh, new PageStateListener() {
            private void onRetry(View view) {
                presenter.loadRecords(request, true);
            }

            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(view -> onRetry(view));
            }
        });
        coinrecordRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                presenter.loadRecords(request, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新
                presenter.loadRecords(request, true);
            }
        });

        adapter = new CoinRecordAdapter();
        coinrecordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        coinrecordRecyclerview.addItemDecoration(new DividerDecoration(this));
        coinrecordRecyclerview.setAdapter(adapter);

        // 开始请求网络
        presenter.loadRecords(request, true);
    }

    /**
     * Supplies the serialized "type" extra that initWithPresenter reads.
     */
    public static void launch(Context context, ConsumeType type) {
        Intent intent = new Intent(context, CoinRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCoinRecordLoading() {
        // The loading view appears only over an empty list, so a refresh or load-more over
        // existing rows keeps them on screen under the refresh indicator.
        if (adapter.getData().size() == 0) {
            statusManager.showLoading();
        }
    }

    @Override
    public void showError(String msg) {
        // Both indicators are finished because the failed request may have been either a refresh
        // or a load-more.
        coinrecordRefresh.finishRefresh();
        coinrecordRefresh.finishLoadMore();
        // With rows already shown, the failure surfaces only as the toast.
        if (adapter.getData().size() == 0) {
            statusManager.showError();
        }
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showCoinRecords(TalentCoinRecordResponse pageData, boolean isRefresh) {
        //更新余额
        coinrecordCoin.setText(pageData.getCount() + "");
        // The balance is written before the branch, so even an empty page updates it; showContent
        // lifts any loading overlay before the branches decide what to show.
        statusManager.showContent();

        if (isRefresh) {
            coinrecordRefresh.finishRefresh();
            // An empty first page shows the empty view and returns before the load-more toggle and
            // replaceData.
            if (pageData.getList() == null || pageData.getList().size() == 0) {
                statusManager.showEmpty();
                return;
            }
            // Load-more stays enabled only while the response says more pages remain, that is
            // while isLast is false.
            coinrecordRefresh.setEnableLoadMore(!pageData.isLast());
            statusManager.showContent();
            adapter.replaceData(pageData.getList());
        } else {
            coinrecordRefresh.finishLoadMore();
            // An empty follow-up page only toasts no-more-data and leaves the list and the
            // load-more switch as they were.
            if (pageData.getList() == null || pageData.getList().size() == 0) {
                DialogManager.getToastUtils();
                ToastUtils.showToastRes(this, R.string.no_more_data);
                return;
            }
            // Appends the page after the rows already shown.
            adapter.addData(pageData.getList());
        }

    }

    @Override
    public TalentCoinRecordPresenter createPresenter() {
        return new TalentCoinRecordPresenter();
    }


}
