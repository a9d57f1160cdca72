package com.meldatra.tmyl.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class WeixinPayObserver extends BaseObserver {

    private final PayPresenter presenter;

    public WeixinPayObserver(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        WeixinPayResult result = (WeixinPayResult) o;
        presenter.getView().hideProgress();
        if (result.isNeedPlugin()) {
            Context context = (Context) presenter.getView();
            PluginState state;
            if (AppUtils.isInstalled(context, result.getPluginPkgName())) {
                if (AppUtils.getVersionCode(context, result.getPluginPkgName())
                        < result.getPluginVersionCode()) {
                    state = PluginState.NEED_UPDATE;
                } else {
                    state = PluginState.NORMAL;
                }
            } else {
                state = PluginState.NOT_INSTALL;
            }

            switch (state) {
                case NOT_INSTALL:
                    presenter.getView().showWarning(result.getPluginUrl());
                    return;
                case NEED_UPDATE:
                    presenter.getView().showInfo(result.getPluginUrl());
                    return;
            }
            try {
                Context contextSrc = (Context) presenter.getView();
                ComponentName componentName = new ComponentName(result.getPluginPkgName(),
                        result.getPluginClsName());
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("dest_packagename", contextSrc.getPackageName());
                intent.putExtra("dest_classname",
                        PluginPayEntryActivity.class.getName());

                PayInfo data = new PayInfo();
                data.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                data.setWeixinPayResult(result);
                intent.putExtra("plugin_pay_data", data.toString());
                contextSrc.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                presenter.getView().showError(ex.getMessage());
            }
        } else {
            switch (result.getAlipayType()) {
                case WX_APP:
                    WXPayBean weChatBean = new com.google.gson.Gson().fromJson(
                            result.getInfo(), WXPayBean.class);
                    WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), weChatBean.getAppid());
                    PayHelper.InstanceHolder.getInstance().payWeChat((Context) presenter.getView(), weChatBean);
                    break;
                case WX_MINIAPP:
                    WXPayMiniProgramBean miniappBean = new com.google.gson.Gson().fromJson(
                            result.getInfo(), WXPayMiniProgramBean.class);
                    WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), miniappBean.getAppId());
                    PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram((Context) presenter.getView(), miniappBean);
                    break;
                case WX_H5:
                    PrefsHelper.SingletonHolder.getInstance().putString2("referer", result.getReferer());
                    presenter.getView().showToast(result.getInfo());
                    break;
                case WX_APP_CLIENT:
                    //发起这次支付的xml内容
                    String weixinUrl = result.getWxUrl();
                    String xmlStr = result.getXml();
                    OkHttpClient client = new OkHttpClient();
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xmlStr);
                    Request request = new Request.Builder().url(weixinUrl).method("POST", requestBody).build();
                    client.newCall(request).enqueue(new WxAppClientCallback(presenter, xmlStr));
                    break;
            }
        }
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showProgress();
    }
}
