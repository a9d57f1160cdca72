/*
 * OSS callback for one photo in the chain driven by AnchorPhotoPresenter.uploadNextPhoto. On
 * success it records the uploaded name as an image Media, drops the head of the shared path list
 * and calls uploadNextPhoto again for the next file. On failure it shows the error, and the chain
 * stops because nothing calls uploadNextPhoto from that path.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;

import java.util.List;

final class AnchorPhotoPresenter$2 implements OSSCompletedCallback {
    final AnchorPhotoPresenter this$1;
    final String val$idCard;
    final List val$list;
    final String val$name;
    final OssToken val$ossToken;

    AnchorPhotoPresenter$2(AnchorPhotoPresenter anchorPhotoPresenter, String str, List list, OssToken ossToken, String str2) {
        this.this$1 = anchorPhotoPresenter;
        this.val$name = str;
        this.val$list = list;
        this.val$ossToken = ossToken;
        this.val$idCard = str2;
    }

    @Override
    public void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        // 网络等客户端错误时 serviceException 为空
        String message = serviceException != null ? serviceException.getMessage()
                : clientException != null ? clientException.getMessage() : null;
        // message is null when both exceptions are null, and it is passed to showError unchanged.
        this.this$1.getView().showError(message);
    }

    @Override
    public void onSuccess(OSSRequest oSSRequest, OSSResult resultCode) {
        // val$name is the user-id/file-name key without the "user/" prefix used for the OSS
        // object, so photos store the shorter name.
        this.this$1.photos.add(new Media(this.val$name, MediaType.IMAGE));
        // Removing index 0 is what advances the chain, because uploadNextPhoto always uploads
        // list.get(0) and submits once the list is empty. With two paths, the first success leaves
        // one and the second leaves zero, which triggers the submit.
        this.val$list.remove(0);
        AnchorPhotoPresenter.uploadNextPhoto(this.this$1, this.val$ossToken, this.val$list, this.val$idCard);
    }
}
