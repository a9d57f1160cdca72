/*
 * Presenter that uploads a set of photos to OSS one at a time and then submits them with an ID
 * card number for verification. uploadNextPhoto works as a recursive step: each success callback
 * ($2) removes the uploaded path and calls it again. When the list is empty, it sends the step-6
 * request, which $3 observes. The photos list is shared state that each upload appends to and the
 * submit reads.
 */
package com.meldatra.tmyl.presenter;

import android.support.v4.app.Fragment;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.contract.OnlineStatusContract;
import com.meldatra.tmyl.helper.OssUploader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.AnchorVerifyStep6Presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AnchorPhotoPresenter extends BasePresenter<OnlineStatusContract.View2,AnchorVerifyStep6Presenter> implements OnlineStatusContract.Model {
    /**
     * Package-private so the callback classes can clear it and append to it. It must be cleared
     * before a new chain starts, as AnchorPhotoPresenter$1 does.
     */
    List<Media> photos;

    @Override
    public final BaseModel createModel() {
        return new AnchorVerifyStep6Presenter();
    }

    public AnchorPhotoPresenter() {
        this.photos = new ArrayList();
    }

    /**
     * 逐张上传列表中的照片，全部上传完成后提交认证
     */
    static void uploadNextPhoto(AnchorPhotoPresenter presenter, OssToken ossToken, List list, String idCard) {
        // If the list is empty on the very first call, the request is submitted at once with no
        // photos.
        if (list.size() == 0) {
            AnchorVerifyRequest anchorVerifyRequest = new AnchorVerifyRequest();
            anchorVerifyRequest.setIdCard(idCard);
            anchorVerifyRequest.setIdCards(presenter.photos);
            ((AnchorVerifyStep6Presenter) presenter.model).anchorVerifyStep6(anchorVerifyRequest).compose(RxTransformers.bindFragmentLifecycle((LifecycleProvider) presenter.getView())).subscribe(new AnchorPhotoPresenter$3(presenter));
            return;
        }
        File file = new File((String) list.get(0));
        // The key is the current user's id, a slash and the file's own name, so files with the
        // same name share a key even if they sit in different folders.
        String str = UserManager.InstanceHolder.getInstance().userInfo.getId() + "/" + file.getName();
        // getView() is cast to Fragment here for its Context and, in the submit branch, to
        // LifecycleProvider, so the view must be both.
        OssUploader.upload(((Fragment) presenter.getView()).getContext(), ossToken, file, "user/" + str, new AnchorPhotoPresenter$2(presenter, str, list, ossToken, idCard));
    }
}
