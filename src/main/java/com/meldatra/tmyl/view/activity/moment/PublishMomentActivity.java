package com.meldatra.tmyl.view.activity.moment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.contract.SettingsContract;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.MomentPublishObserver;
import com.meldatra.tmyl.presenter.MomentPublishPresenter;
import com.meldatra.tmyl.view.adapter.ReportPicAdapter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态：文字加最多六张图片。图片逐张上传到 OSS 后发布。
 */
public class PublishMomentActivity extends BaseMvpActivity implements SettingsContract.View2 {

    private EditText publishmomentContent;
    private ReportPicAdapter picAdapter;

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
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.publishmoment_recyclerview);
        List<MediaChoseBean> pics = new ArrayList<>();
        MediaChoseBean addTile = new MediaChoseBean();
        addTile.setAddTag(true);
        pics.add(addTile);
        picAdapter = new ReportPicAdapter(pics);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((MediaChoseBean) picAdapter.getData().get(position)).isAddTag() && picAdapter.getData().size() < 7) {
                Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                Setting.count = 7 - picAdapter.getData().size();
                EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance()).start(1);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(picAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (paths == null) {
                return;
            }
            List<MediaChoseBean> beans = new ArrayList<>();
            for (String path : paths) {
                MediaChoseBean bean = new MediaChoseBean();
                bean.setImagePath(path);
                beans.add(bean);
            }
            // Inserted before the add tile, which stays last.
            picAdapter.addData(0, beans);
        }
    }

    private void publish() {
        String content = publishmomentContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && picAdapter.getData().size() == 1) {
            ToastUtils.showToastRes(this, R.string.hint_publish_moment_empty);
            return;
        }
        PublishMomentRequest request = new PublishMomentRequest();
        request.setContent(content);
        MomentPublishPresenter publishPresenter = (MomentPublishPresenter) presenter;
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getOssToken()
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) publishPresenter.getView()))
                .subscribe(new MomentPublishObserver(publishPresenter, picAdapter.getData(), request));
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
        finish();
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }
}
