/*
 * Redials from a call-ended message in a chat. A tap starts a new call to the conversation's
 * target, using the media type of the call that ended. Rendering comes from the call-kit
 * end-message base class, and only the click is overridden here. The checks run in a fixed order:
 * an ignored end reason, then an already active call, then no network. Each check stops the tap
 * early, and the last step starts the call.
 */
package com.meldatra.tmyl.message;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;

import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;

/**
 * 挂断
 */
@ProviderTag(messageContent = CallSTerminateMessage.class, showReadState = false, showProgress = false, showWarning = false, showSummaryWithName = false)
public final class CallTerminateItemProvider extends CallEndMessageItemProvider {


    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
        // A call ended because another device of the user answered it is not redialed, and no
        // toast is shown.
        if (content.getReason() == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED)
            return;
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // A current session whose active time is above zero has been connected, so a second call
        // is refused. The refusal text depends on that live session's media type, not on the
        // tapped message's type.
        if (session != null && session.getActiveTime() > 0) {
            String error;
            if (session.getMediaType() == RongCallCommon.CallMediaType.AUDIO)
                error = view.getContext().getString(R.string.rc_voip_call_audio_start_fail);
            else
                error = view.getContext().getString(R.string.rc_voip_call_video_start_fail);
            Toast.makeText(view.getContext(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = view.getContext();
        if (!CallKitUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // Any media type other than VIDEO, audio included, falls back to an audio call.
        RongCallKit.CallMediaType mediaType = null;
        if (content.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
            mediaType = RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
        } else {
            mediaType = RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO;
        }
        // The peer to call is the target id of the conversation the tapped message belongs to.
        ImManager.getInstance().startCallOfType( view.getContext(), message.getTargetId(), null,null, mediaType);
    }
}
