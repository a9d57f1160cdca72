/*
 * Shows the task center: phone-binding status, a WeChat binding entry, a link to the sign-in
 * screen and a coin-exchange placeholder. Binding WeChat is a chain. The tap first makes sure a
 * WeChat app id exists, either stored in preferences or fetched from the config API. showToast
 * then starts a WeChat login with that id. The login result arrives as a WeChatLoginEvent, and
 * bindWeChat sends the code and app id to the bind API. showEmpty shows the bind-success message.
 * onResume refreshes the phone row each time the screen returns.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;
import com.meldatra.tmyl.contract.ChatSettingContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.model.ApiPresenter7;
import com.meldatra.tmyl.presenter.WxConfigPresenter;
import com.meldatra.tmyl.presenter.BindWxCallback;
import com.meldatra.tmyl.presenter.WxConfigCallback;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseMvpActivity implements ChatSettingContract.View2 {
    @BindView(R.id.taskcenter_img)
    ImageView taskcenterImg;
    @BindView(R.id.taskcenter_getcoin)
    TextView taskcenterGetcoin;
    @BindView(R.id.taskcenter_bindphone)
    TextView taskcenterBindphone;
    @BindView(R.id.taskcenter_login_look)
    TextView taskcenterLoginLook;
    @BindView(R.id.taskcenter_phone)
    TextView taskcenterPhone;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_taskcenter;
    }

    @Override
    public final Presenter createPresenter() {
        return new WxConfigPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.taskcenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty mobile shows the "bind now" label with a blank number. Otherwise the
        // number is shown and marked bound.
        String mobile = UserManager.InstanceHolder.getInstance().userInfo.getMobile();
        if (TextUtils.isEmpty(mobile)){
            taskcenterBindphone.setText(R.string.bind_rightnow);
            taskcenterPhone.setText("");
        }else {
            taskcenterBindphone.setText(R.string.binded);
            taskcenterPhone.setText(mobile);
        }
    }

    @Override
    public final void initViews() {
        //绑定微信的ID
        EventBusHelper.subscribe(this, WeChatLoginEvent.class, this::bindWeChat);
    }

    /**
     * Pairs the login code from the event with the app id stored in preferences; a missing id
     * becomes "". BindWxCallback handles the reply.
     */
    private void bindWeChat(WeChatLoginEvent event) throws Exception {
            WxConfigPresenter wxConfigPresenter = (WxConfigPresenter) presenter;
            String code = event.getCode();
            String appId = PrefsHelper.SingletonHolder.getInstance().getString("WECHAT_APPID", "");
            ApiPresenter7 model = wxConfigPresenter.model;
            LoginWxRequest request = new LoginWxRequest(code, appId);
            model.api.bindWx(request)
                    .compose(RxTransformers.bindLifecycle((LifecycleProvider) wxConfigPresenter.getView()))
                    .subscribe(new BindWxCallback(wxConfigPresenter));
    }

    @OnClick({R.id.taskcenter_img, R.id.taskcenter_getcoin, R.id.taskcenter_bindphone, R.id.taskcenter_bindwx, R.id.taskcenter_login_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The image accepts taps but does nothing.
            case R.id.taskcenter_img:
                break;
            case R.id.taskcenter_getcoin:
                //金币兑换
                DialogManager.getDialog();
                ToastUtils.showToastRes(this, R.string.coming_soon);
                break;
            case R.id.taskcenter_bindphone:
                //跳转到绑定手机页面
                String mobile = UserManager.InstanceHolder.getInstance().userInfo.getMobile();
                // Opens the bind-phone screen only when no number is bound yet.
                if (TextUtils.isEmpty(mobile)) {
                    openActivity(BindPhoneActivity.class);
                }
                break;
            case R.id.taskcenter_bindwx:
                //绑定微信数据
               if (TextUtils.isEmpty(UserManager.InstanceHolder.getInstance().userInfo.getWxOpenid())) {
                   // Reached only when the user has no WeChat openid.
                   WxConfigPresenter wxConfigPresenter = (WxConfigPresenter) presenter;
                   String mAppId = PrefsHelper.SingletonHolder.getInstance().getString("WECHAT_APPID", "");
                   // With no stored app id, the config API is called first, and WxConfigCallback
                   // handles its reply.
                   if (TextUtils.isEmpty(mAppId)) {
                       ((ApiPresenter7) wxConfigPresenter.model).api.wxConfig(new BaseRequest())
                               .compose(RxTransformers.bindLifecycle((LifecycleProvider) wxConfigPresenter.getView()))
                               .subscribe(new WxConfigCallback(wxConfigPresenter));
                   } else {
                       // showToast here does not show a toast: it receives the app id and starts
                       // the WeChat login.
                       wxConfigPresenter.getView().showToast(mAppId);
                   }
                }else  {
                   // An existing openid means WeChat is already bound, so only a hint is shown.
                   DialogManager.getDialog();
                   ToastUtils.showToastRes(this, R.string.hint_has_bindwx);
               }
               break;
            case R.id.taskcenter_login_look:
                openActivity(SignInActivity.class);
                break;
        }
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showToast(String text) {
        dismissLoading();
        // The text is treated as the WeChat app id. The helper is initialised with it before the
        // login request is sent, and the result comes back as a WeChatLoginEvent.
        WeChatHelper.InstanceHolder.getInstance().init(this, text);
        WeChatHelper.InstanceHolder.getInstance().sendLoginRequest(this);
    }

    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showSaveError(String error) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showEmpty() {
        dismissLoading();
        DialogManager.getDialog();
        // Shows the bind-success message once the presenter reports this state.
        ToastUtils.showToastRes(this, R.string.bind_success);
    }
}
