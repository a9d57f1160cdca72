/*
 * Renders a chat-room text message as one chat list row: a VIP badge, the sender nickname followed
 * by a colon, and the message text, with the nickname clickable.
 */
package com.meldatra.tmyl.view.adapter.chatlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.CRTextMessage;

import io.rong.imlib.model.Message;

public final class CRTextItemProvider extends BaseItemProvider {


    @Override
    public int viewType() {
        // View type 0 links this provider to text rows, apart from the 1, 2 and 3 used by the
        // other chat list providers.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_cr_chatlist_comm_msg;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        Message message = (Message) data;
        CRTextMessage crTextMessage = (CRTextMessage) message.getContent();
        // setGone shows the badge when isVip is true and otherwise hides it without leaving space.
        helper.setGone(R.id.chatroom_cr_item_chatlist_iv_vip, crTextMessage.isVip());
        helper.setText(R.id.chatroom_cr_item_chatlist_tv_nickname, crTextMessage.getNickName() + "：");
        helper.setText(R.id.chatroom_cr_item_chatlit_tv_message, crTextMessage.getMsgText());

        helper.addOnClickListener(R.id.chatroom_cr_item_chatlist_tv_nickname);
    }


}
