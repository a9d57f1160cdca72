/*
 * Shows the user's point balance and a paged list of point records, with data coming from
 * PointRecordPresenter through the PointRecordView callbacks. initData sets up the header colour,
 * the page-state overlay, the refresh layout and the list, and then asks for the first page.
 * Pull-to-refresh and error retry call loadPointRecord(true), whose answer replaces the list and
 * the balance. Load-more calls it with false, whose answer is appended. The callbacks check
 * whether the adapter already holds rows to decide between a whole-page state and the refresh
 * layout's own indicators.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.ListDividerDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.contract.PointRecordContract;
import com.meldatra.tmyl.presenter.PointRecordPresenter;
import com.meldatra.tmyl.view.adapter.IntegralDetailAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

public class IntegralDetailActivity extends BaseMvpActivity 
        implements BaseQuickAdapter.OnItemChildClickListener, PointRecordContract.PointRecordView {

    /**
     * Created in initData; showLoading, onError and showRecords all read its item count, so they
     * rely on initData having run first.
     */
    private IntegralDetailAdapter adapter;
    /**
     * Overlay wrapped around the refresh layout that swaps between loading, error, empty and
     * content views; also created in initData.
     */
    private PageStateHelper statusLayout;

    @BindView(R.id.integraldetail_refresh)
    SmartRefreshLayout integraldetailRefresh;
    @BindView(R.id.integraldetail_recyclerview)
    RecyclerView integraldetailRecyclerview;
    @BindView(R.id.integraldetail_coin)
    TextView integraldetailCoin;
    @BindView(R.id.integraldetail_topbg)
    LinearLayout integraldetailTopbg;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.integral_detail);

        // The header colour follows the AppConfig.isRegPageV3 switch, so the screen matches
        // whichever primary colour that theme uses.
        integraldetailTopbg.setBackgroundColor(getResources()
                .getColor(AppConfig.isRegPageV3() ? R.color.v2_colorPrimary : R.color.colorPrimary));

        // The listener receives the error view, and the click handler is attached to that view, so
        // tapping the error page reloads from the top with refresh=true.
        this.statusLayout = PageStateHelper.create(integraldetailRefresh, new PageStateListener() {
            private void onRetryClick(View view) {
                ((PointRecordPresenter) presenter).loadPointRecord(true);
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener((v) -> onRetryClick(v));
            }
        });

        // Both gestures use one presenter method, and the boolean selects replace (refresh) or
        // append (load more) in showRecords.
        this.integraldetailRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((PointRecordPresenter) presenter).loadPointRecord(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((PointRecordPresenter) presenter).loadPointRecord(true);
            }
        });

        // The adapter is built before the first load request below, because the presenter's
        // callbacks read adapter.getData().
        adapter = new IntegralDetailAdapter();
        adapter.setOnItemChildClickListener(this);
        this.integraldetailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.integraldetailRecyclerview.addItemDecoration(new ListDividerDecoration(this));
        this.integraldetailRecyclerview.setAdapter(adapter);
        ((PointRecordPresenter) presenter).loadPointRecord(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        
    }

    @Override
    public final void showLoading() {
        // The full-page spinner appears only while the list is empty, so a pull-to-refresh over
        // existing rows keeps them visible.
        if (adapter.getData().size() == 0) {
            statusLayout.showLoading();
        }
    }

    @Override
    public final void onError(String msg) {
        // With rows already shown, an error leaves them in place and only the toast reports it.
        if (adapter.getData().size() == 0) {
            statusLayout.showError();
        }
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        integraldetailRefresh.finishRefresh();
        integraldetailRefresh.finishLoadMore();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showRecords(PointRecordResponse resp, boolean refresh) {

        statusLayout.showContent();

        // Only a refresh response updates the balance text, so appended pages leave it unchanged.
        if (refresh) {
            integraldetailCoin.setText(resp.getBalance() + "");
            integraldetailRefresh.finishRefresh();
            // A null or empty first page shows the empty state and returns before load-more or the
            // adapter are touched.
            if (resp.getList() == null || resp.getList().size() == 0) {
                statusLayout.showEmpty();
                return;
            }
            // Load-more stays on only when a page is full enough, e.g. 10 or more rows enable it
            // and 7 rows disable it.
            integraldetailRefresh.setEnableLoadMore(resp.getList().size() >= 10);
            statusLayout.showContent();
            adapter.replaceData(resp.getList());
        } else {
            integraldetailRefresh.finishLoadMore();
            // An empty appended page only toasts "no more data", and load-more stays enabled.
            if (resp.getList() == null || resp.getList().size() == 0) {
                DialogManager.getDialog();
                ToastUtils.showToastRes(this, R.string.no_more_data);
            } else {
                adapter.addData(resp.getList());
            }
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new PointRecordPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_integraldetail;
    }


}
