/*
 * Renders a room notice message as a chat list row that holds only the notice text, with no badge,
 * nickname or click target.
 */
package com.meldatra.tmyl.view.adapter.chatlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.RoomNoticeMessage;

import io.rong.imlib.model.Message;

public final class RoomNoticeItemProvider extends BaseItemProvider {

    @Override
    public int viewType() {
        // View type 2 among the chat list providers.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_cr_chatlist_notice;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        Message message = (Message) data;
        // The content must be a RoomNoticeMessage or the cast throws.
        RoomNoticeMessage roomNoticeMessage = (RoomNoticeMessage) message.getContent();
        helper.setText(R.id.item_cr_chatlist_notice_tv, roomNoticeMessage.getNotice());
    }
}
