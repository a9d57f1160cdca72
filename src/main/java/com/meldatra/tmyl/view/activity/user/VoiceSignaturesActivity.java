/*
 * Records, plays back and uploads a voice signature while showing a random prompt from the
 * presenter. The key of signatureRequest is the shared state: it is empty when there is nothing,
 * holds the saved signature from the user profile (treated as remote when it contains "http:"), or
 * holds the path of a fresh local recording. Starting a recording goes through the permission
 * helper, and requestPermission then runs the recorder and ripple animation. finishRecording
 * stores the file path in the key, and the OK button fetches an upload token and hands the file to
 * an observer. resetRecording, back-press handling and playback all branch on that key.
 */
package com.meldatra.tmyl.view.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.AudioPlayer;
import com.comm.lib.ui.AudioRecorder;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.model.VoiceSignatureModel;
import com.meldatra.tmyl.presenter.VoiceSignaturePresenter;
import com.meldatra.tmyl.presenter.OssTokenObserver;
import com.meldatra.tmyl.util.TimeFormatUtils;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.floating.SpreadView;

import java.io.File;

public class VoiceSignaturesActivity extends BaseMvpActivity implements VoicesignaturesContract.VoiceSignaturesView {

    @BindView(R.id.voices_msg_title)
    TextView voicesMsgTitle;
    @BindView(R.id.voices_msg)
    TextView voicesMsg;
    @BindView(R.id.voices_bottom_slogan)
    TextView voicesBottomSlogan;
    @BindView(R.id.spreadView)
    SpreadView spreadView;
    @BindView(R.id.audio_playback)
    ImageView audioPlayback;
    @BindView(R.id.audioview_anim)
    LottieAnimationView audioWaveView;
    @BindView(R.id.the_recording_a_second)
    TextView theRecordingASecond;
    @BindView(R.id.voice_updateed_recording)
    ImageView voiceUpdateedRecording;
    @BindView(R.id.voice_start_the_recording)
    ImageView voiceStartTheRecording;
    @BindView(R.id.voice_ok_recording)
    ImageView voiceOkRecording;
    @BindView(R.id.voice_updateed)
    TextView voiceUpdateed;

    /**
     * Stays null until showRandomSignature runs; resetRecording then shows its slogan.
     */
    RandomVoiceSignatureResponse randomSignature;

    /**
     * The screen owns one recorder and one player; onDestroy stops both.
     */
    private AudioRecorder recorder = new AudioRecorder();

    private AudioPlayer player = new AudioPlayer();

    VoiceSignatureRequest signatureRequest = new VoiceSignatureRequest();

    @Override
    public final void initData() {
        showBackTitleRes(R.string.voice_signatures);
        ((VoiceSignaturePresenter) presenter).loadRandomVoiceSignature();
        voiceUpdateedRecording.setVisibility(View.GONE);
        voiceOkRecording.setVisibility(View.GONE);
        // The key is set to "" first so the later isEmpty, contains and new File calls never see
        // null, then replaced by the saved signature if the profile has one.
        signatureRequest.setKey("");
        if (!TextUtils.isEmpty(UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature())) {
            signatureRequest.setKey(UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature());
            player.getDuration(signatureRequest.getKey());
        }
    }

    @Override
    public final void onBackPressedSupport() {
        // Leaving is immediate when there is nothing or only the saved remote signature; a local,
        // unsent recording asks for confirmation first.
        if (TextUtils.isEmpty(signatureRequest.getKey()) || signatureRequest.getKey().contains("http:")) {
            super.onBackPressedSupport();
        } else {
            DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint),
                    getString(R.string.recorded_speech_is_available),
                    getString(R.string.cancel), getString(R.string.confirm),
                    VoiceSignaturesActivity::ignoreClick, this::onExitConfirmed);
        }
    }

    /**
     * Calls the superclass directly so the check in onBackPressedSupport is skipped and the dialog
     * does not reopen.
     */
    private void onExitConfirmed(View view) {
        super.onBackPressedSupport();
    }

    /**
     * Cancel handler: the dialog closes and the screen stays.
     */
    private static void ignoreClick(View view) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_voicesignatures;
    }

    @Override
    public final Presenter createPresenter() {
        return new VoiceSignaturePresenter();
    }

    @OnClick({R.id.voice_updateed, R.id.audio_playback, R.id.spreadView,
            R.id.voice_updateed_recording, R.id.voice_start_the_recording,
            R.id.voice_ok_recording, R.id.audioview_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audio_playback:
                if (TextUtils.isEmpty(signatureRequest.getKey())) {
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.there_is_no_voice_signature_yet);
                } else {
                    // The same button toggles: a tap while playing stops, and the player's
                    // listener then restores the play icon.
                    if (player.isPlaying) {
                        player.stop();
                    } else {
                        if (!TextUtils.isEmpty(signatureRequest.getKey())) {
                            audioWaveView.setVisibility(View.VISIBLE);
                            audioPlayback.setVisibility(View.VISIBLE);
                            theRecordingASecond.setVisibility(View.GONE);
                            audioPlayback.setImageResource(R.drawable.ic_voicesignatures_stop);
                            player.listener = new VoiceSignaturesPlayerListener(this);
                            // A remote key is played by URL; a local one is played from the
                            // recorder's file, which finishRecording also copied into the key.
                            if (signatureRequest.getKey().contains("http:")) {
                                player.play(signatureRequest.getKey());
                            } else {
                                player.play(recorder.mFileName);
                            }
                        }
                    }
                }
                break;
            case R.id.audioview_anim:
                // Tapping the wave animation stops playback and restores the same idle controls as
                // the player listener's onStop.
                player.stop();
                audioWaveView.setVisibility(View.GONE);
                audioPlayback.setVisibility(View.VISIBLE);
                theRecordingASecond.setVisibility(View.VISIBLE);
                audioPlayback.setImageResource(R.drawable.ic_voicesign_play);
                break;
            case R.id.spreadView:
                finishRecording();
                break;
            case R.id.voice_updateed:
                // A new prompt is only fetched when no recording is running.
                if (!recorder.isRecording) {
                    ((VoiceSignaturePresenter) presenter).loadRandomVoiceSignature();
                } else {
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.please_pause_recording_and_reset_the_signature);
                }
                break;
            case R.id.voice_updateed_recording:
                // Re-record: resetRecording deletes the local file and restores the saved or empty
                // key, then the start button is shown again.
                resetRecording();
                voiceStartTheRecording.setVisibility(View.VISIBLE);
                spreadView.setVisibility(View.GONE);
                break;
            case R.id.voice_start_the_recording:
                // Resetting first deletes any earlier local recording; the new recording itself
                // starts in requestPermission.
                resetRecording();
                VoiceSignaturesPermissions.requestPermissions(this);
                break;
            case R.id.voice_ok_recording:
                // Upload only proceeds when the key names a file that exists; otherwise the user
                // is told no recording was found.
                File audioFile = new File(signatureRequest.getKey());
                if (audioFile.exists()) {
                    VoiceSignaturePresenter voicePresenter = (VoiceSignaturePresenter) presenter;
                    VoiceSignatureRequest request = signatureRequest;
                    VoiceSignatureModel.getOssToken()
                            .compose(RxTransformers.bindLifecycle((LifecycleProvider) voicePresenter.getView()))
                            .subscribe(new OssTokenObserver(voicePresenter, audioFile, request));
                } else {
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.the_recording_file_was_not_found);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on a spread-view tap and when the 200-second limit is reached; without an active
     * recording it only stops playback.
     */
    private void finishRecording() {
        if (player.isPlaying) {
            player.stop();
        }
        if (recorder.isRecording) {
            recorder.stopRecording();
            signatureRequest.setKey(recorder.mFileName);
            voiceUpdateedRecording.setVisibility(View.VISIBLE);
            voiceOkRecording.setVisibility(View.VISIBLE);
            voiceStartTheRecording.setVisibility(View.VISIBLE);
            spreadView.stopRipple();
            spreadView.setVisibility(View.GONE);
            // Recordings of 5 seconds or less are discarded: at 5 seconds the reset deletes the
            // file; at 6 the file is kept and OK is offered.
            if (recorder.getElapsedSeconds() <= 5L) {
                DialogManager.getToastUtils();
                ToastUtils.showToastRes(this, R.string.the_recording_was_re_recorded_in_less_than_seconds);
                resetRecording();
            }
        }
    }


    /**
     * Starts a fresh recording. The key is cleared here, so a back press during recording leaves
     * without confirmation until finishRecording stores the file path.
     */
    final void requestPermission() {
        if (player.isPlaying) {
            player.stop();
        }
        audioPlayback.setImageResource(R.drawable.ic_voicesign_play);
        audioWaveView.setVisibility(View.GONE);
        theRecordingASecond.setVisibility(View.VISIBLE);
        signatureRequest.setKey("");
        voiceStartTheRecording.setVisibility(View.GONE);
        this.spreadView.setVisibility(View.VISIBLE);
        SpreadView spreadView = this.spreadView;
        // 未在播放扩散动画时才启动
        if (!spreadView.rippleRunning) {
            for (SpreadView.RippleView rippleView : spreadView.rippleViews) {
                rippleView.setVisibility(View.VISIBLE);
            }
            spreadView.rippleAnimator.start();
            // Setting the flag keeps a repeated call from starting the animator a second time.
            spreadView.rippleRunning = true;
        }
        // A cap of 200 seconds; the progress handler applies the same limit by calling
        // finishRecording at 200.
        recorder.maxDurationSeconds = 200;
        recorder.listener = new AudioRecorder.RecorderListener() {
            @Override
            public final void onProgress(final int seconds) {
                // post runs the update on the UI thread, where views may be changed; the null
                // check skips updates once the views have been unbound.
                if (voicesBottomSlogan != null) {
                    voicesBottomSlogan.post(() -> updateProgress(seconds));
                }
            }

            private void updateProgress(int seconds) {
                if (seconds >= 200) {
                    finishRecording();
                }
                voicesBottomSlogan.setText(TimeFormatUtils.formatSeconds(seconds));
            }

            @Override
            public final void onComplete() {
            }
        };
        recorder.startRecording(this);
    }

    private void resetRecording() {
        // Deletes the file named by the key, if one exists, before the key is overwritten below.
        File file = new File(signatureRequest.getKey());
        player.stop();
        if (file.exists()) {
            file.delete();
        }
        if (!TextUtils.isEmpty(UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature())) {
            signatureRequest.setKey(UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature());
            // The duration is divided by 1000 before formatting, so e.g. 12500 is shown as 12
            // seconds.
            long duration = player.getDuration(signatureRequest.getKey());
            voicesBottomSlogan.setText(TimeFormatUtils.formatSeconds(duration / 1000));
        } else {
            signatureRequest.setKey("");
            voicesBottomSlogan.setText("点击按钮开始录制");
        }

        // Once a prompt has loaded, its slogan replaces either text set just above.
        if (randomSignature != null) {
            voicesBottomSlogan.setText(randomSignature.getBottomSlogan());
        }
        voiceUpdateedRecording.setVisibility(View.GONE);
        voiceOkRecording.setVisibility(View.GONE);
        spreadView.stopRipple();
        audioWaveView.setVisibility(View.GONE);
        audioPlayback.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRandomSignatureFailed(String text) {
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, text);
        dismissLoading();
    }

    @Override
    public final void hideLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showRandomSignature(RandomVoiceSignatureResponse randomSignature) {
        // Kept so resetRecording can restore the slogan later.
        this.randomSignature = randomSignature;
        dismissLoading();
        voicesMsg.setText(randomSignature.getContent());
        voicesMsgTitle.setText(randomSignature.getTitle());
        voicesBottomSlogan.setText(randomSignature.getBottomSlogan());
    }

    @Override
    public final void onUpdateFailed(String message) {
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, message);
        dismissLoading();
        // After a failed upload the reset deletes the local recording and falls back to the saved
        // signature or an empty key.
        resetRecording();
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onLoadFinished() {
        DialogManager.getToastUtils();
        ToastUtils.showToastRes(this, R.string.submit_success);
        dismissLoading();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are forwarded so the helper that was handed this
        // activity can act on them.
        VoiceSignaturesPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Stops playback and any recording in progress so audio does not continue after the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.stop();
        if (recorder.isRecording) {
            recorder.stopRecording();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
