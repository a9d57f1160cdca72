/*
 * Publishes a moment after uploading its media to OSS one item at a time. uploadMediaAndPublish
 * recurses: each call either drops a leading add-tag entry or uploads the head item, records it in
 * screenShot, removes it and calls itself with the rest. When the list is empty it sends the
 * publish request with every recorded media. The list is consumed in place and screenShot builds
 * up across calls, so callers clear screenShot and pass a throwaway copy, as MomentPublishObserver
 * does. Each upload finishes in an OSS callback, so the next step starts only after the previous
 * upload succeeds.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.SettingsContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.ShareModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public final class MomentPublishPresenter extends BasePresenter<SettingsContract.View2, ShareModel>
        implements SettingsContract.Model {

    /**
     * Media already uploaded for the current publish, in upload order; it becomes the request's
     * media list when the chain ends.
     */
    List<Media> screenShot = new ArrayList<>();

    @Override
    public final BaseModel createModel() {
        return new ShareModel();
    }

    final void uploadMediaAndPublish(
            final PublishMomentRequest publishMomentRequest,
            final OssToken ossToken,
            final List<MediaChoseBean> mediaList
    ) {
        // Base case, with nothing left to upload; input holding only add-tag entries reaches this
        // point without uploading anything.
        if (mediaList.size() == 0) {

            publishMomentRequest.setMedias(screenShot);

            ApiRetrofitFactory.InstanceHolder.getInstance()
                    .createService(SAPI.class)
                    .publishMoment(publishMomentRequest)
                    .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onFailure(ApiException e) {
                            // A too-few-coins status also opens the coin purchase page for the
                            // publish-moment entry point before the error is shown, which needs
                            // the view to be a Context.
                            if (e.code == SAPI.STATUS_COINS_TOO_FEW) {
                                BrowserNavigator.openBuyCoin((Context) getView(), PayEntry.PUBLISH_MOMENT);
                            }
                            getView().showError(e.message);
                        }

                        @Override
                        public void onNext(Object o) {
                            // On success only the progress is hidden; the view is not told
                            // anything else here.
                            getView().hideProgress();
                        }
                    });
            return;
        }
        // Add-tag entries are not files, so they are skipped without an upload, e.g. [tag, a.jpg]
        // uploads only a.jpg.
        if (mediaList.get(0).isAddTag()) {
            mediaList.remove(0);
            uploadMediaAndPublish(publishMomentRequest, ossToken, mediaList);
            return;
        }
        final File file = new File(mediaList.get(0).getImagePath());
        // The key is the user id plus the file name, e.g. user 42 and /sd/a.jpg give 42/a.jpg,
        // stored under user/42/a.jpg; the recorded media name leaves out the user/ prefix.
        final String name = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        String path = "user/" + name;
        OssUploader.upload((Context) getView(), ossToken, file, path, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
               // The type comes from the extension alone: a name ending in .mp4 is recorded as
               // video, and anything else as an image.
               screenShot.add(new Media(name, name.endsWith(".mp4") ? MediaType.VIDEO : MediaType.IMAGE));
               mediaList.remove(0);
                uploadMediaAndPublish(publishMomentRequest, ossToken, mediaList);
            }

            // An upload failure ends the chain, so nothing is published and the items uploaded so
            // far stay in screenShot.
            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                // a local failure such as a network error comes without a service exception
                getView().showError(serviceException != null
                        ? serviceException.getMessage() : clientException.getMessage());
            }
        });
    }
}
