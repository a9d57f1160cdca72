/*
 * Routes the server's pay-order answer, a WeixinPayResult, to the matching payment path on the
 * PayPresenter3 view. onSubscribe and onFailure report the start and failure of the request.
 * onNext first checks whether a separate plugin app is needed by comparing its installed version
 * code with the required one. It then asks the view to install or update the plugin, or launches
 * the plugin's activity with the order data. Without a plugin, the alipay type chooses an H5 page,
 * the WeChat app or mini-program SDK, a payUms call, or a two-step flow. That flow posts order XML
 * to a URL and sends the resulting prepay id back through the model's API before it opens WeChat
 * app payment.
 */
package com.meldatra.tmyl.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.comm.lib.app.AppContext;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.ThreadUtils;
import com.google.gson.Gson;
import com.meldatra.tmyl.api.ResponseReader;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.listener.Callback2;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import fr.arnaudguyon.xmltojson.XmlToJson;
import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.text.TextUtils;

import java.io.IOException;

public final class WeixinObserver extends BaseObserver {
    /**
     * Callbacks go through this to reach the view and, in the WX_APP_CLIENT flow, the model's api.
     */
    final PayPresenter3 presenter;

    public WeixinObserver(PayPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException e) {
        // The error text carried by the ApiException goes to the view unchanged.
        presenter.getView().onPayRequestFailed(e.message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Fires when the request subscribes, before any result arrives.
        presenter.getView().onPayRequestStart();
    }

    @Override
    public void onNext(Object object) {
        // The cast assumes the request emits a WeixinPayResult; any other type throws
        // ClassCastException here.
        WeixinPayResult payResult = (WeixinPayResult) object;

        // 1. 需要插件
        if (payResult.isNeedPlugin()) {
            // Success is reported before the plugin check, so the view leaves its request state
            // even when it then shows an install or update dialog.
            presenter.getView().onPayRequestSuccess();
            Context mContext = (Context) presenter.getView();

            //是否存在插件
            boolean existPlugin = AppUtils.isInstalled(mContext, payResult.getPluginPkgName());
            PluginState pluginState;
            if (existPlugin) {  //当前用户已经安装了插件
                // Example: installed version 3 with required version 4 gives NEED_UPDATE;
                // installed version 4 or higher gives NORMAL.
                int localVersion = AppUtils.getVersionCode(mContext, payResult.getPluginPkgName());
                if (localVersion < payResult.getPluginVersionCode()) {  //程序需要更新插件
                    pluginState = PluginState.NEED_UPDATE;
                } else {
                    pluginState = PluginState.NORMAL;
                }
            } else {  //程序未安装必要的插件
                pluginState = PluginState.NOT_INSTALL;
            }

            // 如果没有安装更新插件, 则需要在安装之后, 再开始
            switch (pluginState) {
                case NOT_INSTALL: {
                    // Payment stops here. The view receives the plugin URL and the install tip
                    // text.
                    presenter.getView().showPluginInstallDialog(payResult.getPluginUrl(), payResult.getPluginInstallTips());
                    break;
                }
                case NEED_UPDATE: {
                    presenter.getView().showPluginUpdateDialog(payResult.getPluginUrl(), payResult.getPluginUpdateTips());
                    break;
                }
                case NORMAL: {
                    try {
                        Context context = (Context) presenter.getView();
                        // The plugin activity is addressed explicitly, by package and class name
                        // taken from the server result.
                        ComponentName componentName = new ComponentName(payResult.getPluginPkgName(), payResult.getPluginClsName());
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        // These extras tell the plugin which package and activity to return to,
                        // and the order is passed as the string from PayInfo.toString().
                        intent.putExtra("dest_packagename", context.getPackageName());
                        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                        PayInfo payInfo = new PayInfo();
                        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                        payInfo.setWeixinPayResult(payResult);
                        intent.putExtra("plugin_pay_data", payInfo.toString());
                        context.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unresolvable component or a failed start is caught here and reported
                        // as a request failure.
                        presenter.getView().onPayRequestFailed(e.getMessage());
                    }
                    break;
                }

            }

            // Plugin flows end here; the direct-payment switch below runs only when no plugin is
            // needed.
            return;
        }


        // 2. 直接进行支付操作
        switch (payResult.getAlipayType()) {
            case WX_H5: {
                presenter.getView().onPayRequestSuccess();
                // The server-supplied referer is saved under the key referer before the H5 page
                // named by info is opened.
                PrefsHelper.SingletonHolder.getInstance().putString2("referer", payResult.getReferer());
                presenter.getView().openPayPage(payResult.getInfo());
                break;
            }


            case WX_APP: {
                presenter.getView().onPayRequestSuccess();
                // info carries JSON with the app payment parameters. The WeChat helper is
                // initialised with its appid before PayHelper starts the payment.
                WXPayBean weChatPayBean = new Gson().fromJson(payResult.getInfo(), WXPayBean.class);
                WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), weChatPayBean.getAppid());
                PayHelper.InstanceHolder.getInstance().payWeChat((Context) presenter.getView(), weChatPayBean);
                break;
            }


            case WX_MINIAPP: {
                presenter.getView().onPayRequestSuccess();
                // Same pattern as WX_APP, but info maps onto the mini-program bean and its appId.
                WXPayMiniProgramBean ndaWeChatPay = new Gson().fromJson(payResult.getInfo(), WXPayMiniProgramBean.class);
                WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), ndaWeChatPay.getAppId());
                PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram((Context) presenter.getView(), ndaWeChatPay);
                break;
            }

            case WX_APP_CLIENT: { // 微信app支付, 需要先请求下单再由服务端获取支付参数
                // The request XML and the target URL both come from the server result. The XML is
                // held final so the response handler can parse it again for the order number.
                final String xml = payResult.getXml();
                String url = payResult.getWxUrl();

                // A new OkHttpClient is built for each payment and the call runs asynchronously.
                // In this branch onPayRequestSuccess is sent only after the second server call
                // succeeds.
                OkHttpClient mOkHttpClient = new OkHttpClient();
                final RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
                Request request = new Request.Builder().url(url).method("POST", requestBody).build();
                mOkHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // OkHttp reports failure off the main thread, so the view update is posted
                        // to the main handler.
                        ThreadUtils.getMainHandler().post(() -> showError(e));
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        // ResponseReader reads the body and passes handleXmlResponse either the
                        // text or the read error.
                        ResponseReader.readThenPost(response, (body, error) -> handleXmlResponse(response, body, error, xml));
                    }

                    private void showError(IOException e) {
                        presenter.getView().onPayRequestFailed(e.getMessage());
                    }

                    private void handleXmlResponse(Response response, String body, IOException error, String xml) {
                        // An HTTP error status skips parsing and reports the response message. A
                        // body-read error is rethrown into the catch below.
                        if (response.isSuccessful()) {
                            try {
                                if (error != null) throw error;
                                final String xmlResponse = body;
                                Logger.i("response.code()==" + response.code());
                                Logger.i("xml result--->" + xmlResponse);
                                // The XML reply is converted to JSON so that Gson can map it onto
                                // WxPayXmlResBean. Only result_code, prepay_id and return_msg are
                                // read from it.
                                XmlToJson xmlToJson = new XmlToJson.Builder(xmlResponse).build();
                                Logger.i("json result--->" + xmlToJson.toString());
                                WxPayXmlResBean wxPayXmlResBean = new Gson().fromJson(xmlToJson.toString(), WxPayXmlResBean.class);
                                // Only result_code SUCCESS continues; any other value shows the
                                // reply's return_msg as the failure.
                                if (TextUtils.equals(wxPayXmlResBean.getXml().getResult_code(), "SUCCESS")) {
                                    // The original request XML is parsed too, to recover
                                    // out_trade_no as the order id.
                                    XmlToJson xmlRequest = new XmlToJson.Builder(xml).build();
                                    String jsonStr = xmlRequest.toString();
                                    Logger.i("json result--->" + jsonStr);
                                    WxPayXmlRequestBean wxPayXmlRequestBean = new Gson().fromJson(jsonStr, WxPayXmlRequestBean.class);
                                    WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                                    wxPayAppClientResult.setPrepayId(wxPayXmlResBean.getXml().getPrepay_id());
                                    wxPayAppClientResult.setTradeType("APP");
                                    wxPayAppClientResult.setOrderId(wxPayXmlRequestBean.getXml().getOut_trade_no());
                                    // A fixed trade type, the package name and this app's
                                    // signature are sent back to the server with the prepay id and
                                    // order id.
                                    wxPayAppClientResult.setPkgName("com.mxehvn");
                                    wxPayAppClientResult.setPkgSign(AppUtils.getAppSignature(AppContext.application));
                                    // This is the second server call. Binding to the activity
                                    // lifecycle needs the view to be a LifecycleProvider, and it
                                    // ends the subscription along with that activity.
                                    presenter.model.api.wxPayAppClientResult(wxPayAppClientResult)
                                            .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) presenter.getView()))
                                            .subscribe(new BaseObserver() {
                                                // Left empty, so this second request sends the view
                                                // no extra start callback.
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(Object object) {
                                                    // The server answer again carries WX app payment
                                                    // JSON in info, and it is handled the same way as in
                                                    // the WX_APP case.
                                                    WeixinPayResult payResult = (WeixinPayResult) object;
                                                    presenter.getView().onPayRequestSuccess();
                                                    WXPayBean weChatPayBean = new Gson().fromJson(payResult.getInfo(), WXPayBean.class);
                                                    WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), weChatPayBean.getAppid());
                                                    PayHelper.InstanceHolder.getInstance().payWeChat((Context) presenter.getView(), weChatPayBean);
                                                }

                                                @Override
                                                public void onFailure(ApiException e) {
                                                    presenter.getView().onPayRequestFailed(e.message);
                                                }
                                            });

                                } else {
                                    presenter.getView().onPayRequestFailed(wxPayXmlResBean.getXml().getReturn_msg());
                                }
                            } catch (IOException e) {
                                // Receives the rethrown body-read error and reports its message.
                                presenter.getView().onPayRequestFailed(e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text null instead of passing null to the view.
                            presenter.getView().onPayRequestFailed("" + response.message());
                        }

                    }
                });
                break;
            }


            case WX_MINIAPP3: {
                presenter.getView().onPayRequestSuccess();
                // The order request from sdkOrderResp is serialised with fastjson and passed to
                // payUms with the literal 01 and an empty Callback2.
                PayHelper.InstanceHolder.getInstance().payUms((Context) presenter.getView(),"01",JSON.toJSONString(payResult.getSdkOrderResp().getAppPayRequest()), new Callback2() {
                });

                break;
            }

        }

    }
}
