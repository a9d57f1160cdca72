package com.meldatra.tmyl.view.activity.moment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.setting.Setting;
import com.hw.videoprocessor.VideoProcessor;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.other.AddressChooseBean;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.contract.SettingsContract;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MomentPublishObserver;
import com.meldatra.tmyl.presenter.MomentPublishPresenter;
import com.meldatra.tmyl.view.adapter.ReportPicAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.photo.compress.ImageCompressor;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布动态：文字、最多九张图片或一个视频（压缩后逐个上传到 OSS）和所在位置。发布成功以 RESULT_OK 返回。
 */
public class PublishMomentActivity extends BaseMvpActivity implements SettingsContract.View2 {
    private static final int MAX_PICTURES = 9;

    private EditText publishmomentContent;
    private TextView publishmomentVideo;
    private TextView publishmomentLocation;
    private ReportPicAdapter picAdapter;
    private MediaChoseBean video;
    private String location;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_publishmoment;
    }

    @Override
    public final Presenter createPresenter() {
        return new MomentPublishPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.publish_moment);
        setRightTextRes(R.string.publish, v -> publish());
        publishmomentContent = (EditText) findViewById(R.id.publishmoment_content);
        publishmomentVideo = (TextView) findViewById(R.id.publishmoment_video);
        publishmomentLocation = (TextView) findViewById(R.id.publishmoment_location);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.publishmoment_recyclerview);
        List<MediaChoseBean> pics = new ArrayList<>();
        MediaChoseBean addTile = new MediaChoseBean();
        addTile.setAddTag(true);
        pics.add(addTile);
        picAdapter = new ReportPicAdapter(pics) {
            @Override
            public void convert(BaseViewHolder helper, Object o) {
                super.convert(helper, o);
                // The add tile stays until nine pictures are chosen.
                helper.setGone(R.id.item_reportpic_add, ((MediaChoseBean) o).isAddTag() && getData().size() <= MAX_PICTURES);
                helper.setText(R.id.item_reportpic_add, R.string.moment_add_picture);
            }
        };
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (video != null) {
                ToastUtils.showToastRes(this, R.string.moment_pictures_or_video);
            } else if (((MediaChoseBean) picAdapter.getData().get(position)).isAddTag() && picAdapter.getData().size() <= MAX_PICTURES) {
                AlbumBuilder builder = EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
                Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                // The list holds the add tile too.
                Setting.count = MAX_PICTURES + 1 - picAdapter.getData().size();
                builder.start(1);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(picAdapter);
        publishmomentVideo.setOnClickListener(v -> {
            if (picAdapter.getData().size() > 1) {
                ToastUtils.showToastRes(this, R.string.moment_pictures_or_video);
            } else {
                AlbumBuilder builder = EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
                Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                Setting.filterTypes = Collections.singletonList("video");
                builder.start(2);
            }
        });
        publishmomentLocation.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", null);
            openActivityForResultWithBundle(ChooseLocationActivity.class, bundle, 3);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 3) {
            location = ((AddressChooseBean) data.getSerializableExtra("data")).getLocation();
            publishmomentLocation.setText(location);
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        showLoading(R.string.zipping);
        if (requestCode == 2) {
            File out = new File(getCacheDir(), "moment_" + System.currentTimeMillis() + ".mp4");
            Observable.fromCallable(() -> {
                VideoProcessor.processor(this).input(paths.get(0)).output(out.getAbsolutePath()).bitrate(2400000).process();
                return out.getAbsolutePath();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(path -> {
                dismissLoading();
                video = new MediaChoseBean(path);
                publishmomentVideo.setText(getString(R.string.moment_video_chosen, out.getName()));
            }, e -> showError(e.getMessage()));
            return;
        }
        ImageCompressor.ImageCompressorBuilder builder = ImageCompressor.with(this).load(paths);
        builder.compressListener = result -> {
            dismissLoading();
            List<MediaChoseBean> beans = new ArrayList<>();
            for (String path : result.compressedPaths) {
                beans.add(new MediaChoseBean(path));
            }
            // Inserted before the add tile, which stays last.
            picAdapter.addData(0, beans);
            picAdapter.notifyItemChanged(picAdapter.getData().size() - 1);
        };
        builder.build().prepare().launch();
    }

    private void publish() {
        String content = publishmomentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && picAdapter.getData().size() == 1 && video == null) {
            ToastUtils.showToastRes(this, R.string.hint_publish_moment_empty);
            return;
        }
        PublishMomentRequest request = new PublishMomentRequest();
        request.setContent(content);
        request.setLocation(location);
        MomentPublishPresenter publishPresenter = (MomentPublishPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getOssToken()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) publishPresenter.getView()))
                .subscribe(new MomentPublishObserver(publishPresenter, video != null ? Collections.singletonList(video) : picAdapter.getData(), request));
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * The presenter calls this once the moment is published.
     */
    @Override
    public final void hideProgress() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.publish_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }
}
