package com.meldatra.tmyl.chatroom;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;

import io.reactivex.disposables.Disposable;

/**
 * 创建或加入房间的结果：保存房间信息，进入聊天室，再通知回调
 */
public final class RoomManager$1 extends BaseObserver<RoomInfoResponse> {
    final RoomManager manager;
    final RequestCallback<RoomInfoResponse> callback;

    public RoomManager$1(RoomManager roomManager, RequestCallback<RoomInfoResponse> requestCallback) {
        this.manager = roomManager;
        this.callback = requestCallback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onNext(RoomInfoResponse roomInfoResponse) {
        manager.onRoomJoined(roomInfoResponse, callback);
    }

    @Override
    public void onFailure(ApiException apiException) {
        if (callback != null) {
            callback.onFail(apiException.code, apiException.message);
        }
    }
}
