/*
 * Collects, crops, compresses and uploads verification photos for the anchor flow. The grid begins
 * with a single add tile. Tapping it opens the album with request code 1; the first picked image
 * is cropped square into a cache file, the crop is compressed, and the compressed paths are
 * inserted before the tile. Tapping a photo opens a viewer, and a request-code-3 result removes
 * the item at the returned index. Next fetches an upload token and subscribes an upload observer
 * with the list; hideProgress, one of the view callbacks, posts AnchorAuthEvent(3).
 */
package com.meldatra.tmyl.view.fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.trello.rxlifecycle2.LifecycleProvider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.rxbus.AnchorAuthEvent;
import com.meldatra.tmyl.contract.SimpleActionContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.model.AnchorVerifyModel;
import com.meldatra.tmyl.presenter.AnchorAuthStep2UploadObserver;
import com.meldatra.tmyl.presenter.AnchorVerifyPresenter;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.adapter.AnchorAuthStep2Adapter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnchorAuthStep2Fragment extends MvpFragment implements BaseQuickAdapter.OnItemClickListener, SimpleActionContract.View2 {
    @BindView(R.id.anchorauthstep2_next)
    Button anchorauthstep2Next;
    @BindView(R.id.anchorauthstep2_recyclerview)
    RecyclerView anchorauthstep2Recyclerview;
    private AnchorAuthStep2Adapter photoAdapter;
    /**
     * Receives the crop output; it is kept in a field because the crop result comes back in a
     * later onActivityResult call that reads it.
     */
    private File croppedFile;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchorauthstep2;
    }

    @Override
    public final Presenter createPresenter() {
        return new AnchorVerifyPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The list starts with one entry flagged as the add tile, so a new screen shows only that
        // tile.
        List<MediaChoseBean> arrayList = new ArrayList<>();
        MediaChoseBean mediaChoseBean = new MediaChoseBean();
        mediaChoseBean.setAddTag(true);
        arrayList.add(mediaChoseBean);
        this.photoAdapter = new AnchorAuthStep2Adapter(arrayList);
        this.photoAdapter.setOnItemClickListener(this);
        this.anchorauthstep2Recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.anchorauthstep2Recyclerview.setAdapter(this.photoAdapter);
    }

    @OnClick(R.id.anchorauthstep2_next)
    public void onViewClicked() {
        // The size counts the add tile: two photos plus the tile give 3 and pass, while one photo
        // gives 2 and shows the hint toast.
        if (this.photoAdapter.getData().size() < 3) {
            DialogManager.getDialog();
            ToastUtils.showToastRes(getActivity(), R.string.upload_album_pic_des);
            return;
        }
        AnchorVerifyPresenter anchorVerifyPresenter = (AnchorVerifyPresenter) this.presenter;
        // The token request is tied to the view's lifecycle through bindFragmentLifecycle, and the
        // observer gets the presenter and the adapter's current list, add tile included.
        List<MediaChoseBean> data = this.photoAdapter.getData();
        ((AnchorVerifyModel) anchorVerifyPresenter.model).getOssToken().compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) anchorVerifyPresenter.getView())).subscribe(new AnchorAuthStep2UploadObserver(anchorVerifyPresenter, data));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The item's add flag, not its position, chooses between the album and the viewer.
        if (((MediaChoseBean) this.photoAdapter.getData().get(i)).isAddTag()) {
            com.huantansheng.easyphotos.builder.AlbumBuilder albumBuilder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
            // The authority is written to the album's class-level settings before start, which
            // uses request code 1.
            com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
            albumBuilder.start(1);
            return;
        }
        Bundle bundle = new Bundle();
        // The extras mark the image as local and deletable and pass the tapped index as picIndex,
        // the key that case 3 reads back.
        bundle.putBoolean("isLocalPhoto", true);
        bundle.putBoolean("isDelEnable", true);
        bundle.putInt("picIndex", i);
        bundle.putString("url", ((MediaChoseBean) this.photoAdapter.getData().get(i)).getImagePath());
        openActivityForResultWithBundle(PhotoViewActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            String absolutePath;
            switch (requestCode) {
                case 1:
                    ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                    // Only the first picked path is cropped; an empty pick does nothing.
                    if (paths.size() > 0) {
                        // A new file name in the app cache directory receives the crop output.
                        this.croppedFile = new File(FileUtils.getCacheDirectory(getActivity()).getAbsolutePath() + File.separator + FileUtils.generatePhotoFileName());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                        options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                        // Passing this fragment sends the crop result to this fragment's
                        // onActivityResult under UCrop.REQUEST_CROP; the 1:1 ratio forces a square
                        // crop.
                        UCrop.of(Uri.fromFile(new File(paths.get(0))), Uri.fromFile(this.croppedFile)).withAspectRatio(1.0f, 1.0f).withOptions(options).start(getActivity(), this);
                        return;
                    }
                    return;
                case 3:
                    // Removes the returned index, or index 0 when the extra is absent.
                    photoAdapter.remove(data.getIntExtra("picIndex", 0));
                    return;
                // The file cropped in case 1 is compressed before it joins the list.
                case UCrop.REQUEST_CROP:
                    absolutePath = this.croppedFile.getAbsolutePath();
                    // The loading dialog stays up until addZippedPhotos dismisses it.
                    showLoading(R.string.zipping);
                    com.photo.compress.ImageCompressor.ImageCompressorBuilder compressBuilder = com.photo.compress.ImageCompressor.with(getActivity()).load(absolutePath);
                    compressBuilder.loggingEnabled = true;
                    compressBuilder.compressListener = compressResult -> addZippedPhotos(compressResult);
                    compressBuilder.build().prepare().launch();
                    return;
            }
        }
    }

    private void addZippedPhotos(com.photo.compress.ImageCompressor.CompressResult compressResult) {
        dismissLoading();
        // An empty result list counts as a failure and shows the zipping error toast.
        if (compressResult.compressedPaths.size() > 0) {
            List<MediaChoseBean> arrayList = new ArrayList<>();
            for (String str : compressResult.compressedPaths) {
                MediaChoseBean mediaChoseBean = new MediaChoseBean();
                mediaChoseBean.setImagePath(str);
                arrayList.add(mediaChoseBean);
            }
            // Inserting at index 0 keeps the add tile last: with list old, tile and one new photo,
            // the list becomes new, old, tile.
            photoAdapter.addData(0, arrayList);
            // Refreshes the last item, the add tile, after the insert.
            photoAdapter.notifyItemChanged(this.photoAdapter.getData().size() - 1);
            return;
        }
        DialogManager.getDialog();
        ToastUtils.showToastRes(getActivity(), R.string.error_pic_zipping);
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
        // Only hideProgress posts AnchorAuthEvent(3); showError dismisses the loading dialog and
        // shows a toast without posting.
        EventBusHelper.post(new AnchorAuthEvent(3));
    }
}
