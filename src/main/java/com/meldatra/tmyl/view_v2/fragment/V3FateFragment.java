/*
 * Shows a paged list of users from HomeFilterPresenter in a refreshable recycler and opens a
 * person's home page when a row is tapped. Loads go through loadHomeFilter, with true for the
 * first page and false for the next, and the presenter answers through showHomeWithFilter,
 * showEmpty or showError. onViewCreated builds the page state helper, the refresh listeners and
 * the adapter, which those callbacks and the block event handler then use. Removing a blocked user
 * relies on the position carried by HomeUserBlockEvent matching a row of the adapter.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.comm.lib.view.widgets.SpaceItemDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.response.HomeUserResponseV3;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.contract.HomeFilterV3Contract;
import com.meldatra.tmyl.presenter.HomeFilterPresenter;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.view_v2.adapter.V3FateAdapter;

/**
 * 宿缘
 */
public class V3FateFragment extends MvpFragment
        implements BaseQuickAdapter.OnItemClickListener, HomeFilterV3Contract.View2 {
    /**
     * Filled by V3FateFragment_ViewBinding from the fragment_v3fate layout.
     */
    @BindView(R.id.fate_recyclerview)
    RecyclerView fateRecyclerview;
    @BindView(R.id.fate_refresh)
    SmartRefreshLayout fateRefresh;

    private V3FateAdapter adapter;
    private PageStateHelper statusView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v3fate;
    }

    @Override
    public final Presenter createPresenter() {
        return new HomeFilterPresenter();
    }

    @Override
    public final void onLazyInitView(Bundle savedInstanceState) {
        // The first load runs lazily with true, so it asks for the first page.
        super.onLazyInitView(savedInstanceState);
        ((HomeFilterPresenter) presenter).loadHomeFilter(true);
    }

    @Override
    public final void initViews() {
        // 移除已拉黑的用户
        EventBusHelper.subscribe(this, HomeUserBlockEvent.class, event -> {
            // Negative positions are ignored; otherwise the row at that index is removed.
            if (event.getPosition() >= 0) {
                adapter.remove(event.getPosition());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The state helper overlays fateRefresh, and both retry views get a click listener that
        // reloads the first page.
        statusView = PageStateHelper.create(fateRefresh, new PageStateListener() {
            @Override
            public final void onEmptyRetry(View view) {
                view.setOnClickListener(v -> ((HomeFilterPresenter) presenter).loadHomeFilter(true));
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener(v -> ((HomeFilterPresenter) presenter).loadHomeFilter(true));
            }
        });
        // Pull-down reloads page one and replaces the rows; pull-up asks for the next page and
        // appends it.
        fateRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((HomeFilterPresenter) presenter).loadHomeFilter(true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((HomeFilterPresenter) presenter).loadHomeFilter(false);
            }
        });

        adapter = new V3FateAdapter();
        adapter.openLoadAnimation();

        fateRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Converts 6 dp to pixels for the spacing between rows.
        fateRecyclerview.addItemDecoration(new SpaceItemDecoration(getActivity(), ScreenUtils.dp2px(getActivity(), 6.0F)));
        adapter.setOnItemClickListener(this);
        fateRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the row from this fragment's adapter, not the callback argument; the uid and the
        // row position go to the person home activity.
        HomeUserResponseV3 item = this.adapter.getData().get(position);
        bundle.putString("uid", item.getId());
        bundle.putInt("position", position);
        openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
    }

    @Override
    public final void showEmpty() {
        // When rows are already shown, an empty answer leaves them in place.
        if (adapter.getData().size() == 0) statusView.showEmpty();
    }

    @Override
    public final void showError(String error) {
        // An empty list switches to the error page; otherwise both spinners stop and the old rows
        // stay. The message is toasted in either case.
        if (adapter.getData().size() == 0) {
            statusView.showError();
        } else {
            fateRefresh.finishRefresh();
            fateRefresh.finishLoadMore();
        }
        DialogManager.getDialog();
        ToastUtils.showToast(getActivity(), error);
    }

    @Override
    public final void showHomeWithFilter(ListHomeWithFilterResponseV3 responseV3, boolean isReferesh) {
        if (isReferesh) {
            fateRefresh.finishRefresh();
            // An empty first page shows the no-data state and returns before any rows are
            // replaced.
            if (responseV3.getData() == null || responseV3.getData().size() == 0) {
                statusView.showNoData();
                return;
            }

            // Load-more stays on only after a full page of 20 or more: 20 rows enable it, while 12
            // rows disable it.
            fateRefresh.setEnableLoadMore(responseV3.getData().size() >= 20);
            statusView.showContent();
            adapter.replaceData(responseV3.getData());
        } else {
            fateRefresh.finishLoadMore();
            // An empty next page only toasts that there is no more data; load-more stays enabled.
            if (responseV3.getData() == null || responseV3.getData().size() == 0) {
                DialogManager.getDialog();
                ToastUtils.showToastRes(getActivity(), R.string.no_more_data);
            } else {
                adapter.addData(responseV3.getData());
            }
        }
    }
}
