/*
 * Re-encodes a recorded video beside its source as compress_v.mp4 and reports progress to the
 * AudioVolumeContract view. compressVideo sets the source and output files, then runs encodeVideo
 * inside an Observable on the schedulers that RxTransformers.IoMainScheduler picks. The
 * processor's progress is posted to the main handler and shown through showVolume. The view gets
 * showEmpty when work starts, showWarning with the output path on completion, and showToast with
 * the input path on error. The view must be a Fragment attached to an activity.
 */
package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.contract.AudioVolumeContract;
import com.meldatra.tmyl.model.AnchorVerifyStep3Presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

public final class VideoCompressPresenter extends BasePresenter<AudioVolumeContract.View2, AnchorVerifyStep3Presenter> implements AudioVolumeContract.Model {
    /**
     * The two files are fields rather than locals, so encodeVideo and onComplete see the values
     * from the latest compressVideo call.
     */
    File compressedFile;
    private File sourceFile;

    @Override
    public final BaseModel createModel() {
        return new AnchorVerifyStep3Presenter();
    }


    public void compressVideo(String path) {
        sourceFile = new File(path);
        // Example: "/x/RecordVideo/record_v.mp4" gives "/x/RecordVideo/compress_v.mp4". A path
        // with no parent gives a relative "compress_v.mp4".
        compressedFile = new File(sourceFile.getParent(), "compress_v.mp4");
        // Any output left from an earlier run is deleted before encoding starts.
        if (compressedFile.exists()) {
            compressedFile.delete();
        }

        // An exception thrown by encodeVideo inside create reaches onError below instead of
        // escaping the subscribe call.
        Observable
                .create((io.reactivex.ObservableOnSubscribe<Object>) emitter -> encodeVideo(emitter))
                .compose(new RxTransformers.IoMainScheduler())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable b) {
                        getView().showEmpty();
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast(path);
                    }

                    @Override
                    public void onComplete() {
                        getView().showWarning(compressedFile.getAbsolutePath());
                    }
                });
    }


    /**
     * Signals completion only after the processor returns.
     */
    private void encodeVideo(ObservableEmitter emitter) throws Exception {
        // The Fragment's activity supplies the context for the processor; a detached fragment
        // would give null here.
        Fragment fragment = (Fragment) getView();

        com.hw.videoprocessor.VideoProcessor.Processor builder = com.hw.videoprocessor.VideoProcessor.processor(fragment.getActivity());
        builder.input(sourceFile.getAbsolutePath());
        builder.output(compressedFile.getAbsolutePath());
        builder.bitrate(2400000);
        // Progress goes through postProgress, so showVolume always runs through the main handler,
        // whatever thread calls the listener.
        builder.progressListener(mProgress -> {
            postProgress(mProgress);
        });

        builder.process();
        emitter.onComplete();
    }

    private void postProgress(float progress) {
        ThreadUtils.getMainHandler().post(() -> {
            notifyProgress(progress);
        });
    }

    private void notifyProgress(float progress) {
        getView().showVolume(progress);
    }
}
