package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.AuthCodeCountDown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.contract.FaceVerifyStepContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.LoginPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

/**
 * 手机号登录：短信验证码登录。未注册的号码转到完善资料页，需要人脸验证的转到 LoginAuthActivity。
 */
public class LoginPhoneActivity extends BaseMvpActivity implements FaceVerifyStepContract.FaceVerifyStepView {

    EditText loginphonePhone;
    EditText loginphoneAuthcode;
    Button loginphoneSendAuthcode;
    View loginphoneAuthcodeParent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loginphone;
    }

    @Override
    public final Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initData() {
        showBackTitleRes(R.string.login_phone);
        loginphonePhone = (EditText) findViewById(R.id.loginphone_phone);
        loginphoneAuthcode = (EditText) findViewById(R.id.loginphone_authcode);
        loginphoneSendAuthcode = (Button) findViewById(R.id.loginphone_send_authcode);
        loginphoneAuthcodeParent = findViewById(R.id.loginphone_authcode_parent);
        loginphoneSendAuthcode.setOnClickListener(v -> sendAuthcode());
        findViewById(R.id.loginphone_confirm).setOnClickListener(v -> confirm());
        LoginPhonePermissions.requestPermissions(this);
    }

    /**
     * Called by LoginPhonePermissions once phone state and storage are granted; the code login
     * needs nothing more, so the code section is shown either way.
     */
    void requestPermission() {
        loginphoneAuthcodeParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginPhonePermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    private String phone() {
        return loginphonePhone.getText().toString().trim();
    }

    private void sendAuthcode() {
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.showToastRes(this, R.string.error_phone_invalid);
            return;
        }
        ((LoginPresenter) presenter).sendSmsCode(new SmsCodeRequest(phone()));
    }

    private void confirm() {
        String code = loginphoneAuthcode.getText().toString().trim();
        if (TextUtils.isEmpty(phone()) || TextUtils.isEmpty(code)) {
            ToastUtils.showToastRes(this, R.string.error_phone_invalid);
            return;
        }
        showLoading(R.string.waitting);
        ((LoginPresenter) presenter).login(true, new LoginMobileRequest(phone(), code));
    }

    /**
     * An unregistered number: registration continues on PerfectInfoActivity with the number and
     * code.
     */
    @Override
    public final void showStepError(String mobile, String code) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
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
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showDialog() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideDialog() {
        dismissLoading();
        loginphoneAuthcode.setText("");
        loginphoneAuthcode.requestFocus();
        new AuthCodeCountDown(loginphoneSendAuthcode).start();
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onVerifyFailed(String error) {
        loginphonePhone.setText(error);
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
}
