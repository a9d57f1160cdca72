// Stand-in for RongCloud CallLib 2.x io.rong.calllib.RongCallClient: no media engine. A call is only a session;
// an outgoing call rings until a test or the start command answers it with the static hooks below
// (injectIncomingCall, remoteAccept, remoteHangUp); the listener set with setVoIPCallListener is told each step.
package io.rong.calllib;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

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
        s.setCallId("call-" + (++callCounter) + "-" + System.currentTimeMillis() + (extra != null && extra.equals("AUDIOSECRET") ? "-AUDIOSECRET" : ""));
        s.setConversationType(type);
        s.setTargetId(targetId);
        String self = RongIMClient.getInstance().getCurrentUserId();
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
                    callListener.onCallOutgoing(s, null);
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
                    callListener.onCallConnected(s, null);
                }
            }
        });
    }

    public void hangUpCall(String callId) {
        RongCallSession s = session;
        if (s == null || (callId != null && !callId.equals(s.getCallId()))) {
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
        if (s == null) {
            return;
        }
        s.setEndTime(System.currentTimeMillis());
        session = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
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
        s.setCallId("call-in-" + (++INSTANCE.callCounter) + "-" + System.currentTimeMillis());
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
                    l.onRemoteUserJoined(s.getTargetId(), s.getMediaType(), 1, null);
                    l.onCallConnected(s, null);
                }
            }
        });
    }

    /** Stand-in hook: the other side ends the current call with the given reason (e.g. REMOTE_HANGUP, REMOTE_REJECT). */
    public static void remoteHangUp(RongCallCommon.CallDisconnectedReason reason) {
        INSTANCE.end(reason);
    }
}
