package com.meldatra.tmyl.message.content;

public enum MsgType {
    VOICE,
    TEXT
}
