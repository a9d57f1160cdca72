package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.contract.FaceVerifyStepContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.LoginPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

/**
 * 一键注册/登录：本机号码认证取得 token 后由服务端登录；未注册的号码转到完善资料页，
 * 不能一键认证时可改用手机号登录。
 */
public class RegisterOnekeyActivity extends BaseMvpActivity implements FaceVerifyStepContract.FaceVerifyStepView {

    private TextView registerOnekeyPhone;
    private TextView registerOnekeyLogin;
    private String simPhone;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_registeronekey;
    }

    @Override
    public final Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public final void initData() {
        hideActionBar();
        registerOnekeyPhone = (TextView) findViewById(R.id.registeronekey_phone);
        registerOnekeyLogin = (TextView) findViewById(R.id.registeronekey_login);
        registerOnekeyLogin.setOnClickListener(v -> {
            showLoading(R.string.waitting);
            ((LoginPresenter) presenter).login(false, new LoginMobileRequest(simPhone, ""));
        });
        findViewById(R.id.registeronekey_other).setOnClickListener(v -> openActivity(LoginPhoneActivity.class));
        RegisterOnekeyPermissions.requestPermissions(this);
    }

    void requestPermission() {
        ((LoginPresenter) presenter).initAuth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RegisterOnekeyPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * initAuth reports the SIM's number through this callback.
     */
    @Override
    public final void onVerifyFailed(String phone) {
        simPhone = phone;
        registerOnekeyPhone.setText(phone);
    }

    /**
     * initAuth calls this when the network does not allow one-key auth.
     */
    @Override
    public final void showLoading() {
        registerOnekeyLogin.setEnabled(false);
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showStepError(String mobile, String code) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "onekey");
        bundle.putString("mobile", mobile);
        bundle.putString("code", code);
        openActivityWithBundle(PerfectInfoActivity.class, bundle);
    }

    @Override
    public final void showVerifyResult(FaceVerifyResponse response) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", response);
        openActivityWithBundle(LoginAuthActivity.class, bundle);
    }

    @Override
    public final void onEmpty() {
        dismissLoading();
        BrowserNavigator.goToAnchorRecruitOrMain(this);
        finish();
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onUploadFailed(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onTimeout(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showDialog() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideDialog() {
        dismissLoading();
    }
}
