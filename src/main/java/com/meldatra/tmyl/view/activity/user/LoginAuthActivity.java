package com.meldatra.tmyl.view.activity.user;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.FaceVerifyScene;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

/**
 * 登录前的人脸验证：extra "data" 是服务端给的 FaceVerifyResponse。先在 H5 页完成认证，
 * 回到本页（或点"已完成"）时向服务端查询结果，通过即登录。
 */
public class LoginAuthActivity extends BaseActivity {

    private FaceVerifyResponse response;

    private io.reactivex.disposables.Disposable queryDisposable;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_loginauth;
    }

    @Override
    public final void initData(android.os.Bundle savedInstanceState) {
        showBackTitleRes(R.string.go_auth);
        response = (FaceVerifyResponse) getIntent().getSerializableExtra("data");
        findViewById(R.id.loginauth_go).setOnClickListener(v -> BrowserNavigator.openFaceAuthH5(this, response.getCertifyUrl()));
        findViewById(R.id.loginauth_done).setOnClickListener(v -> queryResult());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        queryResult();
    }

    @Override
    public void onDestroy() {
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
        super.onDestroy();
    }

    private void queryResult() {
        FaceVerifyRequest request = new FaceVerifyRequest(FaceVerifyScene.NORMAL);
        request.setCertifyId(response.getCertifyId());
        request.setUid(response.getUid());
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).faceVerQueryLogin(request)
                .compose(RxTransformers.bindLifecycle(null))
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        queryDisposable = d;
                        showLoading(R.string.waitting);
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        dismissLoading();
                        UserManager.InstanceHolder.getInstance().login(userInfoBean);
                        BrowserNavigator.goToAnchorRecruitOrMain(LoginAuthActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast(LoginAuthActivity.this, e.message);
                    }
                });
    }
}
