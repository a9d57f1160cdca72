package com.meldatra.tmyl.chatroom.log;

/**
 * 日志记录工具类，用于记录调试信息和错误信息。
 */
public final class Logger {

    /**
     * The sink is built on first use of this holder, and class initialization ensures it is built
     * once, even across threads.
     */
    static final class InstanceHolder {
        public static final LogSink instance = new AndroidLogSink();
    }

    /**
     * 记录调试日志。
     *
     * @param tag 日志标签
     * @param msg 日志消息
     */
    public static void logDebug(String tag, String msg) {
        InstanceHolder.instance.logDebug(tag, msg);
    }

    /**
     * 记录错误日志。
     *
     * @param tag 日志标签
     * @param msg 日志消息
     */
    public static void logError(String tag, String msg) {
        InstanceHolder.instance.logError(tag, msg);
    }

    /**
     * 记录错误日志，包含异常信息。
     *
     * @param tag   日志标签
     * @param msg   日志消息
     * @param error 异常对象
     */
    public static void logErrorWithCause(String tag, String msg, Throwable error) {
        InstanceHolder.instance.logErrorWithCause(tag, msg, error);
    }
}
