package com.meldatra.tmyl.bean.rxbus;

import io.rong.imlib.model.MessageContent;

public class ConversationBottonViewEvent {
    private MessageContent content;

    public ConversationBottonViewEvent(MessageContent content) {
        this.content = content;
    }
}
