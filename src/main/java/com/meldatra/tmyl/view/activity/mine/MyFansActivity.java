/*
 * Shows a paged list of users loaded by MyFansPresenter, with pull-to-refresh, load-more, and a
 * page-state overlay for the loading, empty and error states. The presenter answers through
 * showFans with an isRefresh flag: true replaces the rows and false appends them. Failures come
 * back through onFansLoadFailed. Tapping a row opens that user's home page, with the row's id
 * passed as "uid".
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.contract.MyFansContract;
import com.meldatra.tmyl.presenter.MyFansPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.MyFansAdapter;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;

public class MyFansActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, MyFansContract.MyFansView {

    private MyFansAdapter fansAdapter;
    /**
     * The overlay is created over the whole activity and switches between content, loading, empty
     * and error views.
     */
    private PageStateHelper statusView;

    @BindView(R.id.myfans_refresh)
    SmartRefreshLayout myfansRefresh;
    @BindView(R.id.myfans_recyclerview)
    RecyclerView myfansRecyclerview;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.who_followme);
        statusView = PageStateHelper.create(this, new PageStateListener() {
            // Retrying from the error view reloads as a refresh, so the result replaces the list.
            private void onRetryClick(View view) {
                ((MyFansPresenter) MyFansActivity.this.presenter).loadFans(true);
            }

            // This only installs a click listener. The reload happens when the user taps the error
            // view.
            @Override
            public final void onErrorRetry(View view) {
                // 点击状态页时重新加载
                view.setOnClickListener(v -> onRetryClick(v));
            }
        });
        // A pull down reloads with refresh set to true, and a pull up asks for more with it set to
        // false.
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((MyFansPresenter) MyFansActivity.this.presenter).loadFans(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                ((MyFansPresenter) MyFansActivity.this.presenter).loadFans(true);
            }
        });
        // The adapter is built before the first loadFans call, because showLoading and the failure
        // handler read its data size.
        fansAdapter = new MyFansAdapter();
        fansAdapter.setOnItemClickListener(this);
        myfansRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfansRecyclerview.addItemDecoration(new DividerDecoration(this));
        myfansRecyclerview.setAdapter(fansAdapter);
        ((MyFansPresenter) presenter).loadFans(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's item is cast to SPUser, and its id becomes the "uid" extra.
        String id = ((SPUser) fansAdapter.getItem(position)).getId();
        bundle.putString("uid", id);
        openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
    }

    @Override
    public final void showFans(MyFansResponse response, boolean isRefresh) {
        statusView.showContent();
        if (isRefresh) {
            myfansRefresh.finishRefresh();
            if (response.getList() == null || response.getList().size() == 0) {
                statusView.showEmpty();
                return;
            }
            // Load-more stays enabled only while the response is not marked as the last page.
            myfansRefresh.setEnableLoadMore(response.isLast() ? false : true);
            statusView.showContent();
            fansAdapter.replaceData(response.getList());
            return;
        }
        // Load-more path: an empty page only shows a "no more data" toast and leaves the existing
        // rows in place.
        myfansRefresh.finishLoadMore();
        if (response.getList() == null || response.getList().size() == 0) {
            DialogManager.getDialog();
            ToastUtils.showToastRes(this, R.string.no_more_data);
            return;
        }
        fansAdapter.addData(response.getList());
    }

    @Override
    public final void showLoading() {
        // The full-page loading view appears only while the list is empty. Otherwise the rows stay
        // visible during the reload.
        if (fansAdapter.getData().size() == 0) statusView.showLoading();
    }

    @Override
    public final void onFansLoadFailed(String error) {
        // Both indicators are finished, because the failure may come from either a refresh or a
        // load-more.
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        // The error page is shown only when there are no rows. With rows present, the list stays
        // and only the toast appears.
        if (fansAdapter.getData().size() == 0) statusView.showError();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyFansPresenter();
    }
}
