// Stand-in for RongCloud CallLib 2.x io.rong.calllib.RongCallClient: no media engine. A call is only a session;
// an outgoing call rings until a test or the start command answers it with the static hooks below
// (injectIncomingCall, remoteAccept, remoteHangUp); the listener set with setVoIPCallListener is told each step.
// Video calls get plain SurfaceViews for the local and remote video. A call id names the caller, the callee and
// the media type ("call-<n>-<caller>-<callee>-<AUDIO|VIDEO>[-AUDIOSECRET]"), which the backend stand-in reads, as
// the cloud tells the app's server of each call.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static IRongReceivedCallListener receivedCallListener;
    private IRongCallListener callListener;
    private RongCallSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speakerEnabled;
    private boolean micEnabled = true;
    private int callCounter;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
        receivedCallListener = listener;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.callListener = listener;
    }

    public RongCallSession getCallSession() {
        return session;
    }

    public String startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        final RongCallSession s = new RongCallSession();
        String self = RongIMClient.getInstance().getCurrentUserId();
        s.setCallId(callId(self, targetId, mediaType, extra));
        s.setConversationType(type);
        s.setTargetId(targetId);
        s.setSelfUserId(self);
        s.setInviterUserId(self);
        s.setCallerUserId(self);
        s.setMediaType(mediaType);
        s.setStartTime(System.currentTimeMillis());
        s.setExtra(extra);
        if (userIds != null) {
            s.getParticipantUserIds().addAll(userIds);
        }
        session = s;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callListener != null && session == s) {
                    callListener.onCallOutgoing(s, video(s));
                }
            }
        });
        return s.getCallId();
    }

    public void acceptCall(String callId) {
        final RongCallSession s = session;
        if (s == null || !callId.equals(s.getCallId())) {
            return;
        }
        s.setActiveTime(System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callListener != null) {
                    callListener.onCallConnected(s, video(s));
                    callListener.onRemoteUserJoined(s.getTargetId(), s.getMediaType(), 1, video(s));
                }
            }
        });
    }

    private static String callId(String caller, String callee, RongCallCommon.CallMediaType mediaType, String extra) {
        return "call-" + (++INSTANCE.callCounter) + "-" + caller + "-" + callee + "-" + mediaType.name() + ("AUDIOSECRET".equals(extra) ? "-AUDIOSECRET" : "");
    }

    private static SurfaceView video(RongCallSession s) {
        return s.getMediaType() == RongCallCommon.CallMediaType.VIDEO && RongIM.getContext() != null ? new SurfaceView(RongIM.getContext()) : null;
    }

    public void hangUpCall(String callId) {
        RongCallSession s = session;
        if (s == null || s.getEndTime() > 0 || (callId != null && !callId.equals(s.getCallId()))) {
            return;
        }
        RongCallCommon.CallDisconnectedReason reason;
        if (s.getActiveTime() > 0) {
            reason = RongCallCommon.CallDisconnectedReason.HANGUP;
        } else if (s.getInviterUserId() != null && s.getInviterUserId().equals(s.getSelfUserId())) {
            reason = RongCallCommon.CallDisconnectedReason.CANCEL;
        } else {
            reason = RongCallCommon.CallDisconnectedReason.REJECT;
        }
        end(reason);
    }

    public void hangUpCall() {
        hangUpCall(null);
    }

    private void end(final RongCallCommon.CallDisconnectedReason reason) {
        final RongCallSession s = session;
        if (s == null || s.getEndTime() > 0) {
            return;
        }
        // As in the SDK, the session stays until the disconnect is delivered.
        s.setEndTime(System.currentTimeMillis());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session == s) {
                    session = null;
                }
                if (callListener != null) {
                    callListener.onCallDisconnected(s, reason);
                }
            }
        });
    }

    public void setEnableSpeakerphone(boolean enabled) {
        speakerEnabled = enabled;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerEnabled;
    }

    public void setEnableLocalAudio(boolean enabled) {
        micEnabled = enabled;
    }

    public boolean isLocalAudioEnabled() {
        return micEnabled;
    }

    public void setEnableLocalVideo(boolean enabled) {
    }

    public void switchCamera() {
    }

    public void changeCallMediaType(RongCallCommon.CallMediaType mediaType) {
        if (session != null) {
            session.setMediaType(mediaType);
        }
    }

    /** Stand-in hook: an incoming call from callerId, handed to the received-call listener. */
    public static RongCallSession injectIncomingCall(String callerId, RongCallCommon.CallMediaType mediaType, String extra) {
        final RongCallSession s = new RongCallSession();
        s.setCallId(callId(callerId, RongIMClient.getInstance().getCurrentUserId(), mediaType, extra));
        s.setTargetId(callerId);
        s.setInviterUserId(callerId);
        s.setCallerUserId(callerId);
        s.setSelfUserId(RongIMClient.getInstance().getCurrentUserId());
        s.setMediaType(mediaType);
        s.setStartTime(System.currentTimeMillis());
        s.setExtra(extra);
        INSTANCE.session = s;
        INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                if (receivedCallListener != null) {
                    receivedCallListener.onReceivedCall(s);
                }
            }
        });
        return s;
    }

    /** Stand-in hook: the other side answers the current outgoing call. */
    public static void remoteAccept() {
        final RongCallSession s = INSTANCE.session;
        if (s == null) {
            return;
        }
        s.setActiveTime(System.currentTimeMillis());
        INSTANCE.handler.post(new Runnable() {
            @Override
            public void run() {
                IRongCallListener l = INSTANCE.callListener;
                if (l != null) {
                    l.onCallConnected(s, video(s));
                    l.onRemoteUserJoined(s.getTargetId(), s.getMediaType(), 1, video(s));
                }
            }
        });
    }

    /** Stand-in hook: the other side ends the current call with the given reason (e.g. REMOTE_HANGUP, REMOTE_REJECT). */
    public static void remoteHangUp(RongCallCommon.CallDisconnectedReason reason) {
        INSTANCE.end(reason);
    }
}
