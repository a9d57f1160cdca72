/*
 * Uploads the photos chosen for the second step of anchor verification to object storage one at a
 * time, then sends all their storage keys in one verification request. uploadPhotos calls itself
 * after each upload, shrinking the list from the front and collecting results in the photos field.
 * AnchorAuthStep2UploadObserver clears that field and supplies the token before the first call.
 */
package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.SimpleActionContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.AnchorVerifyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * Description : 主播认证
 */
public final class AnchorVerifyPresenter extends BasePresenter<SimpleActionContract.View2, AnchorVerifyModel> implements SimpleActionContract.Model {

    /**
     * Media entries for the photos uploaded so far in the current run, in upload order. They are
     * sent as the request's photo list once the queue is empty.
     */
    List<Media> photos = new ArrayList<>();

    @Override
    public BaseModel createModel() {
        return new AnchorVerifyModel();
    }

    /**
     * Treats mediaList as a queue that is changed in place: each call handles only the first item,
     * then recurses. For real uploads it recurses from the upload's success callback, so uploads
     * run one after another. With [add tag, a.jpg], the first call drops the tag, the second
     * uploads a.jpg, and the third finds the list empty and submits.
     */
    void uploadPhotos(OssToken token, List<MediaChoseBean> mediaList) {

        // An empty list ends the chain. An empty choice reaches here at once and submits an empty
        // photo list. Only success hides progress.
        if (mediaList.size() == 0) {
            AnchorVerifyRequest request = new AnchorVerifyRequest();
            request.setPhotos(photos);

            model.anchorVerifyStep2(request)
                    .compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) getView()))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onFailure(ApiException e) {
                            getView().showError(e.message);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            getView().hideProgress();
                        }
                    });
            return;
        }

        // Entries flagged as the add tag carry no image and are dropped without an upload.
        if (mediaList.get(0).isAddTag()) {
            mediaList.remove(0);
            uploadPhotos(token, mediaList);
            return;
        }

        File file = new File(mediaList.get(0).getImagePath());
        // The key is the user's id, a slash and the file name: id 42 and a.jpg give 42/a.jpg. The
        // file is stored at user/42/a.jpg, but only the key is recorded.
        String key = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        String path = "user/" + key;
        // The view is cast to Fragment to get a Context, so the view must be a Fragment. A failed
        // upload stops the chain, and the request is never sent.
        OssUploader.upload(((Fragment) getView()).getContext(), token, file, path, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                photos.add(new Media(key, MediaType.IMAGE));
                mediaList.remove(0);
                uploadPhotos(token, mediaList);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is set, depending on where the upload failed
                getView().showError(serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : null);
            }
        });
    }
}
