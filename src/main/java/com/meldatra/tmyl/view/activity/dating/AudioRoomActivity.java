package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

/**
 * 语音房：按 extra "roomId" 进房，显示房间标题、主播、公告和人数；退出按钮离开房间。
 * 进房后房间信息存入 RoomManager，悬浮窗据此显示。
 */
public class AudioRoomActivity extends BaseActivity {

    private TextView audioroomTitle;
    private TextView audioroomAnchor;
    private ImageView audioroomAnchorAvatar;
    private TextView audioroomNotice;
    private TextView audioroomMemcount;

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, AudioRoomActivity.class);
        intent.putExtra("roomId", roomId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audioroom;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        hideActionBar();
        audioroomTitle = (TextView) findViewById(R.id.audioroom_title);
        audioroomAnchor = (TextView) findViewById(R.id.audioroom_anchor);
        audioroomAnchorAvatar = (ImageView) findViewById(R.id.audioroom_anchor_avatar);
        audioroomNotice = (TextView) findViewById(R.id.audioroom_notice);
        audioroomMemcount = (TextView) findViewById(R.id.audioroom_memcount);
        findViewById(R.id.audioroom_minimize).setOnClickListener(v -> finish());
        findViewById(R.id.audioroom_leave).setOnClickListener(v -> leaveRoom());
        joinRoom(getIntent().getStringExtra("roomId"));
    }

    private void joinRoom(String roomId) {
        RoomInfoResponse current = RoomManager.getInstance().roomInfo;
        if (current != null && roomId != null && roomId.equals(current.getRoomId())) {
            showRoomInfo(current);
            return;
        }
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).joinRoom(request)
                .compose(RxTransformers.bindLifecycle(null))
                .subscribe(new BaseObserver<RoomInfoResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onNext(RoomInfoResponse response) {
                        dismissLoading();
                        RoomManager.getInstance().roomInfo = response;
                        showRoomInfo(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast(AudioRoomActivity.this, e.message);
                        finish();
                    }
                });
    }

    private void showRoomInfo(RoomInfoResponse response) {
        audioroomTitle.setText(response.getTitle());
        audioroomNotice.setText(response.getNotice());
        audioroomMemcount.setText(String.valueOf(response.getMemCount()));
        if (response.getAnchor() != null) {
            audioroomAnchor.setText(response.getAnchor().getNickname());
            ImageLoaderUtil.displayImage(response.getAnchor().getAvatar(), audioroomAnchorAvatar);
        }
    }

    private void leaveRoom() {
        if (!RoomManager.getInstance().isInRoom()) {
            finish();
            return;
        }
        RoomManager.getInstance().leaveRoom(null, new RequestCallback<Boolean>() {
            @Override
            public void onStart() {
                showLoading(R.string.waitting);
            }

            @Override
            public void onSuccess(Boolean result) {
                dismissLoading();
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                dismissLoading();
                ToastUtils.showToast(AudioRoomActivity.this, message);
            }
        });
    }
}
