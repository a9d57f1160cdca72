// Stand-in for RongCloud CallKit 2.x io.rong.callkit.RongCallProxy: the CallLib listener that forwards every call
// event to the call screen's listener and to the app's listener; a call's end also takes the float box away.
package io.rong.callkit;

import android.view.SurfaceView;

import java.util.HashMap;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

public class RongCallProxy implements IRongCallListener {
    private static final RongCallProxy INSTANCE = new RongCallProxy();
    private IRongCallListener mCallListener;
    private IRongCallListener mAppCallListener;

    private RongCallProxy() {
        RongCallClient.getInstance().setVoIPCallListener(this);
    }

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    public void setCallListener(IRongCallListener listener) {
        this.mCallListener = listener;
    }

    public void setmAppCallListener(IRongCallListener listener) {
        this.mAppCallListener = listener;
    }

    public IRongCallListener getAppCallListener() {
        return mAppCallListener;
    }

    private interface Each {
        void on(IRongCallListener l);
    }

    private void each(Each e) {
        if (mCallListener != null) {
            e.on(mCallListener);
        }
        if (mAppCallListener != null && mAppCallListener != mCallListener) {
            e.on(mAppCallListener);
        }
    }

    @Override
    public void onCallOutgoing(final RongCallSession s, final SurfaceView v) {
        each(l -> l.onCallOutgoing(s, v));
    }

    @Override
    public void onCallConnected(final RongCallSession s, final SurfaceView v) {
        each(l -> l.onCallConnected(s, v));
    }

    @Override
    public void onCallDisconnected(final RongCallSession s, final RongCallCommon.CallDisconnectedReason r) {
        CallFloatBoxView.hideFloatBox();
        each(l -> l.onCallDisconnected(s, r));
    }

    @Override
    public void onRemoteUserRinging(final String userId) {
        each(l -> l.onRemoteUserRinging(userId));
    }

    @Override
    public void onRemoteUserInvited(final String userId, final RongCallCommon.CallMediaType t) {
        each(l -> l.onRemoteUserInvited(userId, t));
    }

    @Override
    public void onRemoteUserJoined(final String userId, final RongCallCommon.CallMediaType t, final int userType, final SurfaceView v) {
        each(l -> l.onRemoteUserJoined(userId, t, userType, v));
    }

    @Override
    public void onRemoteUserLeft(final String userId, final RongCallCommon.CallDisconnectedReason r) {
        each(l -> l.onRemoteUserLeft(userId, r));
    }

    @Override
    public void onMediaTypeChanged(final String userId, final RongCallCommon.CallMediaType t, final SurfaceView v) {
        each(l -> l.onMediaTypeChanged(userId, t, v));
    }

    @Override
    public void onError(final RongCallCommon.CallErrorCode c) {
        each(l -> l.onError(c));
    }

    @Override
    public void onRemoteCameraDisabled(final String userId, final boolean d) {
        each(l -> l.onRemoteCameraDisabled(userId, d));
    }

    @Override
    public void onRemoteMicrophoneDisabled(final String userId, final boolean d) {
        each(l -> l.onRemoteMicrophoneDisabled(userId, d));
    }

    @Override
    public void onNetworkReceiveLost(final String userId, final int lossRate) {
        each(l -> l.onNetworkReceiveLost(userId, lossRate));
    }

    @Override
    public void onNetworkSendLost(final int lossRate, final int delay) {
        each(l -> l.onNetworkSendLost(lossRate, delay));
    }

    @Override
    public void onFirstRemoteVideoFrame(final String userId, final int h, final int w) {
        each(l -> l.onFirstRemoteVideoFrame(userId, h, w));
    }

    @Override
    public void onAudioLevelSend(final String level) {
        each(l -> l.onAudioLevelSend(level));
    }

    @Override
    public void onAudioLevelReceive(final HashMap<String, String> levels) {
        each(l -> l.onAudioLevelReceive(levels));
    }

    @Override
    public void onRemoteUserPublishVideoStream(final String userId, final String streamId, final String tag, final SurfaceView v) {
        each(l -> l.onRemoteUserPublishVideoStream(userId, streamId, tag, v));
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(final String userId, final String streamId, final String tag) {
        each(l -> l.onRemoteUserUnpublishVideoStream(userId, streamId, tag));
    }
}
