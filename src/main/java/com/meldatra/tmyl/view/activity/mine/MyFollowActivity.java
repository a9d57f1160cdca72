/*
 * Shows a paged list of users loaded by MyFollowPresenter2, with pull-to-refresh, load-more, and a
 * page-state overlay that covers the refresh layout. showFans-style replace-or-append handling
 * runs in showFollows, driven by the isRefresh flag. A tap on a child view of a row sends
 * api.follow with that row's id and hands the row position to MyFollowPositionObserver. The
 * unfollow callbacks then show a blocking dialog, report errors, or remove that row and show the
 * empty state once no rows are left.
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.response.FollowUser;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.contract.MyFollowListContract;
import com.meldatra.tmyl.model.ReportModel;
import com.meldatra.tmyl.presenter.MyFollowPresenter2;
import com.meldatra.tmyl.presenter.MyFollowPositionObserver;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.MyFollowAdapter;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.rx.lifecycle.RxTransformers;

public class MyFollowActivity extends BaseMvpActivity
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyFollowListContract.MyFollowListView {

    private PageStateHelper statusView;
    private MyFollowAdapter followAdapter;

    @BindView(R.id.myfollow_refresh)
    SmartRefreshLayout myfollowRefresh;
    @BindView(R.id.myfollow_recyclerview)
    RecyclerView myfollowRecyclerview;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.my_follow);
        // This overlay wraps the refresh layout rather than the whole activity.
        statusView = PageStateHelper.create(myfollowRefresh, new PageStateListener() {
            private void onRetryClick(View view) {
                ((MyFollowPresenter2) MyFollowActivity.this.presenter).loadFollows(true);
            }

            @Override
            public final void onErrorRetry(View view) {
                // 点击状态页时重新加载
                view.setOnClickListener(v -> onRetryClick(v));
            }
        });
        // A pull down reloads with refresh set to true, and a pull up asks for more with it set to
        // false.
        myfollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((MyFollowPresenter2) MyFollowActivity.this.presenter).loadFollows(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                ((MyFollowPresenter2) MyFollowActivity.this.presenter).loadFollows(true);
            }
        });
        // The adapter is built before the first loadFollows call, because showLoading and the
        // failure handler read its data size.
        followAdapter = new MyFollowAdapter();
        followAdapter.setOnItemChildClickListener(this);
        followAdapter.setOnItemClickListener(this);
        myfollowRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfollowRecyclerview.addItemDecoration(new DividerDecoration(this));
        myfollowRecyclerview.setAdapter(followAdapter);
        ((MyFollowPresenter2) presenter).loadFollows(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        String id = ((FollowUser) followAdapter.getItem(position)).getId();
        bundle.putString("uid", id);
        openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
    }

    /**
     * A click on any child view of a row is treated as this follow action. No view id is checked.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        MyFollowPresenter2 followPresenter = (MyFollowPresenter2) this.presenter;
        // The id is read at click time. getData().get throws if the position is outside the
        // current list.
        final String uid = ((FollowUser) followAdapter.getData().get(position)).getId();
        ((ReportModel) followPresenter.model).api.follow(uid)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) followPresenter.getView()))
                .subscribe(new MyFollowPositionObserver(followPresenter, position));
    }

    @Override
    public final void showFollows(MyFollowResponse response, boolean isRefresh) {
        statusView.showContent();
        if (isRefresh) {
            myfollowRefresh.finishRefresh();
            if (response.getList() == null || response.getList().size() == 0) {
                statusView.showEmpty();
                return;
            }
            // Load-more is enabled only when the first page held at least 10 rows. For example, 7
            // rows disable it and 10 rows enable it.
            myfollowRefresh.setEnableLoadMore(response.getList().size() < 10 ? false : true);
            statusView.showContent();
            followAdapter.replaceData(response.getList());
            return;
        }

        myfollowRefresh.finishLoadMore();
        // An empty load-more page only shows a toast and leaves the existing rows as they are.
        if (response.getList() == null || response.getList().size() == 0) {
            DialogManager.getDialog();
            ToastUtils.showToastRes(this, R.string.no_more_data);
            return;
        }
        followAdapter.addData(response.getList());
    }

    @Override
    public final void showLoading() {
        // The full-page loading view appears only while the list is empty.
        if (followAdapter.getData().size() == 0) statusView.showLoading();
    }

    @Override
    public final void onFollowsLoadFailed(String error) {
        myfollowRefresh.finishRefresh();
        myfollowRefresh.finishLoadMore();
        // The error page is shown only when there are no rows to keep on screen.
        if (followAdapter.getData().size() == 0) statusView.showError();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyFollowPresenter2();
    }

    @Override
    public final void showUnfollowLoading() {
        // A blocking dialog stays up until onUnfollowFailed or onUnfollowed closes it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void onUnfollowFailed(String error) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onUnfollowed(int position) {
        dismissLoading();
        // Removes the row at the position captured when it was clicked. Removing the last row
        // switches to the empty page.
        followAdapter.remove(position);
        if (followAdapter.getData().size() == 0) statusView.showEmpty();
    }
}
