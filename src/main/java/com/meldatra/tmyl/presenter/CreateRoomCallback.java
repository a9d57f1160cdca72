/*
 * RequestCallback that, once its own request succeeds, calls createRoom on the CreateRoomPresenter
 * with the title, description and open flag it was built with. Its start and failure steps show
 * progress and the failure message on the presenter's RoomInfoContract view. The RoomInfoResponse
 * it receives is not read.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.contract.RoomInfoContract;

public final class CreateRoomCallback implements RequestCallback<RoomInfoResponse> {
    final CreateRoomPresenter presenter;
    final String title;
    final String desc;
    final boolean open;

    public CreateRoomCallback(CreateRoomPresenter presenter, String title, String desc, boolean open) {
        this.presenter = presenter;
        this.title = title;
        this.desc = desc;
        this.open = open;
    }

    // Creates the room with the stored settings.
    @Override
    public final void onSuccess(RoomInfoResponse roomInfoResponse) {
        this.presenter.createRoom(this.title, this.desc, this.open);
    }

    @Override
    public final void onStart() {
        ((RoomInfoContract.View2) this.presenter.getView()).showProgress();
    }

    /**
     * The numeric code is dropped; only the message reaches the view.
     */
    @Override
    public final void onFail(int code, String message) {
        ((RoomInfoContract.View2) this.presenter.getView()).showError(message);
    }
}
