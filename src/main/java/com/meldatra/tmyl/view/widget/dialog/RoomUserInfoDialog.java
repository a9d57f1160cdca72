package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.emums.RMCmd;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LeaveMicRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.InfoUser;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;
import com.meldatra.tmyl.chatroom.state.MicUserState;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Card of one user in the voice room, loaded from the room: follow, private chat (a room that intercepts non-VIP
 * users asks them to buy VIP first) and "@". The room's owner also kicks, blocks or unblocks the user and, when the
 * card was opened from a mic seat (a MicUserState), mutes the seat or takes the user off it.
 */
public class RoomUserInfoDialog extends DialogFragment {

    public interface Listener {
        void onAt(String userId, String nickname);
    }

    public Listener listener;
    private String userId;
    private RoomState roomState;
    private Integer index;
    private String nickname;
    private String avatar;
    private InfoUser user;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView followView;
    private TextView blockView;

    public void setUserInfo(String userId, RoomState roomState, Integer index) {
        this.userId = userId;
        this.roomState = roomState;
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_roomuserinfo, container);
        avatarView = v.findViewById(R.id.dialog_roomuserinfo_avatar);
        nicknameView = v.findViewById(R.id.dialog_roomuserinfo_nickname);
        followView = v.findViewById(R.id.dialog_roomuserinfo_follow);
        blockView = v.findViewById(R.id.dialog_roomuserinfo_block);
        v.findViewById(R.id.dialog_roomuserinfo_at).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onAt(userId, nickname);
            }
        });
        v.findViewById(R.id.dialog_roomuserinfo_close).setOnClickListener(view -> dismiss());
        followView.setOnClickListener(view -> follow());
        v.findViewById(R.id.dialog_roomuserinfo_chat).setOnClickListener(view -> chat());
        RoomManager roomManager = RoomManager.getInstance();
        if (!roomManager.isInRoom() || !TextUtils.equals(roomManager.roomInfo.getAnchor().getId(), UserManager.InstanceHolder.getInstance().userInfo.getId())) {
            return v;
        }
        String roomId = roomManager.roomInfo.getRoomId();
        v.findViewById(R.id.dialog_roomuserinfo_manager).setVisibility(View.VISIBLE);
        v.findViewById(R.id.dialog_roomuserinfo_kick).setOnClickListener(view -> kick(false));
        blockView.setOnClickListener(view -> {
            if (user != null && user.isBlocked()) {
                roomCall(roomManager.api.unBlocked(new KickRoomRequest(roomId, userId, false)));
            } else {
                kick(true);
            }
        });
        if (roomState instanceof MicUserState && ((MicUserState) roomState).micUser != null) {
            boolean muted = MicState.isState(((MicUserState) roomState).micUser.getState(), MicState.FORBID);
            v.findViewById(R.id.dialog_roomuserinfo_microw).setVisibility(View.VISIBLE);
            TextView muteView = v.findViewById(R.id.dialog_roomuserinfo_mute);
            muteView.setText(muted ? R.string.room_mic_allow : R.string.room_mic_forbid);
            muteView.setOnClickListener(view -> roomCall(roomManager.api.micControl(new ControlMicRequest(roomId, userId, !muted))));
            v.findViewById(R.id.dialog_roomuserinfo_micdown).setOnClickListener(view -> roomCall(roomManager.api.micLeave(new LeaveMicRequest(roomId, userId))));
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(getActivity(), 300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoomManager roomManager = RoomManager.getInstance();
        if (!roomManager.isInRoom()) {
            return;
        }
        RoomUserInfoRequest request = new RoomUserInfoRequest();
        request.setRoomId(roomManager.roomInfo.getRoomId());
        request.setUserId(userId);
        roomManager.api.getRoomUserInfo(request)
                .compose(RxTransformers.<RoomUserInfoResponse>bindLifecycle(null))
                .subscribe(new BaseObserver<RoomUserInfoResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(RoomUserInfoResponse response) {
                        if (!isAdded() || response.getUser() == null) {
                            return;
                        }
                        user = response.getUser();
                        nickname = user.getNickname();
                        avatar = user.getAvatar();
                        nicknameView.setText(nickname);
                        ImageLoaderUtil.displayImage(avatar, avatarView);
                        followView.setText(user.isFollowed() ? R.string.followed : R.string.follow);
                        blockView.setText(user.isBlocked() ? R.string.room_unblock : R.string.person_block);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        if (isAdded()) {
                            ToastUtils.showToast(getActivity(), apiException.message);
                        }
                    }
                });
    }

    private void chat() {
        dismiss();
        RoomManager roomManager = RoomManager.getInstance();
        if (roomManager.isInRoom() && roomManager.roomInfo.isEnableVipIntercept() && !UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
            AppDialogs.showRoomBuyVipDialog(getActivity(), nickname);
        } else {
            ImManager.startPrivateChat(getActivity(), userId, nickname, avatar);
        }
    }

    /** Kicks the user out (and with block keeps them out); the room's chat tells everyone. */
    private void kick(boolean block) {
        RoomManager roomManager = RoomManager.getInstance();
        roomCall(roomManager.api.kickRoom(new KickRoomRequest(roomManager.roomInfo.getRoomId(), userId, block)),
                () -> roomManager.sendMessage(RoomManager.memberChanged(RMCmd.KICK, userId, nickname, avatar, false)));
    }

    private void roomCall(Observable<BaseResponse2<Boolean>> call) {
        roomCall(call, () -> {
        });
    }

    /** A room call of the owner's; the card closes when it succeeds. */
    private void roomCall(Observable<BaseResponse2<Boolean>> call, Runnable done) {
        RoomManager.getInstance().roomCall(call, new RequestCallback<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Boolean result) {
                done.run();
                if (isAdded()) {
                    dismiss();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAdded()) {
                    ToastUtils.showToast(getActivity(), message);
                }
            }
        });
    }

    private void follow() {
        RoomManager.getInstance().api.follow(userId).compose(RxTransformers.<Boolean>bindLifecycle(null)).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Boolean followed) {
                if (isAdded()) {
                    followView.setText(followed ? R.string.followed : R.string.follow);
                }
            }

            @Override
            public void onFailure(ApiException apiException) {
                if (isAdded()) {
                    ToastUtils.showToast(getActivity(), apiException.message);
                }
            }
        });
    }
}
