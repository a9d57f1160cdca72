/*
 * Sends a create-room request through the RoomManager singleton's api and reports the result to a
 * RoomInfoContract view. createRoom packs the title, description and open flag into an
 * OpenRoomRequest and binds the request to the view's lifecycle. It then subscribes a
 * RoomManager$1 built from the manager and a local RequestCallback. That callback shows progress
 * on start, passes the RoomInfoResponse to showRoomInfo and shows the message on failure. The
 * EmptyPresenter4 model is created, but createRoom does not touch it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.RoomManager$1;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.contract.RoomInfoContract;
import com.meldatra.tmyl.model.EmptyPresenter4;

public final class CreateRoomPresenter extends BasePresenter<RoomInfoContract.View2, EmptyPresenter4> implements RoomInfoContract.Model {
    public final void createRoom(String title, String desc, boolean open) {
        RoomManager instance = RoomManager.getInstance();
        // The view is cast to LifecycleProvider to bind the request to its lifecycle, so it must implement it.
        LifecycleProvider view = (LifecycleProvider) getView();
        // The callback goes to RoomManager$1, whose code decides when onStart, onSuccess and
        // onFail fire; this method only defines what each one does to the view.
        RequestCallback<RoomInfoResponse> callback = new RequestCallback<RoomInfoResponse>() {
            @Override
            public final void onSuccess(RoomInfoResponse roomInfoResponse) {
                getView().showRoomInfo(roomInfoResponse);
            }

            @Override
            public final void onStart() {
                getView().showProgress();
            }

            @Override
            public final void onFail(int code, String message) {
                getView().showError(message);
            }
        };
        OpenRoomRequest openRoomRequest = new OpenRoomRequest();
        openRoomRequest.setTitle(title);
        openRoomRequest.setDesc(desc);
        openRoomRequest.setOpen(open);
        instance.api.createRoom(openRoomRequest).compose(RxTransformers.bindLifecycle(view)).subscribe(new RoomManager$1(instance, callback));
    }

    @Override
    public final BaseModel createModel() {
        return new EmptyPresenter4();
    }
}
