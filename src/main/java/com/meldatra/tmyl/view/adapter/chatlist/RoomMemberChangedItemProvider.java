/*
 * Renders a member join, leave or kick notice as a chat list row: a VIP badge, the nickname and an
 * action text chosen from the message's command, with the nickname clickable.
 */
package com.meldatra.tmyl.view.adapter.chatlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RMCmd;
import com.meldatra.tmyl.message.content.RoomMemberChangedMessage;

import io.rong.imlib.model.Message;

public final class RoomMemberChangedItemProvider extends BaseItemProvider {

    @Override
    public int viewType() {
        // View type 1 among the chat list providers.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_cr_chatlist_mem_change;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        Message message = (Message) data;
        RoomMemberChangedMessage roomMemberChangedMessage = (RoomMemberChangedMessage) message.getContent();

        helper.setGone(R.id.chatroom_item_chatlist_iv_vip, roomMemberChangedMessage.isVip());
        helper.setText(R.id.chatroom_item_chatlist_tv_nickname, roomMemberChangedMessage.getNickName());
        // JOIN, LEAVE and KICK each map to their own string resource; any other command sets no
        // action text in this call.
        RMCmd rmCmd = roomMemberChangedMessage.getCmd();
        if (rmCmd == RMCmd.JOIN) {
            helper.setText(R.id.chatroom_item_chatlist_tv_action, mContext.getString(R.string.join_live_room));
        } else if (rmCmd == RMCmd.LEAVE) {
            helper.setText(R.id.chatroom_item_chatlist_tv_action, mContext.getString(R.string.leave_live_room));
        } else if (rmCmd == RMCmd.KICK){
            helper.setText(R.id.chatroom_item_chatlist_tv_action, mContext.getString(R.string.leave_kick_room));
        }

        // Clicks on the nickname reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.chatroom_item_chatlist_tv_nickname);
    }
}
