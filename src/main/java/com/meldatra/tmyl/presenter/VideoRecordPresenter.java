/*
 * Drives camera preview, recording and playback of a verification video of at most sixty seconds
 * for the MicSettingContract view. openCamera and switchCamera hold the camera for preview.
 * startRecording reopens the camera, unlocks it for a MediaRecorder and writes record_v.mp4 under
 * the external cache. While recording, runnable ticks once a second on handler until stopRecording
 * runs. playRecording plays the file at path on the same surfaceHolder. The view must be a
 * Fragment, surfaceHolder must be set before any of these calls, and anchorVerifyRequest is shared
 * with VideoUploadObserver and VideoUploadCallback.
 */
package com.meldatra.tmyl.presenter;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.ui.FileUtils;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.contract.MicSettingContract;
import com.meldatra.tmyl.model.BasePresenter1;
import com.meldatra.tmyl.util.CameraFacingInfo;
import com.meldatra.tmyl.util.CameraUtils;

import java.io.File;
import java.io.IOException;

public final class VideoRecordPresenter extends BasePresenter<MicSettingContract.View2, BasePresenter1> implements MicSettingContract.Model {
    /**
     * Set from outside. It serves as the camera preview display, the recorder's preview surface
     * and the player's display.
     */
    public SurfaceHolder surfaceHolder;
    public Camera camera;
    public MediaRecorder mediaRecorder;
    public String path;
    public MediaPlayer mediaPlayer;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter, so
     * runnable runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Seconds counted by runnable since the last successful start; startRecording resets it to 0.
     */
    int recordedSeconds = 0;
    /**
     * This limit also bounds the recorder itself, because setMaxDuration receives 60 * 1000 =
     * 60000 ms.
     */
    private final int maxSeconds = 60;
    public AnchorVerifyRequest anchorVerifyRequest = new AnchorVerifyRequest();
    private int screenWidth;
    private int screenHeight;
    /**
     * Created lazily from CameraUtils and kept across calls, so a facing chosen by switchCamera
     * survives reopening.
     */
    public CameraFacingInfo cameraConfig;
    private Camera.Size previewSize;

    @Override
    public final BaseModel createModel() {
        return new BasePresenter1();
    }

    public void openCamera(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        if (cameraConfig == null) {
            cameraConfig = CameraUtils.getCameraFacingInfo();
        }
        // A default facing of -1 means no camera is opened; the view's showResume is called
        // instead.
        if (cameraConfig.getDefaultFacing() == -1) {
            getView().showResume();
            return;
        }
        // This is opened outside the try, so a failure from Camera.open itself is not caught here.
        camera = Camera.open(cameraConfig.getCurrentFacing());
        try {
            Fragment fragment = (Fragment) getView();
            FragmentActivity activity = fragment.getActivity();

            CameraUtils.setCameraDisplayOrientation(activity, cameraConfig.getCurrentFacing(), camera);

            Camera.Parameters parameters = camera.getParameters();

            // The size is picked from the device's supported preview sizes for the saved screen
            // dimensions, then logged and reported to the view.
            previewSize = CameraUtils.getOptimalPreviewSize(screenWidth, screenHeight, parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            com.orhanobut.logger.Logger.e(previewSize.width + "," + previewSize.height);
            getView().showResolution(previewSize.width, previewSize.height);

            camera.setParameters(parameters);
            // setPreviewDisplay can throw IOException. In that case the camera is released and
            // cleared, so later calls start with no camera held.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // showLoading is reached only once the preview has started.
            getView().showLoading();
        } catch (IOException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        // Any facing other than front, including back, flips to front.
        if (cameraConfig.getCurrentFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraConfig.currentFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraConfig.currentFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }

        // The held camera must be released before reopening, since Camera.open fails while the
        // camera is already open.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // This reuses the screen size saved by the last openCamera call. That call also makes sure
        // cameraConfig is non-null, which the first line here requires.
        openCamera(this.screenWidth, this.screenHeight);
    }

    public void startRecording() {
        try {
            // Any playback still running is stopped and reset before recording starts on the same
            // surface.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            if (cameraConfig == null) {
                cameraConfig = CameraUtils.getCameraFacingInfo();
            }
            if (cameraConfig.getDefaultFacing() == -1) {
                getView().showResume();
                return;
            }
            // The preview camera is released and then reopened with the current facing, so the
            // recorder gets a freshly configured instance.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            }
            camera = Camera.open(cameraConfig.getCurrentFacing());
            if (camera != null) {
                Fragment fragment = (Fragment) getView();
                FragmentActivity activity = fragment.getActivity();
                CameraUtils.setCameraDisplayOrientation(activity, cameraConfig.getCurrentFacing(), camera);

                Camera.Parameters parameters = camera.getParameters();

                previewSize = CameraUtils.getOptimalPreviewSize(screenWidth, screenHeight, parameters.getSupportedPreviewSizes());
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                getView().showResolution(previewSize.width, previewSize.height);

                camera.setParameters(parameters);
                // unlock hands the camera to MediaRecorder, and setCamera must follow it. The
                // catch block locks it back on any later failure.
                camera.unlock();

                // The sources set below must come before setOutputFormat and the encoders after
                // it, as MediaRecorder requires. The fixed settings record 640x480 at 30 fps with
                // a video bitrate of 1024 * 1024 = 1048576.
                mediaRecorder.setCamera(camera);
            }

            //音频源
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            //视频图像
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            //视频输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            //音频编码
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //视频编码
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            //视频尺寸
            mediaRecorder.setVideoSize(640, 480);
            //视频帧率
            mediaRecorder.setVideoFrameRate(30);
            //视频编码比特率
            mediaRecorder.setVideoEncodingBitRate(1024 * 1024);

            // The rotation hint stored in the file is 90 for the back camera and 270 for the front
            // or any other facing.
            if (cameraConfig.getCurrentFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mediaRecorder.setOrientationHint(90);
            } else {
                mediaRecorder.setOrientationHint(270);
            }

            mediaRecorder.setMaxDuration(maxSeconds * 1000);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

            // If the cache path is null, the recorder is left configured but not prepared or
            // started, and hideLoading is not called.
            path = FileUtils.getExternalCachePath(((Fragment) getView()).getActivity());
            if (path != null) {
                // mkdir creates only the last folder, so the cache directory itself must already
                // exist.
                File dir = new File(path + File.separator + "RecordVideo");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Example: cache "/x/cache" gives "/x/cache/RecordVideo/record_v.mp4"; every
                // recording uses this same name.
                path = dir + "/record_v.mp4";
                mediaRecorder.setOutputFile(path);
                mediaRecorder.prepare();
                mediaRecorder.start();
                // The count is reset only after start succeeds, and the first tick is scheduled
                // one second later.
                recordedSeconds = 0;
                handler.postDelayed(runnable, 1000);
                getView().hideLoading();
            }
        } catch (Exception e) {
            // The recorder is returned to idle, then any failure after unlock gives the camera
            // back to this process.
            if (mediaRecorder != null) {
                mediaRecorder.reset();
            }
            if (camera != null) {
                camera.lock();
            }
            getView().hideLoading();

            e.printStackTrace();
        }
    }

    public void stopRecording() {
        try {
            // The view switches to its start state before teardown, whether or not stop succeeds.
            getView().showStart();
            // The pending tick is removed first so runnable cannot call stopRecording again.
            handler.removeCallbacks(runnable);
            try {
                // stop throws if no valid data was recorded. The finally block still resets,
                // releases and clears the recorder, so the next startRecording creates a new one.
                mediaRecorder.stop();
            } finally {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (Exception e) {
            // A null mediaRecorder also ends up here as a NullPointerException, and the camera
            // below is still released.
            e.printStackTrace();
        }

        if (camera != null) {
            // lock takes the camera back from the recorder before it is released.
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    public void playRecording() {
        try {
            // The player is created once and reused; reset returns it to idle, so setDataSource is
            // allowed on every call.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onPlaybackComplete(mediaPlayer);
                }
            });
            // path is the file written by the last startRecording. A null or missing file makes
            // this throw, and the exception is only printed.
            mediaPlayer.setDataSource(path);
            // prepare is synchronous, so it blocks the calling thread until the file is ready to
            // play.
            mediaPlayer.prepare();
            mediaPlayer.start();

            getView().showStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        // Resetting returns the player to idle, so the next playRecording can set the source
        // again.
        mediaPlayer.reset();
        getView().showPause();
    }

    // Counts recorded seconds once per second and stops at the limit
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: startRecording sets the count to 0. Ticks at 1 s through 60 s raise it to 60
            // and show each value. The tick at 61 s finds 60 and calls stopRecording instead of
            // posting again.
            if (recordedSeconds == maxSeconds) {
                stopRecording();
            } else {
                recordedSeconds++;
                getView().showCount(recordedSeconds);
                handler.postDelayed(this, 1000);
            }
        }
    };
}
