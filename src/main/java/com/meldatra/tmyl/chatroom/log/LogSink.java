package com.meldatra.tmyl.chatroom.log;

/**
 * 日志输出接口
 */
public interface LogSink {

    void logDebug(String tag, String msg);

    void logError(String tag, String msg);

    void logErrorWithCause(String tag, String msg, Throwable error);
}
