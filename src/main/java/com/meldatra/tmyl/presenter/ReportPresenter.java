/*
 * Uploads a report's screenshots to object storage one at a time, then submits the report with
 * their storage keys. uploadScreenShots treats the media list as a queue, recursing from each
 * upload's success callback and gathering keys in screenShot. ReportTokenObserver clears that
 * field and passes a copy of the media before the first call. The report goes through a service
 * created by ApiRetrofitFactory, not through the model.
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.ErrorReportContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.VipModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class ReportPresenter extends BasePresenter<ErrorReportContract.ReportView, VipModel> implements ErrorReportContract.Model {

    /**
     * Storage keys of the screenshots uploaded so far in the current run, in upload order. They
     * are set on the request once the queue is empty.
     */
    List<String> screenShot = new ArrayList<>();

    @Override
    public BaseModel createModel() {
        return new VipModel();
    }

    /**
     * 先上传截图再上传举报
     */
    void uploadScreenShots(ReportRequest request, OssToken token, List<MediaChoseBean> mediaList) {
        // An empty queue ends the chain and sends the report. With no screenshots chosen, it is
        // sent at once with an empty list. Only success hides progress; a failure goes to
        // reportError.
        if (mediaList.size() == 0) {
            request.setScreenShot(screenShot);
            ApiRetrofitFactory.InstanceHolder.getInstance()
                    .createService(SAPI.class)
                    .report(request)
                    .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onFailure(ApiException e) {
                            getView().reportError(e.message);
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

        // Add-tag entries hold no image and are skipped without an upload. For [tag, s1.png], only
        // s1.png is uploaded.
        if (mediaList.get(0).isAddTag()) {
            mediaList.remove(0);
            uploadScreenShots(request, token, mediaList);
            return;
        }

        File file = new File(mediaList.get(0).getImagePath());
        // The key is the user's id, a slash and the file name, such as 7/s1.png, and the file is
        // stored at user/7/s1.png. Only the key goes into the report.
        String key = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        String path = "user/" + key;
        // Here the view itself is cast to Context, so it must be one. A failed upload stops the
        // chain, and the report is never sent.
        OssUploader.upload((Context) getView(), token, file, path, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest ossRequest, OSSResult result) {
                // The item is removed only after its upload succeeds, so the next call uploads the
                // following one.
                screenShot.add(key);
                mediaList.remove(0);
                uploadScreenShots(request, token, mediaList);
            }

            @Override
            public void onFailure(OSSRequest ossRequest, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is set, depending on where the upload failed
                getView().reportError(serviceException != null ? serviceException.getMessage()
                        : clientException != null ? clientException.getMessage() : null);
            }
        });
    }
}
