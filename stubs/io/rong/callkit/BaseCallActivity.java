// Stand-in for RongCloud CallKit 2.x io.rong.callkit.BaseCallActivity: ring player, call timer (counting from the
// call's connect), minimising into the float box (the screen closes; the box restores it), float-box flag,
// and empty IRongCallListener callbacks for the call screens. Resources are looked up by name (rc_voip_*), since
// the CallKit resources belong to the app here.
package io.rong.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

public class BaseCallActivity extends AppCompatActivity implements IRongCallListener {
    private static final long DELAY_TIME = 1000;

    protected MediaPlayer mMediaPlayer;
    protected boolean shouldRestoreFloat = true;
    protected boolean isIncoming;
    private long time;
    private TextView timeView;
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    private final Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            time++;
            if (timeView != null) {
                timeView.setText(formatTime(time));
            }
            timeHandler.postDelayed(this, DELAY_TIME);
        }
    };
    private BroadcastReceiver headsetPlugReceiver;

    protected int resId(String type, String name) {
        int id = getResources().getIdentifier(name, type, getPackageName());
        if (id == 0) {
            id = getResources().getIdentifier(name, type, "com.meldatra.tmyl");
        }
        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongCallProxy.getInstance().setCallListener(this);
        registerHeadsetplugReceiver();
    }

    public void setShouldShowFloat(boolean shouldShowFloat) {
        CallKitUtils.shouldShowFloat = shouldShowFloat;
    }

    public void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    mp.start();
                }
            });
        } else {
            mMediaPlayer.reset();
        }
    }

    public void startRing() {
        initMp();
    }

    public void stopRing() {
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                // already released
            }
        }
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void setupTime(TextView timeView) {
        this.timeView = timeView;
        timeHandler.removeCallbacks(updateTimeRunnable);
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        time = session != null && session.getActiveTime() > 0 ? (System.currentTimeMillis() - session.getActiveTime()) / 1000 : 0;
        timeHandler.postDelayed(updateTimeRunnable, DELAY_TIME);
    }

    public void cancelTime() {
        timeHandler.removeCallbacks(updateTimeRunnable);
    }

    public long getTime() {
        return time;
    }

    static String formatTime(long time) {
        if (time >= 3600) {
            return String.format("%d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
        }
        return String.format("%02d:%02d", (time % 3600) / 60, time % 60);
    }

    public void postRunnableDelay(Runnable runnable) {
        timeHandler.postDelayed(runnable, DELAY_TIME);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void onMinimizeClick(View v) {
        setShouldShowFloat(true);
        CallFloatBoxView.showFloatBox(this, new Bundle());
        finish();
    }

    public void onRestoreFloatBox(Bundle bundle) {
        CallFloatBoxView.hideFloatBox();
    }

    public void registerHeadsetplugReceiver() {
        if (headsetPlugReceiver != null) {
            return;
        }
        headsetPlugReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(headsetPlugReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void unRegisterHeadsetplugReceiver() {
        if (headsetPlugReceiver != null) {
            try {
                unregisterReceiver(headsetPlugReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
            headsetPlugReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        cancelTime();
        unRegisterHeadsetplugReceiver();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        CallKitUtils.callConnected = true;
        stopRing();
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        cancelTime();
    }

    @Override
    public void onRemoteUserRinging(String userId) {
    }

    @Override
    public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
    }

    @Override
    public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
    }

    @Override
    public void onError(RongCallCommon.CallErrorCode errorCode) {
    }

    @Override
    public void onRemoteCameraDisabled(String userId, boolean disabled) {
    }

    @Override
    public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
    }

    @Override
    public void onAudioLevelSend(String audioLevel) {
    }

    @Override
    public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
    }

    @Override
    public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
    }
}
