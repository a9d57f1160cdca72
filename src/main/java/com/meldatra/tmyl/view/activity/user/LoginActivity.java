/*
 * Runs the login screen, which has a WeChat button, a phone button, a privacy checkbox and two
 * policy links. Both login buttons first check the privacy state, then ask PermissionModel to show
 * a permission dialog, and they continue only from its onAgree callback. The WeChat path makes two
 * network calls through WxPresenter's model: a config request started from onAgree, and a code
 * exchange started when a WeChatLoginEvent arrives. The FaceVerifyView callbacks below handle the
 * outcomes and move on to verification, profile completion or the next screen.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;
import com.meldatra.tmyl.contract.FaceVerifyContract;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.model.PermissionModel;
import com.meldatra.tmyl.model.WxLoginModel;
import com.meldatra.tmyl.presenter.WxPresenter$1;
import com.meldatra.tmyl.presenter.WxPresenter$2;
import com.meldatra.tmyl.presenter.WxPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.widget.dialog.PermissionAgreeDialog;
import com.meldatra.tmyl.view_v2.activity.V2LoginPhoneActivity;

public class LoginActivity extends BaseMvpActivity implements FaceVerifyContract.FaceVerifyView {

    @BindView(R.id.login_wechat)
    Button loginWechat;
    @BindView(R.id.login_phone)
    Button loginPhone;
    @BindView(R.id.login_privacy)
    CheckBox loginPrivacy;

    /**
     * Must stay a WxPresenter, because onWeChatLogin and the WeChat click handler cast presenter
     * to that type.
     */
    @Override
    public final Presenter createPresenter() {
        return new WxPresenter();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Subscribes this activity to WeChat login events; each event carries the code that
     * onWeChatLogin exchanges.
     */
    @Override
    public final void initViews() {
        EventBusHelper.subscribe(this, WeChatLoginEvent.class, this::onWeChatLogin);
    }

    /**
     * Restores the checkbox from the stored privacy-agreed flag.
     */
    @Override
    public final void initData() {
        loginPrivacy.setChecked(AppChannelUtil.isPrivacyAgreed());
    }

    /**
     * Exchanges the WeChat code for a login. The request is bound to the view's lifecycle through
     * RxTransformers.bindLifecycle, and its outcome goes to WxPresenter$2.
     */
    private void onWeChatLogin(WeChatLoginEvent event) throws Exception {
        WxPresenter wxPresenter = (WxPresenter) presenter;
        String code = event.getCode();
        // the WeChat config has to be loaded before the login code can be exchanged
        if (wxPresenter.wxConfig == null) {
            // Reports the failure through the view callback, so loading and any dialog are cleared
            // the same way as for other failures.
            wxPresenter.getView().onVerifyFailed("wechat data get error");
            return;
        }
        WxLoginModel model = wxPresenter.model;
        LoginWxRequest request = new LoginWxRequest(code, wxPresenter.wxConfig.getAppId());
        model.api.loginWx(request).compose(RxTransformers.bindLifecycle((LifecycleProvider) wxPresenter.getView())).subscribe(new WxPresenter$2(wxPresenter));
    }

    @OnClick
    public void onViewClicked(View view) {
        // Both login cases use the same gate. The toast appears, with no navigation, only when the
        // stored flag is true and the checkbox is unchecked. In every other state the permission
        // dialog is shown, for example when the flag is false and the box is unchecked.
        switch (view.getId()) {
            case R.id.login_wechat:
                if ((AppChannelUtil.isPrivacyAgreed() && !loginPrivacy.isChecked())) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(LoginActivity.this, R.string.hint_please_agree_privacy);
                } else {
                    PermissionModel.Holder.getInstance().showPermissionDialog(this, new PermissionAgreeDialog.AgreeListener() {
                        @Override
                        public void onAgree() {
                            // Only the config request starts here; showWxConfig is where
                            // WeChatHelper is initialised and the login request is sent.
                            WxPresenter wxPresenter = (WxPresenter) presenter;
                            wxPresenter.model.api.wxConfig(new BaseRequest()).compose(RxTransformers.bindLifecycle((LifecycleProvider) wxPresenter.getView()))
                                    .subscribe(new WxPresenter$1(wxPresenter));
                        }
                    });
                }
                break;
            case R.id.login_phone:
                if ((AppChannelUtil.isPrivacyAgreed() && !loginPrivacy.isChecked())) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(LoginActivity.this, R.string.hint_please_agree_privacy);
                } else {
                    PermissionModel.Holder.getInstance().showPermissionDialog(this, new PermissionAgreeDialog.AgreeListener() {
                        @Override
                        public void onAgree() {
                            // Ticks the checkbox, so a later tap on either login button passes the
                            // privacy gate.
                            loginPrivacy.setChecked(true);
                            AppActivityReporter.Holder.getInstance().requestMobileReg();
                            // AppConfig.isRegPageV3 chooses which of the two phone-login screens
                            // opens.
                            openActivity(AppConfig.isRegPageV3() ? V2LoginPhoneActivity.class : LoginPhoneActivity.class);
                        }
                    });
                }
                break;

            case R.id.login_privacy_tv:
                PrivacyActivity.start(this, Privacy.Privacy);
                break;
            case R.id.login_privacy2_tv:
                PrivacyActivity.start(this, Privacy.Register);
                break;
        }
    }

    /**
     * Confirming needs Alipay to be installed, otherwise only a toast is shown. When it is
     * installed, the response is passed to LoginAuthActivity as a Serializable under the key data.
     */
    @Override
    public final void showVerifyResult(final FaceVerifyResponse response) {
        dismissLoading();
        DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint)
                , getString(R.string.hint_device_diff), getString(R.string.cancel), getString(R.string.go_auth), view -> {
                    if (!AppUtils.isAlipayInstalled(LoginActivity.this)) {
                        DialogManager.dismissDialog();
                        ToastUtils.showToastRes(LoginActivity.this, R.string.hint_please_install_alipay);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", response);
                        openActivityWithBundle(LoginAuthActivity.class, bundle);
                    }
                }
        );
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    /**
     * Overrides a separate callback but shows the same waiting text as showLoading.
     */
    @Override
    public final void showLoginLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onVerifyFailed(String msg) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, msg);
    }

    /**
     * An empty result skips profile completion and leaves navigation to BrowserNavigator.
     */
    @Override
    public final void onEmpty() {
        dismissLoading();
        BrowserNavigator.goToAnchorRecruitOrMain(this);
    }

    /**
     * Passes the WeChat user info to PerfectInfoActivity as wxData, with loginType set to wechat.
     */
    @Override
    public final void showUserInfo(UserInfoBean userInfoBean) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "wechat");
        bundle.putSerializable("wxData", userInfoBean.getUserInfo());
        openActivityWithBundle(PerfectInfoActivity.class, bundle);
    }

    /**
     * Initialises WeChatHelper with the returned app id before the login request is sent through
     * that same instance.
     */
    @Override
    public final void showWxConfig(WxConfigResponse response) {
        dismissLoading();
        WeChatHelper.InstanceHolder.getInstance().init(this, response.getAppId());
        WeChatHelper.InstanceHolder.getInstance().sendLoginRequest(this);
    }

    @Override
    public final void onWxConfigFailed(String msg) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, msg);
    }
}
