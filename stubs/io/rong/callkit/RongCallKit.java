// Stand-in for RongCloud CallKit 2.x io.rong.callkit.RongCallKit (entry to the call screens). Calls open the screen
// registered for "io.rong.intent.action.voip.SINGLEAUDIO" / "SINGLEVIDEO" in the app's manifest.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

public class RongCallKit {
    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static final String ACTION_SINGLE_VIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO, CALL_MEDIA_TYPE_AUDIOSECRET
    }

    private static RongCallCustomerHandlerListener customerHandlerListener;
    private static Context appContext;

    static {
        RongCallProxy.getInstance();
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession callSession) {
                if (appContext == null && io.rong.imkit.RongIM.getContext() != null) {
                    appContext = io.rong.imkit.RongIM.getContext();
                }
                if (appContext == null) {
                    return;
                }
                Intent intent = new Intent(callSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? ACTION_SINGLE_VIDEO : ACTION_SINGLE_AUDIO);
                intent.setPackage(appContext.getPackageName());
                intent.putExtra("callSession", callSession);
                intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }

            @Override
            public void onCheckPermission(RongCallSession callSession) {
            }
        });
    }

    /** Stand-in only: the context that incoming calls open their screen from (set on the first call start or by a test). */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        startSingleCall(context, targetId, mediaType, null);
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType, Serializable extras) {
        init(context);
        String action = mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO ? ACTION_SINGLE_VIDEO : ACTION_SINGLE_AUDIO;
        Intent intent = new Intent(action);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("mediaType", mediaType.name());
        if (extras != null) {
            intent.putExtra("extras", extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public static void setCustomerHandlerListener(RongCallCustomerHandlerListener listener) {
        customerHandlerListener = listener;
    }

    public static RongCallCustomerHandlerListener getCustomerHandlerListener() {
        return customerHandlerListener;
    }
}
