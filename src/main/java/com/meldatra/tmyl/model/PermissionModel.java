package com.meldatra.tmyl.model;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.view.widget.dialog.PermissionAgreeDialog;

/**
 * Privacy consent before login, and the one-key match requests.
 */
public class PermissionModel implements BaseModel {

    public static final class Holder {
        private static final PermissionModel instance = new PermissionModel();

        public static PermissionModel getInstance() {
            return instance;
        }
    }

    public SAPI apiService = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    public void showPermissionDialog(Context context, PermissionAgreeDialog.AgreeListener agreeListener) {
        if (AppChannelUtil.isPrivacyAgreed()) {
            agreeListener.onAgree();
            return;
        }
        PermissionAgreeDialog dialog = new PermissionAgreeDialog(context);
        dialog.agreeListener = agreeListener;
        dialog.show();
    }

    public void oneKeyMatch(BaseObserver<OneKeyMatchResponse> observer) {
        apiService.oneKeyMatch()
                .compose(RxTransformers.<OneKeyMatchResponse>applySchedulers())
                .subscribe(observer);
    }

    public void cancelOneKeyMatch(BaseObserver<Object> observer) {
        apiService.cancelOneKeyMatch()
                .compose(RxTransformers.<Boolean>applySchedulers())
                .subscribe(observer);
    }
}
