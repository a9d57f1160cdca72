/*
 * OSS upload callback for the registration avatar. On success it stores the uploaded key on the
 * request as an IMAGE avatar and continues to saveRegistration. On failure it shows the service or
 * client error message as a toast.
 */
package com.meldatra.tmyl.presenter;

import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.response.Media;

final class RegisterPresenter$3$1 implements OSSCompletedCallback {
    final RegisterPresenter$3 outer;
    final String key;

    RegisterPresenter$3$1(RegisterPresenter$3 outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public final void onFailure(OSSRequest putObjectRequest, ClientException exception,
                                ServiceException serviceException) {
        // only one of the two exceptions is set, depending on where the upload failed
        String message = serviceException != null ? serviceException.getMessage()
                : exception != null ? exception.getMessage() : null;
        outer.presenter.getView().showToast(message);
    }

    @Override
    public final void onSuccess(OSSRequest request, OSSResult result) {
        // key has no "user/" prefix. For example, the object is uploaded as "user/regAvatar/a.jpg"
        // while "regAvatar/a.jpg" is stored.
        outer.request.setAvatar(new Media(key, MediaType.IMAGE));
        // Gives this callback thread a Looper if it has none, as Android Handler creation on the
        // current thread needs. Looper.prepare throws if a Looper already exists, hence the check.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        outer.presenter.saveRegistration(outer.request, outer.loginType, outer.avatarUrl, outer.avatarFile);
    }
}
