/*
 * Observer for an OssToken request that starts the photo upload chain. On subscribe it shows
 * progress and on failure it shows the API error message. When the token arrives it gathers the
 * map's values as file paths and passes them, with the token and idCard, to
 * AnchorPhotoPresenter.uploadNextPhoto.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.meldatra.tmyl.bean.response.OssToken;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public final class AnchorPhotoPresenter$1 extends BaseObserver<OssToken> {
    final AnchorPhotoPresenter this$0;
    final String val$idCard;
    final HashMap val$pathMap;

    public AnchorPhotoPresenter$1(AnchorPhotoPresenter anchorPhotoPresenter, HashMap hashMap, String str) {
        this.this$0 = anchorPhotoPresenter;
        this.val$pathMap = hashMap;
        this.val$idCard = str;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Progress stays on screen until AnchorPhotoPresenter$3.onNext hides it, which happens
        // after the final verification submit succeeds.
        this.this$0.getView().showProgress();
    }

    @Override
    public void onFailure(ApiException apiException) {
        this.this$0.getView().showError(apiException.message);
    }

    @Override
    public void onNext(OssToken ossToken) {
        OssToken ossToken2 = ossToken;
        // Clearing photos first means the list that the chain builds holds only this run's
        // uploads, not entries left from an earlier attempt.
        this.this$0.photos.clear();
        ArrayList arrayList = new ArrayList();
        // Only the map's values are uploaded. Their order follows the HashMap's key iteration
        // rather than insertion order, so the upload order can differ from the order in which the
        // paths were added.
        for (Object obj : this.val$pathMap.keySet()) {
            arrayList.add(this.val$pathMap.get(obj));
        }
        AnchorPhotoPresenter.uploadNextPhoto(this.this$0, ossToken2, arrayList, this.val$idCard);
    }
}
