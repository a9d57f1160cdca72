package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.state.RoomState;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import io.reactivex.disposables.Disposable;

/**
 * Card of one user in the voice room: avatar and nickname, loaded from the room. "@" hands the
 * nickname to the listener and closes the card.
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

    private ImageView avatarView;
    private TextView nicknameView;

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
        v.findViewById(R.id.dialog_roomuserinfo_at).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onAt(userId, nickname);
            }
        });
        v.findViewById(R.id.dialog_roomuserinfo_close).setOnClickListener(view -> dismiss());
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
                        nickname = response.getUser().getNickname();
                        nicknameView.setText(nickname);
                        ImageLoaderUtil.displayImage(response.getUser().getAvatar(), avatarView);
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
