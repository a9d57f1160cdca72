package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.request.LiveRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.contract.RoomListContract;
import com.meldatra.tmyl.model.ApiPresenter16;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class RoomPresenter extends BasePresenter<RoomListContract.View2, ApiPresenter16>
        implements RoomListContract.Model {

    private RoomListRequest roomListRequest = new RoomListRequest();
    boolean isLiveLoading = false;

    @Override
    public BaseModel createModel() {
        return new ApiPresenter16();
    }

    public void loadRoomList(int tab, boolean refresh) {
        roomListRequest.setTab(tab);
        roomListRequest.setPageNumber(refresh ? 0 : roomListRequest.getPageNumber() + 1);
        this.model.api.getRoomList(roomListRequest)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        RoomListResponse response = (RoomListResponse) o;
                        getView().showRoomList(refresh, response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (!refresh) {
                            roomListRequest.setPageNumber(roomListRequest.getPageNumber() - 1);
                        }
                        getView().showErrorMessage(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading();
                    }
                });
    }

    public void followUser(String uid) {
        this.model.api.follow(uid)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        Boolean isFollow = (Boolean) o;
                        getView().setRefreshing(isFollow);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showToast(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideLoading();
                    }
                });
    }

    public void loadLiveOnlineList(List<String> existAnchorIds) {
        if (isLiveLoading) {
            return;
        }
        LiveRequest request = new LiveRequest();
        request.setExistAnchorIds(existAnchorIds);
        this.model.api.getLiveOnlineList(request)
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) this.getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        LiveResponse liveResponse = (LiveResponse) o;
                        isLiveLoading = false;
                        getView().showLiveInfo(liveResponse);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showWarning(e.message);
                        isLiveLoading = false;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView();
                        isLiveLoading = true;
                    }
                });
    }
}
