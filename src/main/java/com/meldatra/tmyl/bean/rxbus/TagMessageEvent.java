package com.meldatra.tmyl.bean.rxbus;

import io.rong.imlib.model.Conversation;

public class TagMessageEvent {
    private Conversation.ConversationType conversationType;
    private String uid;

    public TagMessageEvent(Conversation.ConversationType conversationType, String uid) {
        this.conversationType = conversationType;
        this.uid = uid;
    }
}
