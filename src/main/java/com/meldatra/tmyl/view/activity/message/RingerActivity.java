/*
 * Full-screen ringing screen for an incoming call. It plays a looping ringtone, shows the caller's
 * avatar and name, and counts seconds with one of two handlers that share elapsedSeconds. In the
 * paid flow the count ends in a VIP purchase dialog; otherwise it ends in a "not there" hint and
 * then closes the screen. The static inCall flag, set by launchIncoming and cleared in stop, keeps
 * a second ringer from starting while one is active. A PhoneStateListener pauses the ringtone
 * during a real incoming phone call and resumes it afterwards.
 */
package com.meldatra.tmyl.view.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.util.RandomUtils;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingerActivity extends BaseActivity {

    /**
     * Shared across instances: true from launchIncoming until stop runs.
     */
    public static boolean inCall;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;
    @BindView(R.id.txt_hint)
    TextView txtHint;
    @BindView(R.id.ll_container_hug_up)
    LinearLayout llContainerHugUp;
    @BindView(R.id.ll_container_hug_down)
    LinearLayout llContainerHugDown;
    private String targetId;
    private String avatar;
    private String nickName;

    private MediaPlayer mMediaPlayer;
    private boolean fromPush;

    private Handler mHandler;
    private Handler timeoutHandler;
    /**
     * Seconds counted so far; each tick of whichever handler was started advances it by one.
     */
    private int elapsedSeconds;
    /**
     * Picks which handler is started and what the hang-up button does.
     */
    private boolean callNeedPay;
    /**
     * Ring length in seconds: bounds 7 and 15 when payment is needed, 20 and 30 otherwise, from
     * RandomUtils.randomInt.
     */
    private int mDuration;
    /**
     * The current VIP dialog; null means none is showing, so only one is created at a time.
     */
    private Dialog payDialog;

    @Override
    public final int getLayoutId() {
        // The window flags let the screen show over the lock screen, wake the display and stay on
        // while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        return R.layout.activity_ringer;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("name");
        fromPush = getIntent().getBooleanExtra("fromPush", false);
        callNeedPay = getIntent().getBooleanExtra("callNeedPay", false);

        // ringing time in seconds before the pay prompt or the timeout
        if (!callNeedPay) {
            mDuration = RandomUtils.randomInt(20, 30);
        } else {
            mDuration = RandomUtils.randomInt(7, 15);
        }

        // Paid-flow ticker, one message per second. With mDuration 7, ticks 1 to 7 raise
        // elapsedSeconds to 7. Tick 8, about 8 seconds in, shows the VIP dialog and stops
        // rescheduling.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Once the count is reached the dialog is created only if none exists, and the
                // hint changes to "accept and wait".
                if (elapsedSeconds >= mDuration) {
                    if (payDialog == null) {
                        DialogManager.getDialog();
                        payDialog = AppDialogs.showVideoRingerVipDialog(RingerActivity.this,
                                () -> this.onPayConfirmed());
                    }
                    txtHint.setText(getString(R.string.accept_and_wait));
                } else {
                    elapsedSeconds++;
                    mHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
                }
            }

            // Inside the anonymous handler; it forwards to the activity's enterVideoCall.
            private void onPayConfirmed() {
                enterVideoCall();
            }
        };
        // Free-flow ticker, which never stops itself. With mDuration 20, the tick about 21 seconds
        // in sets the "not there" hint, and the tick about 26 seconds in calls finish. Ticks
        // continue until onDestroy removes them.
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (elapsedSeconds >= mDuration) {
                    txtHint.setText(getString(R.string.phone_not_there));
                }
                if (elapsedSeconds >= mDuration + 5) {
                    finish();
                }
                elapsedSeconds++;
                timeoutHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            }
        };
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Registers CallStateListener so phone-call state changes pause and resume the ringtone.
        tm.listen(new CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE);

        txtNickName.setText(nickName);
        ImageLoaderUtil.displayImage(avatar, imgAvatar);
        // The hang-up button is shown only when launched through launchIncoming, which sets
        // fromPush.
        if (fromPush) {
            llContainerHugUp.setVisibility(View.VISIBLE);
        } else {
            llContainerHugUp.setVisibility(View.GONE);
        }
        txtHint.setText(getString(R.string.calling));
        play();
        try {
            // Only one of the two tickers is started, chosen by callNeedPay.
            if (callNeedPay) {
                mHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            } else {
                timeoutHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @OnClick({R.id.ll_container_hug_up, R.id.ll_container_hug_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_container_hug_up: {
                try {
                    // In the free flow, hanging up shows the "refused" text and closes the screen
                    // after 3 seconds. In the paid flow it shows the VIP dialog unless one already
                    // exists.
                    if (!callNeedPay) {
                        txtHint.setText(getString(R.string.other_refuse));
                        new Handler().postDelayed(() -> this.finishSelf(), 3000);
                    } else {
                        if (payDialog == null) {
                            DialogManager.getDialog();
                            payDialog = AppDialogs.showVideoRingerVipDialog(this,
                                    () -> this.onPayConfirmed());
                        }
                        txtHint.setText(getString(R.string.accept_and_wait));
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
            break;
            case R.id.ll_container_hug_down: {
                // Accepting opens a private chat with the caller, then releases the player, clears
                // inCall and closes the screen.
                ImManager.getInstance().startPrivateChat(this, targetId, nickName, avatar);
                stop();
                finish();
            }
            break;
        }
    }

    private void finishSelf() {
        finish();
    }

    private void onPayConfirmed() {
        enterVideoCall();
    }

    private void play() {
        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.assert_ringer);
            mMediaPlayer.setOnCompletionListener(mp -> onCompletion(mp));
            mMediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Completion restarts the tone, so it loops for as long as the screen is up.
     */
    private void onCompletion(MediaPlayer mp) {
        replay();
    }

    private void onPrepared(MediaPlayer mp) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * Returning false lets MediaPlayer also call the completion listener, per its error contract.
     */
    private boolean onError(MediaPlayer mp, int what, int extra) {
        replay();
        return false;
    }

    /**
     * A player that is still playing is rewound; one that is not is replaced by a new player from
     * play().
     */
    private void replay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
        } else {
            play();
        }
    }

    /**
     * Releases and nulls the player, closes any VIP dialog and clears inCall. onDestroy calls it
     * too.
     */
    private void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
        inCall = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so neither handler fires on a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        stop();
    }

    /**
     * Does nothing while inCall is true. Otherwise it starts the ringer in a new task with
     * fromPush and callNeedPay both true, and then sets inCall.
     */
    public static void launchIncoming(Context context, String id, String targetAvatar, String targetName) {
        if (!RingerActivity.inCall) {
            Intent intent = new Intent(context, RingerActivity.class);
            intent.putExtra("targetId", id);
            intent.putExtra("avatar", targetAvatar);
            intent.putExtra("name", targetName);
            intent.putExtra("fromPush", true);
            intent.putExtra("callNeedPay", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            inCall = true;
        }
    }

    /**
     * Opens the VIP purchase page for video calls and clears payDialog, so a later trigger may
     * show a new dialog.
     */
    private void enterVideoCall() {
        BrowserNavigator.openBuyVip(this, PayEntry.VIDEO_CALL);
        payDialog = null;
    }

    /**
     * RINGING pauses a playing ringtone and IDLE restarts a paused one; OFFHOOK leaves it as it
     * is.
     */
    final class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }
        }
    }
}
