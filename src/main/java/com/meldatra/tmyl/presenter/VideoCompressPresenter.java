package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.contract.AudioVolumeContract;
import com.meldatra.tmyl.model.AnchorVerifyStep3Presenter;

import io.a.i_2;
import io.a.j_2;

import java.io.File;

/**
 * Compresses a video into the source's folder and reports progress and the output path to the
 * view.
 */
public final class VideoCompressPresenter extends BasePresenter<AudioVolumeContract.View2, AnchorVerifyStep3Presenter> implements AudioVolumeContract.Model {
    File compressedFile;
    private File sourceFile;

    @Override
    public final BaseModel createModel() {
        return new AnchorVerifyStep3Presenter();
    }


    public void compressVideo(String path) {
        sourceFile = new File(path);
        // Output is compress_v.mp4 next to the source. A file left there from before is deleted
        // first.
        compressedFile = new File(sourceFile.getParent(), "compress_v.mp4");
        if (compressedFile.exists()) {
            compressedFile.delete();
        }

        // encodeVideo runs under IoMainScheduler. On completion showWarning gets the compressed
        // path; on error showToast gets the source path.
        i_2
                .a((io.a.k<Object>) emitter -> encodeVideo(emitter))
                .a(new RxTransformers.IoMainScheduler())
                .c(new io.a.n() {
                    @Override
                    public void a(io.a.b.b_2 b) {
                        getView().showEmpty();
                    }

                    @Override
                    public void V(Object o) {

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
     * Signals completion only after com.f.a.e_2.a returns.
     */
    private void encodeVideo(j_2 emitter) throws Exception {
        Fragment fragment = (Fragment) getView();

        com.f.a.e_2.a_2 builder = com.f.a.e_2.aX(fragment.getActivity());
        builder.bjy = sourceFile.getAbsolutePath();
        builder.bjz = compressedFile.getAbsolutePath();
        builder.bjG = 2400000;
        builder.bjJ = mProgress -> {
            postProgress(mProgress);
        };

        com.f.a.e_2.a(builder.context, builder);
        emitter.onComplete();
    }

    /**
     * Progress is posted through ThreadUtils' handler before it reaches the view.
     */
    private void postProgress(float progress) {
        ThreadUtils.getHandler().post(() -> {
            notifyProgress(progress);
        });
    }

    private void notifyProgress(float progress) {
        getView().showVolume(progress);
    }
}
