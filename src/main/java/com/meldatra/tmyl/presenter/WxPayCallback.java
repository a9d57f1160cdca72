/*
 * Handles the server's answer to a WeChat pay order and starts the matching payment path. If the
 * answer asks for a plugin app, it checks whether that app is installed and recent enough. It then
 * either launches the app with the order data or sends the user to the plugin URL or to an install
 * or update dialog. Otherwise the pay type picks one of several paths: a WeChat mini program, the
 * WeChat app, UMS, a direct XML order post, or an H5 page. The view is cast to Context on these
 * paths, so it must be one.
 */
package com.meldatra.tmyl.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.ui.AppUtils;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

final class WxPayCallback extends BaseObserver {
    /**
     * Kept only so that isPlugin2 can be read later; that flag decides between the browser and a
     * dialog when the plugin is missing or out of date.
     */
    final PayRequest request;
    final VipListPayPresenter payPresenter;

    WxPayCallback(VipListPayPresenter payPresenter, final PayRequest payRequest) {
        this.payPresenter = payPresenter;
        this.request = payRequest;
    }

    @Override
    public void onNext(Object o) {
        WeixinPayResult result = (WeixinPayResult) o;
        if (result.isNeedPlugin()) {
            // Success is reported before any plugin check, so it is sent even when the user must
            // still install or update the plugin.
            payPresenter.getView().onPayRequestSuccess();
            Context context = (Context) payPresenter.getView();
            PluginState state;
            if (AppUtils.isInstalled(context, result.getPluginPkgName())) {
                int localVersionCode = AppUtils.getVersionCode(context, result.getPluginPkgName());
                // Example: an installed plugin at version 3 with a server version of 4 gives
                // NEED_UPDATE; at version 4 or above it gives NORMAL.
                if (localVersionCode < result.getPluginVersionCode()) {
                    state = PluginState.NEED_UPDATE;
                } else {
                    state = PluginState.NORMAL;
                }
            } else {
                state = PluginState.NOT_INSTALL;
            }

            switch (state) {
                case NORMAL:
                    try {
                        context = (Context) payPresenter.getView();
                        // Starts the plugin's named activity directly. The intent carries this
                        // app's package name and PluginPayEntryActivity as the dest_ extras, and
                        // the order wrapped in a PayInfo and turned into a string.
                        ComponentName componentName = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.putExtra("dest_packagename", context.getPackageName());
                        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                        PayInfo payInfo = new PayInfo();
                        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                        payInfo.setWeixinPayResult(result);
                        intent.putExtra("plugin_pay_data", payInfo.toString());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        payPresenter.getView().onPayRequestFailed(e.getMessage());
                    }
                    break;
                case NOT_INSTALL:
                    // Requests with isPlugin2 open the plugin URL in an external browser; all
                    // others show a dialog with the server's install tips.
                    if (request.isPlugin2()) {
                        BrowserNavigator.openExternalUrl((Context) payPresenter.getView(), result.getPluginUrl());
                    } else {
                        payPresenter.getView().showPluginInstallDialog(result.getPluginUrl(), result.getPluginInstallTips());
                    }
                    break;
                case NEED_UPDATE:
                    if (request.isPlugin2()) {
                        BrowserNavigator.openExternalUrl((Context) payPresenter.getView(), result.getPluginUrl());
                    } else {
                        payPresenter.getView().showPluginUpdateDialog(result.getPluginUrl(), result.getPluginUpdateTips());
                    }
                    break;
            }
        } else {
            // Path without a plugin: the pay type decides how the order in the result is carried
            // out.
            switch (result.getAlipayType()) {
                case WX_MINIAPP://微信小程序支付
                    payPresenter.getView().onPayRequestSuccess();
                    com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                    // The info field is parsed as mini-program JSON, and the WeChat helper is set
                    // up with its app id before the payment call.
                    WXPayMiniProgramBean wxPayBean = jsonParser.fromJson(result.getInfo(), WXPayMiniProgramBean.class);
                    WeChatHelper.InstanceHolder.getInstance().init((Context) payPresenter.getView(), wxPayBean.getAppId());
                    PayHelper.InstanceHolder.getInstance();
                    PayHelper.payWeChatMiniProgram((Context) payPresenter.getView(), wxPayBean);
                    break;
                case WX_APP://普通微信支付
                    payPresenter.getView().onPayRequestSuccess();
                    com.google.gson.Gson jsonParser2 = new com.google.gson.Gson();
                    // Same steps as the mini-program case, but the JSON maps to WXPayBean, whose
                    // app id getter is getAppid.
                    WXPayBean wxPayBean2 = jsonParser2.fromJson(result.getInfo(), WXPayBean.class);
                    WeChatHelper.InstanceHolder.getInstance().init((Context) payPresenter.getView(), wxPayBean2.getAppid());
                    PayHelper.InstanceHolder.getInstance();
                    PayHelper.payWeChat((Context) payPresenter.getView(), wxPayBean2);
                    break;
                case WX_MINIAPP3:
                    payPresenter.getView().onPayRequestSuccess();
                    PayHelper.InstanceHolder.getInstance();
                    // The "01" argument is passed as given, together with the order's app pay
                    // request serialized by fastjson and a WxMiniAppCallback tied to this
                    // observer.
                    PayHelper.payUms((Context) payPresenter.getView(), "01"
                            , JSON.toJSONString(result.getSdkOrderResp().getAppPayRequest())
                            , new WxMiniAppCallback(this));
                    break;
                case WX_APP_CLIENT://微信sdk下单
                    // This case does not call onPayRequestSuccess. It posts the server-given XML
                    // to the server-given URL through OkHttp's asynchronous enqueue and leaves the
                    // reply to VipListWxAppClientCallback, which also receives the XML.
                    String wxUrl = result.getWxUrl();
                    String xml = result.getXml();
                    OkHttpClient client = new OkHttpClient();
                    RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
                    client.newCall(new Request.Builder().url(wxUrl).method("POST", body).build())
                            .enqueue(new VipListWxAppClientCallback(payPresenter, xml));
                    break;
                case WX_H5://微信h5支付
                    payPresenter.getView().onPayRequestSuccess();
                    // The referer from the result is saved in preferences under "referer" before
                    // the info is opened as a pay page.
                    PrefsHelper.SingletonHolder.getInstance().putString2("referer", result.getReferer());
                    payPresenter.getView().openPayPage(result.getInfo());
                    break;
                // Any other pay type is ignored, so the view receives neither a success nor a
                // failure call.
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(ApiException e) {
        payPresenter.getView().onPayRequestFailed(e.message);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Tells the view the request has started, before any result or failure arrives.
        payPresenter.getView().onPayRequestStart();
    }

}
