/*
 * LogSink that forwards each call directly to android.util.Log: debug goes to Log.d, and both
 * error variants go to Log.e, the last one with its throwable.
 */
package com.meldatra.tmyl.chatroom.log;

import android.util.Log;

public final class AndroidLogSink implements LogSink {

    @Override
    public final void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public final void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public final void logErrorWithCause(String tag, String msg, Throwable thrown) {
        Log.e(tag, msg, thrown);
    }
}
