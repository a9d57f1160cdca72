package com.meldatra.tmyl.view.adapter.chatlist;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.meldatra.tmyl.message.content.CRTextMessage;
import com.meldatra.tmyl.message.content.RoomGIftMessage;
import com.meldatra.tmyl.message.content.RoomMemberChangedMessage;

import java.util.List;

import io.rong.imlib.model.Message;

/**
 * 语音房的聊天列表：文本、成员变动、公告和礼物消息各由一个 provider 显示。
 */
public final class RoomChatListAdapter extends MultipleItemRvAdapter<Message, BaseViewHolder> {

    public RoomChatListAdapter(List<Message> data) {
        super(data);
        finishInitialize();
    }

    /** The rest are the room's notices (RoomNoticeMessage). */
    @Override
    protected int getViewType(Message message) {
        if (message.getContent() instanceof CRTextMessage) {
            return 0;
        } else if (message.getContent() instanceof RoomMemberChangedMessage) {
            return 1;
        } else if (message.getContent() instanceof RoomGIftMessage) {
            return 3;
        }
        return 2;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CRTextItemProvider());
        mProviderDelegate.registerProvider(new RoomMemberChangedItemProvider());
        mProviderDelegate.registerProvider(new RoomNoticeItemProvider());
        mProviderDelegate.registerProvider(new RoomGiftItemProvider());
    }
}
