/*
 * Renders a gift message as a chat list row with the sender and the receiver, each with its own
 * VIP badge, plus the gift image and a count such as ×5; both names are clickable.
 */
package com.meldatra.tmyl.view.adapter.chatlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.message.content.RoomGIftMessage;

import io.rong.imlib.model.Message;

public final class RoomGiftItemProvider extends BaseItemProvider {

    @Override
    public int viewType() {
        // View type 3, distinct from the 0, 1 and 2 of the other chat list providers.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_cr_chatlist_gift_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        Message message = (Message) data;
        RoomGIftMessage roomGIftMessage = (RoomGIftMessage) message.getContent();
        // Each badge is visible only when its own party is VIP and is gone otherwise.
        helper.setGone(R.id.chatroom_gift_item_chatlist_iv_vip, roomGIftMessage.isSenderVip());
        helper.setGone(R.id.chatroom_gift_item_chatlist_iv_vip2, roomGIftMessage.isReceiverVip());
        helper.setText(R.id.chatroom_gift_item_chatlist_tv_nickname, roomGIftMessage.getSenderName());
        helper.setText(R.id.chatroom_gift_item_chatlist_tv_nickname2, roomGIftMessage.getReceiverName());
        ImageView imageView = helper.getView(R.id.chatroom_gift_item_chatlist_iv_gift);
        ImageLoaderUtil.displayImage(roomGIftMessage.getGiftImgUrl(), imageView);
        // A gift count of 5 is shown as ×5.
        helper.setText(R.id.chatroom_gift_item_chatlist_iv_gift_cnt,
                "×" + String.valueOf(roomGIftMessage.getGiftCount()));

        // Both names are registered as child click targets, so the adapter's child-click listener
        // can tell sender from receiver by view id.
        helper.addOnClickListener(R.id.chatroom_gift_item_chatlist_tv_nickname);

        helper.addOnClickListener(R.id.chatroom_gift_item_chatlist_tv_nickname2);
    }
}
