/*
 * Shows the user's block list as a pageable list with pull-to-refresh and load-more, and unblocks
 * a user after a long press and a confirmation dialog. initData sets up the page-state overlay,
 * the refresh callbacks and the adapter, then asks BlackListPresenter for the first page. Results
 * come back through the BlackListView callbacks, where a flag tells whether the page replaces the
 * list or is appended to it. The last flag from the latest first-page response decides whether
 * load-more still asks the server. setPage removes the row at the position it is given and
 * switches to the empty state once no rows are left.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.bean.response.BlockUserResponse;
import com.meldatra.tmyl.contract.BlackListContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.model.BlackListModel;
import com.meldatra.tmyl.presenter.BlackListPresenter;
import com.meldatra.tmyl.presenter.BlackListPresenter$2;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.BlackListAdapter;

public class BlackListActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemLongClickListener, BlackListContract.BlackListView {
    @BindView(R.id.blacklist_recyclerview)
    RecyclerView blacklistRecyclerview;
    @BindView(R.id.blacklist_refresh)
    SmartRefreshLayout blacklistRefresh;
    private BlackListAdapter blackListAdapter;
    /**
     * Set only when a first-page response arrives, from its isLast; while true, onLoadMore ends at
     * once with a toast instead of requesting another page.
     */
    private boolean last;
    /**
     * Overlay that switches the refresh layout between loading, error, empty and content states.
     */
    private PageStateHelper statusLayoutManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.blockusers);
        // The error view gets a click listener that reloads from the first page, so tapping the
        // error state retries the initial load.
        this.statusLayoutManager = PageStateHelper.create(this.blacklistRefresh, new PageStateListener() {
            private void reloadFirstPage(View view) {
                ((BlackListPresenter) BlackListActivity.this.presenter).loadBlackList(true);
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        reloadFirstPage(view2);
                    }
                });
            }
        });
        this.blacklistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((BlackListPresenter) BlackListActivity.this.presenter).loadBlackList(true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // With last set there is nothing more to fetch, so the footer is stopped here;
                // without finishLoadMore it would keep spinning.
                if (BlackListActivity.this.last) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToast(BlackListActivity.this, BlackListActivity.this.getString(R.string.no_more_data));
                    BlackListActivity.this.blacklistRefresh.finishLoadMore();
                    return;
                }
                ((BlackListPresenter) BlackListActivity.this.presenter).loadBlackList(false);
            }
        });
        this.blackListAdapter = new BlackListAdapter();
        this.blackListAdapter.setOnItemLongClickListener(this);
        this.blacklistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        this.blacklistRecyclerview.addItemDecoration(new DividerDecoration(this));
        // The adapter is attached before the first load is requested, because showBlackList and
        // the state checks read and write its data.
        this.blacklistRecyclerview.setAdapter(this.blackListAdapter);
        ((BlackListPresenter) this.presenter).loadBlackList(true);
    }

    @Override
    public final void onBlackListLoading() {
        // The full-page loading state appears only when the list is empty; rows already on screen
        // stay visible during a refresh or load-more.
        if (this.blackListAdapter.getData().size() == 0) {
            this.statusLayoutManager.showLoading();
        }
    }

    @Override
    public final void onBlackListFailed(String str) {
        // The error page with its retry tap likewise appears only when there is nothing to keep on
        // screen; otherwise the toast alone reports the failure.
        if (this.blackListAdapter.getData().size() == 0) {
            this.statusLayoutManager.showError();
        }
        // Both indicators are finished whichever kind of load failed, so neither the header nor
        // the footer keeps spinning.
        this.blacklistRefresh.finishRefresh();
        this.blacklistRefresh.finishLoadMore();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    /**
     * z is true for a first page, whose rows replace the list, and false for a further page, whose
     * rows are appended.
     */
    @Override
    public final void showBlackList(BlackListResponse blackListResponse, boolean z) {
        this.statusLayoutManager.showContent();
        if (z) {
            this.blacklistRefresh.finishRefresh();
            // On a first page, a missing response, a missing list or zero rows all count as empty.
            if (blackListResponse == null || blackListResponse.getList() == null || blackListResponse.getList().size() == 0) {
                this.statusLayoutManager.showEmpty();
            } else {
                this.statusLayoutManager.contentView.setPadding(0, 0, 0, 0);
                // Load-more is enabled only if the first page has at least 10 rows: 7 rows
                // disables it, 10 rows enables it.
                this.blacklistRefresh.setEnableLoadMore(blackListResponse.getList().size() >= 10);
                this.statusLayoutManager.showContent();
                this.blackListAdapter.replaceData(blackListResponse.getList());
            }
            this.last = blackListResponse.isLast();
            return;
        }
        this.blacklistRefresh.finishLoadMore();
        // A further page with no rows leaves the list unchanged and only tells the user there is
        // no more data.
        if (blackListResponse.getList().size() == 0) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(this, R.string.no_more_data);
            return;
        }
        this.blackListAdapter.addData(blackListResponse.getList());
    }

    @Override
    public final void onUnblockStarted() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onUnblockFailed(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void setPage(int i) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToastRes(this, R.string.unblock_success);
        // i is the position captured at long-press time in onItemLongClick, so it must still point
        // at the same row.
        this.blackListAdapter.remove(i);
        // Removing the last row switches to the empty state.
        if (this.blackListAdapter.getData().size() == 0) {
            this.statusLayoutManager.showEmpty();
        }
    }

    /**
     * Reads the pressed item and shows a confirmation dialog; the item and its position are
     * captured for the confirm action, and returning true consumes the long press.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
        final BlockUserResponse item = (BlockUserResponse) this.blackListAdapter.getData().get(i);
        String message = getString(R.string.str_unlock_user_desc, item.getName());
        new MaterialDialog.Builder(this).title(R.string.title_unblock_user).content(message).negativeText(R.string.cancel).positiveText(R.string.confirm)
                .onPositive((dialog, action) -> unblockUser(item, i, dialog, action)).build().show();
        return true;
    }

    /**
     * Confirm action: sends the unblock request for the item's id through the presenter's model,
     * composed with the lifecycle binding of the presenter's view, and hands the row position to
     * the subscriber.
     */
    private void unblockUser(BlockUserResponse blockUserResponse, int i, MaterialDialog dialog, DialogAction action) {
        BlackListPresenter presenter = (BlackListPresenter) this.presenter;
        String id = blockUserResponse.getId();
        ((BlackListModel) presenter.model).apiService.unblock(id).compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new BlackListPresenter$2(presenter, i));
    }

    @Override
    public final Presenter createPresenter() {
        return new BlackListPresenter();
    }
}
