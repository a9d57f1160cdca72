package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.contract.MediaChoiceContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.model.PersonalMediaModel;
import com.meldatra.tmyl.presenter.PersonalMediaPresenter;
import com.meldatra.tmyl.presenter.PhotoRefreshObserver;
import com.meldatra.tmyl.presenter.PhotoUploadObserver;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.adapter.ReportPicAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册：显示已上传的照片，末尾的添加项选一张照片上传到 OSS 后加入相册；点开照片可删除。
 */
public class MyAlbumActivity extends BaseMvpActivity implements MediaChoiceContract.MediaChoiceView {

    private ReportPicAdapter albumAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myalbum;
    }

    @Override
    public final Presenter createPresenter() {
        return new PersonalMediaPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.my_album);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.myalbum_recyclerview);
        albumAdapter = new ReportPicAdapter(new ArrayList<MediaChoseBean>());
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((MediaChoseBean) albumAdapter.getData().get(position)).isAddTag()) {
                Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance()).start(1);
            } else {
                // The preview's delete brings back picIndex (request code 3).
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDelEnable", true);
                bundle.putInt("picIndex", position);
                bundle.putString("url", ((MediaChoseBean) albumAdapter.getData().get(position)).getImagePath());
                openActivityForResultWithBundle(PhotoViewActivity.class, bundle, 3);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(albumAdapter);
        showMediaList(PersonalMediaPresenter.toMediaChoseList(UserManager.InstanceHolder.getInstance().userInfo.getPhotos()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            if (paths != null && !paths.isEmpty()) {
                PersonalMediaPresenter mediaPresenter = (PersonalMediaPresenter) presenter;
                ((PersonalMediaModel) mediaPresenter.model).api.getOssToken()
                        .compose(RxTransformers.bindLifecycle((LifecycleProvider) mediaPresenter.getView()))
                        .subscribe(new PhotoUploadObserver(mediaPresenter, paths.get(0)));
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            PersonalMediaPresenter mediaPresenter = (PersonalMediaPresenter) presenter;
            String photo = ((MediaChoseBean) albumAdapter.getData().get(data.getIntExtra("picIndex", 0))).getImagePath();
            mediaPresenter.model.api.photosDelete(new MediaKeyRequest(photo))
                    .compose(RxTransformers.bindLifecycle((LifecycleProvider) mediaPresenter.getView()))
                    .subscribe(new PhotoRefreshObserver(mediaPresenter));
        }
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public final void showMediaList(List<MediaChoseBean> list) {
        albumAdapter.replaceData(list);
    }

    @Override
    public final void showSelectedMedia(List<MediaChoseBean> list) {
        dismissLoading();
        albumAdapter.replaceData(list);
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onUploadFailed(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }
}
