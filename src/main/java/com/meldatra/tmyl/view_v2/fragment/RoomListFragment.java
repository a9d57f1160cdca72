package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.comm.lib.view.widgets.SpaceItemDecoration;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.response.RoomUser;
import com.meldatra.tmyl.bean.response.RoomVO;
import com.meldatra.tmyl.contract.RoomInfoContract;
import com.meldatra.tmyl.contract.RoomListContract;
import com.meldatra.tmyl.presenter.CreateRoomPresenter;
import com.meldatra.tmyl.presenter.RoomPresenter;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view_v2.adapter.LiveAnchorAdapter;
import com.meldatra.tmyl.view_v2.adapter.RoomListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 缘分吧：主页的房间页签，房间和在线主播；开房间（CreateRoomPresenter）后进入新房间并刷新列表。
 */
public class RoomListFragment extends MvpFragment implements RoomListContract.View2, RoomInfoContract.View2 {
    private static final int TAB = 0;

    private SmartRefreshLayout roomlistRefresh;
    private View anchorsTitle;
    private RecyclerView anchorsView;
    private RoomListAdapter adapter;
    private LiveAnchorAdapter anchorAdapter;
    private PageStateHelper statusView;
    /** The anchor whose follow is under way. */
    private RoomUser following;
    private final CreateRoomPresenter createRoomPresenter = new CreateRoomPresenter();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_roomlist;
    }

    @Override
    protected final Presenter createPresenter() {
        return new RoomPresenter();
    }

    @Override
    public final void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        ((RoomPresenter) presenter).loadRoomList(TAB, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomlistRefresh = view.findViewById(R.id.roomlist_refresh);
        anchorsTitle = view.findViewById(R.id.roomlist_anchors_title);
        anchorsView = view.findViewById(R.id.roomlist_anchors);
        RecyclerView recyclerView = view.findViewById(R.id.roomlist_recyclerview);
        statusView = PageStateHelper.create(roomlistRefresh, new PageStateListener() {
            @Override
            public final void onEmptyRetry(View view) {
                view.setOnClickListener(v -> ((RoomPresenter) presenter).loadRoomList(TAB, true));
            }

            @Override
            public final void onErrorRetry(View view) {
                view.setOnClickListener(v -> ((RoomPresenter) presenter).loadRoomList(TAB, true));
            }
        });
        roomlistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((RoomPresenter) presenter).loadRoomList(TAB, true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((RoomPresenter) presenter).loadRoomList(TAB, false);
            }
        });
        adapter = new RoomListAdapter();
        adapter.setOnItemClickListener((a, v, position) -> AudioRoomActivity.start(getActivity(), adapter.getItem(position).getRoomId()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), ScreenUtils.dp2px(getActivity(), 6.0F)));
        recyclerView.setAdapter(adapter);
        anchorAdapter = new LiveAnchorAdapter();
        anchorAdapter.setOnItemChildClickListener((a, v, position) -> {
            following = anchorAdapter.getItem(position);
            ((RoomPresenter) presenter).followUser(following.getId());
        });
        anchorsView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        anchorsView.setAdapter(anchorAdapter);
        createRoomPresenter.attachView(this);
        view.findViewById(R.id.roomlist_create).setOnClickListener(v -> AppDialogs.showOpenRoomDialog(getActivity(),
                (title, desc, open) -> createRoomPresenter.createRoom(title, desc, open)));
    }

    @Override
    public void onDestroyView() {
        createRoomPresenter.detachView(false);
        super.onDestroyView();
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    /** The new room, already joined, opens; the list shows it. */
    @Override
    public final void showRoomInfo(RoomInfoResponse response) {
        dismissLoading();
        AudioRoomActivity.start(getActivity(), response.getRoomId());
        ((RoomPresenter) presenter).loadRoomList(TAB, true);
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(getActivity(), msg);
    }

    /** The online anchors other than the owners of the rooms shown. */
    @Override
    public final void showLiveInfo(LiveResponse bean) {
        anchorAdapter.replaceData(bean.getList());
        anchorsTitle.setVisibility(bean.getList().isEmpty() ? View.GONE : View.VISIBLE);
        anchorsView.setVisibility(bean.getList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showRoomList(boolean refresh, RoomListResponse response) {
        roomlistRefresh.finishRefresh();
        roomlistRefresh.finishLoadMore();
        roomlistRefresh.setEnableLoadMore(!response.isLast());
        if (refresh) {
            adapter.replaceData(response.getList());
            List<String> owners = new ArrayList<>();
            for (RoomVO room : response.getList()) {
                owners.add(room.getAnchor().getId());
            }
            ((RoomPresenter) presenter).loadLiveOnlineList(owners);
        } else {
            adapter.addData(response.getList());
        }
        if (adapter.getData().isEmpty()) {
            statusView.showNoData();
        } else {
            statusView.showContent();
        }
    }

    /** RoomPresenter passes the follow result of the anchor tapped. */
    @Override
    public final void setRefreshing(boolean refreshing) {
        following.setFollowed(refreshing);
        anchorAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showErrorMessage(String errorMsg) {
        if (adapter.getData().isEmpty()) {
            statusView.showError();
        } else {
            statusView.showContent();
        }
        roomlistRefresh.finishRefresh();
        roomlistRefresh.finishLoadMore();
        ToastUtils.showToast(getActivity(), errorMsg);
    }

    @Override
    public final void showToast(String toast) {
        ToastUtils.showToast(getActivity(), toast);
    }

    @Override
    public final void showWarning(String warn) {
        ToastUtils.showToast(getActivity(), warn);
    }

    @Override
    public final void showLoading() {
        if (adapter.getData().isEmpty()) statusView.showLoading();
    }

    @Override
    public final void hideLoading() {
        if (!adapter.getData().isEmpty()) statusView.showContent();
    }
}
