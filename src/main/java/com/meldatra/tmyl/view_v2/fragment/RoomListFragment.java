package com.meldatra.tmyl.view_v2.fragment;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.view.base.MvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListContract;
import com.meldatra.tmyl.presenter.RoomPresenter;

/**
 * 缘分吧：主页的房间页签，房间和在线主播。
 */
public class RoomListFragment extends MvpFragment implements RoomListContract.View2 {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_roomlist;
    }

    @Override
    protected final Presenter createPresenter() {
        return new RoomPresenter();
    }

    @Override
    public final void showLiveInfo(LiveResponse bean) {
    }

    @Override
    public final void showRoomList(boolean refresh, RoomListResponse response) {
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
    }

    @Override
    public final void showErrorMessage(String errorMsg) {
    }

    @Override
    public final void showToast(String toast) {
    }

    @Override
    public final void showWarning(String warn) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }
}
