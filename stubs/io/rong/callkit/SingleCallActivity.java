// Stand-in for RongCloud CallKit 2.x io.rong.callkit.SingleCallActivity: the one-to-one call screen. Without a media
// engine there is no video; the screen shows the peer, the incoming/connected buttons and the call time, and drives
// the RongCallClient stand-in. Layouts are taken by name (rc_voip_*) when the app has them, else built in code.
package io.rong.callkit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

public class SingleCallActivity extends BaseCallActivity {
    protected static final int EVENT_FULL_SCREEN = 1;

    protected LayoutInflater inflater;
    protected RongCallSession callSession;
    protected String targetId;
    protected RongCallCommon.CallMediaType mediaType;
    protected RongCallAction callAction;
    protected FrameLayout mLPreviewContainer;
    protected FrameLayout mSPreviewContainer;
    protected FrameLayout mButtonContainer;
    protected LinearLayout mUserInfoContainer;
    protected TextView mConnectionStateTextView;
    protected SurfaceView mLocalVideo;
    protected boolean isInformationShow;
    protected boolean isFinishing;
    protected boolean muted;
    protected boolean handFree;

    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EVENT_FULL_SCREEN) {
                hideVideoCallInformation();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        int layout = resId("layout", "rc_voip_activity_single_call");
        if (layout != 0) {
            setContentView(layout);
            mLPreviewContainer = findViewById(resId("id", "rc_voip_call_large_preview"));
            mSPreviewContainer = findViewById(resId("id", "rc_voip_call_small_preview"));
            mButtonContainer = findViewById(resId("id", "rc_voip_btn"));
            mUserInfoContainer = findViewById(resId("id", "rc_voip_user_info"));
        }
        if (mLPreviewContainer == null || mSPreviewContainer == null || mButtonContainer == null || mUserInfoContainer == null) {
            FrameLayout root = new FrameLayout(this);
            mLPreviewContainer = new FrameLayout(this);
            mSPreviewContainer = new FrameLayout(this);
            mSPreviewContainer.setLayoutParams(new FrameLayout.LayoutParams(1, 1, Gravity.END | Gravity.TOP));
            mUserInfoContainer = new LinearLayout(this);
            mUserInfoContainer.setOrientation(LinearLayout.VERTICAL);
            mButtonContainer = new FrameLayout(this);
            root.addView(mLPreviewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            root.addView(mSPreviewContainer);
            root.addView(mUserInfoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            root.addView(mButtonContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            setContentView(root);
        }
        String action = getIntent().getStringExtra("callAction");
        callAction = action == null ? RongCallAction.ACTION_OUTGOING_CALL : RongCallAction.valueOf(action);
        if (callAction == RongCallAction.ACTION_OUTGOING_CALL) {
            String type = getIntent().getStringExtra("mediaType");
            mediaType = RongCallKit.ACTION_SINGLE_VIDEO.equals(getIntent().getAction()) || "CALL_MEDIA_TYPE_VIDEO".equals(type)
                    ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO;
        } else if (callAction == RongCallAction.ACTION_INCOMING_CALL) {
            callSession = getIntent().getParcelableExtra("callSession");
            if (callSession == null) {
                callSession = RongCallClient.getInstance().getCallSession();
            }
            if (callSession == null) {
                finish();
                return;
            }
            mediaType = callSession.getMediaType();
        } else {
            callSession = RongCallClient.getInstance().getCallSession();
            if (callSession != null) {
                mediaType = callSession.getMediaType();
            }
        }
        isIncoming = callAction == RongCallAction.ACTION_INCOMING_CALL;
        if (isIncoming) {
            startRing();
        }
        showUserInfo();
        showButtons(isIncoming);
        if (callAction == RongCallAction.ACTION_RESUME_CALL) {
            onRestoreFloatBox(savedInstanceState);
        } else {
            setupIntent();
        }
    }

    public void setupIntent() {
        if (callAction == RongCallAction.ACTION_INCOMING_CALL) {
            targetId = callSession.getInviterUserId();
            isIncoming = true;
        } else {
            targetId = getIntent().getStringExtra("targetId");
            String extra = "CALL_MEDIA_TYPE_AUDIOSECRET".equals(getIntent().getStringExtra("mediaType")) ? "AUDIOSECRET" : null;
            RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, targetId, java.util.Collections.singletonList(targetId), null, mediaType, extra);
            callSession = RongCallClient.getInstance().getCallSession();
            isIncoming = false;
        }
        if (mConnectionStateTextView != null) {
            mConnectionStateTextView.setText(isIncoming ? "邀请你通话…" : "正在呼叫…");
        }
    }

    private void showUserInfo() {
        int layout = resId("layout", mediaType == RongCallCommon.CallMediaType.VIDEO ? "rc_voip_video_call_user_info" : "rc_voip_audio_call_user_info");
        mUserInfoContainer.removeAllViews();
        if (layout != 0) {
            inflater.inflate(layout, mUserInfoContainer);
        }
        mConnectionStateTextView = findViewById(resId("id", "rc_voip_call_remind_info"));
        if (mConnectionStateTextView == null) {
            mConnectionStateTextView = new TextView(this);
            mUserInfoContainer.addView(mConnectionStateTextView);
        }
        isInformationShow = true;
    }

    private void showButtons(boolean incoming) {
        mButtonContainer.removeAllViews();
        int layout = resId("layout", incoming ? "rc_voip_call_bottom_incoming_button_layout" : "rc_voip_call_bottom_connected_button_layout");
        if (layout != 0) {
            inflater.inflate(layout, mButtonContainer);
            return;
        }
        LinearLayout bar = new LinearLayout(this);
        Button hangup = new Button(this);
        hangup.setText("Hang up");
        hangup.setOnClickListener(this::onHangupBtnClick);
        bar.addView(hangup);
        if (incoming) {
            Button answer = new Button(this);
            answer.setText("Answer");
            answer.setOnClickListener(this::onReceiveBtnClick);
            bar.addView(answer);
        }
        mButtonContainer.addView(bar);
    }

    public void onHangupBtnClick(View v) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            return;
        }
        isFinishing = true;
        RongCallClient.getInstance().hangUpCall(session.getCallId());
        stopRing();
    }

    public void onReceiveBtnClick(View v) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            return;
        }
        stopRing();
        RongCallClient.getInstance().acceptCall(session.getCallId());
    }

    public void onMuteButtonClick(View view) {
        muted = !muted;
        RongCallClient.getInstance().setEnableLocalAudio(!muted);
        view.setSelected(muted);
    }

    public void onHandFreeButtonClick(View view) {
        handFree = !handFree;
        RongCallClient.getInstance().setEnableSpeakerphone(handFree);
        view.setSelected(handFree);
    }

    public void onSwitchCameraClick(View view) {
        RongCallClient.getInstance().switchCamera();
    }

    public void hideVideoCallInformation() {
        isInformationShow = false;
        mUserInfoContainer.setVisibility(View.GONE);
        mButtonContainer.setVisibility(View.GONE);
    }

    public void showVideoCallInformation() {
        isInformationShow = true;
        mUserInfoContainer.setVisibility(View.VISIBLE);
        mButtonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        super.onRestoreFloatBox(bundle);
        callSession = RongCallClient.getInstance().getCallSession();
        if (callSession == null) {
            finish();
            return;
        }
        targetId = callSession.getTargetId();
        mediaType = callSession.getMediaType();
        showButtons(false);
        if (callSession.getActiveTime() > 0) {
            setupTime(mConnectionStateTextView);
        }
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        super.onCallOutgoing(callSession, localVideo);
        this.callSession = callSession;
        mLocalVideo = localVideo;
        startRing();
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        super.onCallConnected(callSession, localVideo);
        this.callSession = callSession;
        if (localVideo != null) {
            mLocalVideo = localVideo;
        }
        showButtons(false);
        TextView timeView = findViewById(resId("id", "rc_voip_remote_call_time"));
        if (timeView == null) {
            timeView = mConnectionStateTextView;
        }
        if (timeView != null) {
            timeView.setVisibility(View.VISIBLE);
            setupTime(timeView);
        }
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        super.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
        if (remoteVideo != null) {
            mLPreviewContainer.removeAllViews();
            mLPreviewContainer.addView(remoteVideo);
            // A tap on the video shows the call information, which hides again after 5 s.
            mLPreviewContainer.setOnClickListener(v -> {
                if (isInformationShow) {
                    hideVideoCallInformation();
                } else {
                    showVideoCallInformation();
                    handler.sendEmptyMessageDelayed(EVENT_FULL_SCREEN, 5000);
                }
            });
        }
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        super.onCallDisconnected(callSession, reason);
        this.callSession = callSession;
        stopRing();
    }
}
