/*
 * OSS completion callback for the avatar upload started by ProfilePresenter$1. On success it
 * writes the uploaded object key into the pending ChangeProfileRequest and submits it through
 * modifyProfile, so the profile change is sent only after the file is stored. On failure it sends
 * the exception's text to onUpdateFailed.
 */
package com.meldatra.tmyl.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

final class ProfilePresenter$1$1 implements OSSCompletedCallback {

    final ProfilePresenter$1 	outer;
    /**
     * Stored as the avatar value, in the form userId/fileName, without the user/ prefix that forms
     * the upload path.
     */
    final String                key;

    ProfilePresenter$1$1(ProfilePresenter$1 outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public final void onSuccess(OSSRequest putObjectRequest, OSSResult result) {
        this.outer.request.setAvatar(this.key);
        this.outer.presenter.modifyProfile(this.outer.request);
    }

    @Override
    public final void onFailure(OSSRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
        // Only one of the two exceptions is set, depending on where the upload failed
        String message = serviceException != null ? serviceException.getMessage()
                : clientException != null ? clientException.getMessage() : null;
        // If neither exception is set, null is passed to the view as the message.
        outer.presenter.getView().onUpdateFailed(message);
    }
}
