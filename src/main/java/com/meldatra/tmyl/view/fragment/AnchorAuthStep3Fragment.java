/*
 * Picks, compresses and uploads the verification video for the anchor flow. Choose opens the
 * album, filtered to videos, with request code 1. The result shows a thumbnail and, from Lollipop
 * on, hands the path to the presenter for compression, and the callbacks store the compressed path
 * in verifyRequest. Next needs a stored video, then fetches an upload token and subscribes an
 * upload observer with verifyRequest.
 */
package com.meldatra.tmyl.view.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.rxbus.AnchorAuthEvent;
import com.meldatra.tmyl.contract.AudioVolumeContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.model.AnchorVerifyStep3Presenter;
import com.meldatra.tmyl.presenter.AnchorAuthStep3UploadObserver;
import com.meldatra.tmyl.presenter.VideoCompressPresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorAuthStep3Fragment extends MvpFragment implements AudioVolumeContract.View2 {
    @BindView(R.id.anchorauthstep3_choose)
    ImageView anchorauthstep3Choose;
    @BindView(R.id.anchorauthstep3_next)
    Button anchorauthstep3Next;
    /**
     * Progress dialog opened by showEmpty and updated or closed by showVolume, showWarning and
     * showToast; null until showEmpty runs.
     */
    private MaterialDialog compressDialog;
    /**
     * Holds the chosen video path; a null video means nothing is stored yet, which the next button
     * checks.
     */
    private AnchorVerifyRequest verifyRequest = new AnchorVerifyRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchorauthstep3;
    }

    @Override
    public final Presenter createPresenter() {
        return new VideoCompressPresenter();
    }

    @OnClick({R.id.anchorauthstep3_choose, R.id.anchorauthstep3_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorauthstep3_choose:
                com.huantansheng.easyphotos.builder.AlbumBuilder albumBuilder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
                com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                // Album settings are class-level fields written just before start, so this pick
                // lists only video types.
                com.huantansheng.easyphotos.setting.Setting.filterTypes = Arrays.asList(new String[]{"video"});
                com.huantansheng.easyphotos.setting.Setting.videoMaxSecond = 65000L;
                albumBuilder.start(1);
                return;
            case R.id.anchorauthstep3_next:
                if (verifyRequest.getVideo() == null) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(getActivity(), R.string.hint_please_choose_a_video);
                    return;
                } else {
                    // The token request is tied to the view's lifecycle, and the observer gets
                    // verifyRequest with the stored path.
                    VideoCompressPresenter videoPresenter = (VideoCompressPresenter) this.presenter;
                    ((AnchorVerifyStep3Presenter) videoPresenter.model).getOssToken().compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) videoPresenter.getView())).subscribe(new AnchorAuthStep3UploadObserver(videoPresenter, this.verifyRequest));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            // Shows the first picked path in the choose image before any compression result
            // arrives.
            ImageLoaderUtil.displayImageNoPlaceholder(paths.get(0), this.anchorauthstep3Choose);
            // Below Lollipop the picked path is stored as-is, with no compression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((VideoCompressPresenter) this.presenter).compressVideo(paths.get(0));
            } else {
                this.verifyRequest.setVideo(paths.get(0));
            }
        }
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String str) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(getActivity(), str);
    }

    @Override
    public final void hideProgress() {
        dismissLoading();
        // Only hideProgress posts AnchorAuthEvent(4); showError dismisses the loading dialog and
        // shows a toast without posting.
        EventBusHelper.post(new AnchorAuthEvent(4));
    }

    @Override
    public final void showWarning(String str) {
        // The null and showing checks let this run even when no dialog was opened.
        if (this.compressDialog != null && this.compressDialog.isShowing()) {
            this.compressDialog.dismiss();
        }
        // The given path replaces any earlier one as the video to upload.
        this.verifyRequest.setVideo(str);
    }

    @Override
    public final void showVolume(float f) {
        if (this.compressDialog != null && this.compressDialog.isShowing()) {
            // Maps the fraction onto the dialog's 0 to 100 scale: 0.42 becomes 42, since the int
            // cast truncates.
            this.compressDialog.setProgress((int) (f * 100.0f));
        }
    }

    @Override
    public final void showToast(String str) {
        compressDialog.dismiss();
        // Stores the given path as the video, as showWarning does.
        verifyRequest.setVideo(str);
    }

    @Override
    public final void showEmpty() {
        // The dialog can't be cancelled, so it stays until a callback closes it; progress(false,
        // 100) gives a determinate bar with a maximum of 100.
        this.compressDialog = new MaterialDialog.Builder(getActivity()).title(R.string.video_compressing).titleGravity(GravityEnum.CENTER).progress(false, 100).cancelable(false).show();
    }
}
