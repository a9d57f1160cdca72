/*
 * Inflates the gift animation layout into this frame and keeps references to its sub-views, which
 * setModel fills from a gift message. GiftAnimator reads these fields directly. It assigns
 * repeatAnimator, and it sets animating and repeatIndex while a run is in progress. setRepeatCount
 * keeps the count pulse's repeat count in step with the gift count once an animator has been
 * assigned.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.message.content.RoomGIftMessage;

public final class GiftAnimationView extends FrameLayout {
    ImageView avatarImage;
    ImageView giftImage;
    StrokeTextView numberText;
    TextView nickText;
    TextView signText;
    RelativeLayout personLayout;

    private LayoutInflater mInflater;

    private String nick;
    public RoomGIftMessage model;
    ObjectAnimator repeatAnimator;
    /**
     * Starts at 1 because the first pulse shows "x 1". GiftAnimator raises it on each repeat and
     * puts it back to 1 when the whole set ends.
     */
    int repeatIndex = 1;
    int repeatCount = 0;
    public boolean animating = false;

    private GiftAnimationView(Context context, byte unused) {
        super(context, null);
        mInflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot set to false, so it only appears once the
        // addView call at the end of the constructor attaches it.
        View view = mInflater.inflate(R.layout.animation, this,false);
        personLayout = (RelativeLayout)view.findViewById(R.id.animation_person_rl);
        giftImage = (ImageView)view.findViewById(R.id.animation_gift);
        numberText = view.findViewById(R.id.animation_num);

        avatarImage = view.findViewById(R.id.gift_userheader_iv);
        nickText = view.findViewById(R.id.gift_usernickname_tv);
        signText = view.findViewById(R.id.gift_usersign_tv);
        addView(view);
    }

    public GiftAnimationView(Context context) {
        this(context, (byte) 0);
    }

    public final String getNick() {
        return nick;
    }

    public final RoomGIftMessage getModel() {
        return model;
    }

    public final void setModel(RoomGIftMessage value) {
        this.model = value;
        // A gift count of 0 leaves repeatCount and the animator at their previous values.
        if (model.getGiftCount() != 0) {
            repeatCount = model.getGiftCount();
            setRepeatCount(repeatCount);
        }

        if (!TextUtils.isEmpty(model.getSenderName())) {
            nickText.setText(model.getSenderName() + "->" + model.getReceiverName());
        }

        if (!TextUtils.isEmpty(model.getGiftName())) {
            signText.setText(getContext().getString(R.string.give_out) + model.getGiftName());
        }

        if (!TextUtils.isEmpty(model.getGiftImgUrl())) {
            ImageLoaderUtil.displayImage(model.getGiftImgUrl(), giftImage);
        }

        if (!TextUtils.isEmpty(model.getSenderAvatar())) {
            ImageLoaderUtil.displayImage(model.getSenderAvatar(), avatarImage);
        }

        // nick is read back from the label. If the sender name is empty, it keeps whatever text
        // the label already held from an earlier message or from the layout.
        nick = nickText.getText().toString();
    }

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(int value) {
        this.repeatCount = value;
        if (repeatAnimator != null) {
            // The first run of the animator is not a repeat. A value of 3 therefore gives two
            // repeats, which is three pulses in all.
            repeatAnimator.setRepeatCount(value - 1);
        }
    }
}
