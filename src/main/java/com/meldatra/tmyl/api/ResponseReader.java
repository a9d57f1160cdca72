package com.meldatra.tmyl.api;

import com.comm.lib.ui.ThreadUtils;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reads an OkHttp answer's body on OkHttp's own thread, where network reads belong, and hands the
 * text, or the error that stopped the read, to the main thread. A failed answer is closed unread.
 */
public final class ResponseReader {

    public interface OnRead {
        void onRead(String body, IOException error);
    }

    public static void readThenPost(Response response, OnRead onRead) {
        String bodyText = null;
        IOException readError = null;
        if (response.isSuccessful()) {
            try {
                bodyText = response.body().string();
            } catch (IOException e) {
                readError = e;
            }
        } else {
            response.close();
        }
        final String body = bodyText;
        final IOException error = readError;
        ThreadUtils.getMainHandler().post(() -> onRead.onRead(body, error));
    }
}
