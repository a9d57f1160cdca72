/*
 * Shows one seat of a chat-room mic layout: it inflates the seat layout, exposes the avatar, name,
 * coin, role and ripple child views, and keeps the seat's MicUserVO. init marks the seat idle at a
 * given position and shows the empty-seat image. Avatar clicks report that position to the
 * registered listener, so micInfo must be set, for example by init, before the avatar can be
 * clicked, since the click handler reads its position.
 */
package com.meldatra.tmyl.view.widget.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.response.MicUserVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public class MicSeatView extends FrameLayout {
    public ImageView avatarView;
    private ImageView muteView;
    public TextView nameView;
    public TextView coinView;
    public TextView roleView;
    public MicSeatRippleView rippleView;
    public MicUserVO micInfo;
    private OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public MicSeatView(Context context) {
        super(context);
        initView();
    }

    public interface OnImageClickListener {
        void onImageClick(View view,int position);
    }

    public MicSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.item_cr_mic_seat, this);
        avatarView = view.findViewById(R.id.chatroom_item_iv_mic_seat);
        muteView = view.findViewById(R.id.chatroom_item_iv_mic_mute);
        nameView = view.findViewById(R.id.chatroom_item_tv_name);
        coinView = view.findViewById(R.id.chatroom_item_coin);
        roleView = view.findViewById(R.id.chatroom_item_iv_mic_role);
        rippleView = view.findViewById(R.id.chatroom_item_rp_mic_ripple);

        // The background stays cleared until setMicSeatAvatar supplies the framed avatar
        // background.
        avatarView.setBackground(null);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onImageClick(v,micInfo.getPosition());
                }
            }
        });
    }

    public void setMicSeatAvatar(String avatar) {
        // Sets the frame background before loading the image into the same view.
        avatarView.setBackgroundResource(R.drawable.chatroom_bg_room_linker_avatar);
        ImageLoaderUtil.displayImage(avatar, avatarView);
    }

    public void setMicMuteState(boolean mute) {
        // Uses GONE rather than INVISIBLE so the icon takes no layout space when the seat is
        // unmuted.
        if (mute) {
            muteView.setVisibility(View.VISIBLE);
        } else {
            muteView.setVisibility(View.GONE);
        }
    }

    public final void showEmptySeat() {
        avatarView.setImageDrawable(getResources().getDrawable(R.drawable.chatroom_bg_mic_seat_empty));
        // Removes any frame left behind by setMicSeatAvatar.
        avatarView.setBackground(null);
    }

    public final void init(int emptySiteIndex) {
        // Replaces micInfo with a fresh idle record, discarding any previous occupant's data.
        micInfo = new MicUserVO();
        micInfo.setState(MicState.IDLE.getValue());
        micInfo.setPosition(emptySiteIndex);
        showEmptySeat();
    }

    /**
     * Returns -1 when no seat record has been set yet.
     */
    public int getPosition() {
        if (micInfo != null) {
            return micInfo.getPosition();
        } else {
            // -1 表示错误
            return -1;
        }
    }

    public MicUserVO getMicInfo() {
        return micInfo;
    }
}
