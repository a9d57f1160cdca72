/*
 * Drives the coin purchase screen: it loads the coin list, asks the server for a payment order
 * through the model's api, and routes the server's answer to one payment channel. The channels are
 * the Alipay app helper, the FenteNix SDK, an H5 page, the WeChat SDK or mini program, an external
 * plugin app, UMS, or a direct XML order post whose prepay id is reported back to the server. Each
 * server request follows the same pattern: onSubscribe tells the view the request started, onNext
 * dispatches, and onFailure reports the message. The view is cast to Context, Activity and
 * LifecycleProvider, so it must be an Activity that also implements LifecycleProvider. The
 * retryCount field carries state between plugin download attempts.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.comm.lib.app.AppContext;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.ThreadUtils;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.google.gson.Gson;
import com.meldatra.tmyl.api.ResponseReader;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.CoinProductVO;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.contract.CoinsContract;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.listener.Callback2;
import com.meldatra.tmyl.model.ApiPresenter21;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import fr.arnaudguyon.xmltojson.XmlToJson;

public final class PayPresenter2 extends BasePresenter<CoinsContract.View2, ApiPresenter21>
        implements CoinsContract.Model {
    /**
     * Counts failed plugin downloads in a row; it is reset to 0 after a finished download or once
     * the retry limit is passed, so the next downloadPlugin call starts from zero.
     */
    int retryCount = 0;

    /**
     * Supplies the ApiPresenter21 whose api field serves every server request made by this
     * presenter.
     */
    @Override
    public final BaseModel createModel() {
        return new ApiPresenter21();
    }

    /**
     * The view gets onCoinsLoadStart when the request is subscribed, then onCoinsLoaded with the
     * response or onCoinsLoadFailed with the error message.
     */
    public final void loadCoins(PayEntry payEntry) {
        ApiPresenter21 model = this.model;
        ListCoinsRequest request = new ListCoinsRequest(payEntry);
        model.api.getCoinsList(request)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onNext(Object obj) {
                        // BaseObserver hands over an untyped Object, so this cast relies on
                        // getCoinsList emitting a ListCoinsResponse.
                        ListCoinsResponse listCoinsResponse = (ListCoinsResponse) obj;
                        PayPresenter2.this.getView()
                                .onCoinsLoaded(listCoinsResponse);
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        PayPresenter2.this.getView()
                                .onCoinsLoadStart();
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        PayPresenter2.this.getView().onCoinsLoadFailed(apiException.message);
                    }
                });
    }

    /**
     * Scans in list order and returns the first product whose isSelect() is true. With flags
     * [false, true, true] it returns the second item. It returns null for an empty list or when
     * nothing is selected, so callers must check for null. A null list throws
     * NullPointerException.
     */
    public static CoinProductVO getSelectedCoin(List<CoinProductVO> list) {
        for (CoinProductVO next : list) {
            if (next.isSelect()) {
                return next;
            }
        }
        return null;
    }

    /**
     * Dispatches on the returned Alipay type: ALIPAY_APP hands the pay detail to the Alipay helper
     * and gets its outcome through handleAlipayResult. ALIPAY_AIBEI starts the FenteNix SDK and
     * gets its outcome through handleAibeiResult. ALIPAY_H5 opens the pay detail as a page. Any
     * other type stops after onPayRequestSuccess.
     */
    public final void payByAlipay(PayRequest payRequest) {
        this.model.api.alipay(payRequest)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onNext(Object obj) {
                        AlipayResult alipayResult = (AlipayResult) obj;
                        // Sent before the dispatch, so it means only that the server created an
                        // order; for the app and FenteNix channels, the payment outcome arrives
                        // later through onPaySuccess or onPayNotCompleted.
                        PayPresenter2.this.getView()
                                .onPayRequestSuccess();
                        switch (alipayResult.getAlipayType()) {
                            case ALIPAY_APP:
                                PayHelper.InstanceHolder.getInstance().payAlipay(
                                        (Context) PayPresenter2.this.getView(),
                                        alipayResult.getPayDetail(), result -> PayPresenter2.this.handleAlipayResult(result));
                                return;
                            case ALIPAY_AIBEI:
                                // FenteNix is initialised with the order's app id before each
                                // payment, and the same id goes into the parameter string; transid
                                // T1 and appid A2 give "transid=T1&appid=A2".
                                FenteNix.init((Activity) PayPresenter2.this.getView(),
                                        alipayResult.getAbAppid(), null);
                                FenteNix.startPay((Activity) PayPresenter2.this.getView(),
                                        String.format("transid=%s&appid=%s",
                                                alipayResult.getAbTransid(),
                                                alipayResult.getAbAppid()),
                                        401, (resultCode, signValue, resultInfo) -> PayPresenter2.this.handleAibeiResult(resultCode, signValue, resultInfo));
                                return;
                            case ALIPAY_H5:
                                PayPresenter2.this.getView()
                                        .openPayPage(alipayResult.getPayDetail());
                                return;
                            default:
                                return;
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        PayPresenter2.this.getView()
                                .onPayRequestStart();
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        PayPresenter2.this.getView()
                                .onPayRequestFailed(apiException.message);
                    }
                });
    }

    /**
     * Takes one of two paths. When the server says a plugin is needed, the installed plugin app
     * takes the payment. Otherwise the result type picks SDK app pay, H5, UMS, mini program or a
     * client-side XML order. onPayRequestSuccess is sent right away on every path except
     * WX_APP_CLIENT, where it waits for the server to accept the reported prepay id.
     */
    public final void payByWxpay(PayRequest payRequest) {
        this.model.api.wxpay(payRequest)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onNext(Object obj) {
                        WeixinPayResult weixinPayResult = (WeixinPayResult) obj;
                        if (weixinPayResult.isNeedPlugin()) {
                            PayPresenter2.this.getView()
                                    .onPayRequestSuccess();
                            PayPresenter2 payPresenter2 = PayPresenter2.this;
                            Context context = (Context) payPresenter2.getView();
                            String pluginPkgName = weixinPayResult.getPluginPkgName();
                            // The plugin is missing, outdated or ready to be launched
                            PluginState pluginState = PluginState.NOT_INSTALL;
                            // An installed plugin whose version code is below the required one
                            // needs an update; installed 3 with required 5 gives NEED_UPDATE,
                            // while installed 5 or higher gives NORMAL.
                            if (AppUtils.isInstalled(context, pluginPkgName)) {
                                pluginState = AppUtils.getVersionCode(context, pluginPkgName) < weixinPayResult.getPluginVersionCode()
                                        ? PluginState.NEED_UPDATE : PluginState.NORMAL;
                            }
                            switch (pluginState) {
                                case NOT_INSTALL:
                                    // Requests marked isPlugin2 open the plugin URL in an external
                                    // browser instead of showing the in-app install dialog; the
                                    // NEED_UPDATE case below makes the same choice.
                                    if (payRequest.isPlugin2()) {
                                        BrowserNavigator.openExternalUrl((Context) payPresenter2.getView(),
                                                weixinPayResult.getPluginUrl());
                                        return;
                                    } else {
                                        payPresenter2.getView()
                                                .showPluginInstallDialog(weixinPayResult.getPluginUrl(),
                                                        weixinPayResult.getPluginInstallTips());
                                        return;
                                    }
                                case NORMAL:
                                    try {
                                        // Starts the plugin by explicit component, using the
                                        // package and class names from the server. This app's
                                        // package name and PluginPayEntryActivity's class name go
                                        // in the dest_ extras. The order goes in as the string
                                        // PayInfo.toString() produces.
                                        ComponentName componentName = new ComponentName(
                                                weixinPayResult.getPluginPkgName(),
                                                weixinPayResult.getPluginClsName());
                                        Intent intent = new Intent();
                                        intent.setComponent(componentName);
                                        intent.putExtra("dest_packagename", context.getPackageName());
                                        intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                                        PayInfo payInfo = new PayInfo();
                                        payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                                        payInfo.setWeixinPayResult(weixinPayResult);
                                        intent.putExtra("plugin_pay_data", payInfo.toString());
                                        context.startActivity(intent);
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        payPresenter2.getView().onPayRequestFailed(context.getString(R.string.pay_fail));
                                        return;
                                    }
                                case NEED_UPDATE:
                                    if (payRequest.isPlugin2()) {
                                        BrowserNavigator.openExternalUrl((Context) payPresenter2.getView(), weixinPayResult.getPluginUrl());
                                        return;
                                    } else {
                                        payPresenter2.getView().showPluginUpdateDialog(weixinPayResult.getPluginUrl(), weixinPayResult.getPluginUpdateTips());
                                        return;
                                    }
                                default:
                                    return;
                            }
                        } else {
                            switch (weixinPayResult.getAlipayType()) {
                                case WX_APP:
                                    PayPresenter2.this.getView()
                                            .onPayRequestSuccess();
                                    // The info string is JSON for a WXPayBean; the WeChat helper
                                    // is initialised with that bean's app id before payWeChat
                                    // runs, so the payment goes through the app id of this order.
                                    WXPayBean wXPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                                    WeChatHelper.InstanceHolder.getInstance().init((Context) PayPresenter2.this.getView(), wXPayBean.getAppid());
                                    PayHelper.InstanceHolder.getInstance().payWeChat((Context) PayPresenter2.this.getView(), wXPayBean);
                                    return;
                                case WX_H5:
                                    PayPresenter2.this.getView()
                                            .onPayRequestSuccess();
                                    // The referer is saved under the key "referer" before the page
                                    // opens, so it is already stored when the view loads the URL.
                                    PrefsHelper.SingletonHolder.getInstance().putString2(
                                            "referer", weixinPayResult.getReferer());
                                    PayPresenter2.this.getView().openPayPage(weixinPayResult.getInfo());
                                    return;
                                case WX_MINIAPP3:
                                    PayPresenter2.this.getView()
                                            .onPayRequestSuccess();
                                    // The SDK order response's app pay request is serialised with
                                    // fastjson and passed with the fixed string "01"; the
                                    // Callback2 overrides nothing, so this path reports no outcome
                                    // to the view itself.
                                    PayHelper.InstanceHolder.getInstance().payUms((Context)
                                            PayPresenter2.this.getView(), "01",
                                            JSON.toJSONString(weixinPayResult.getSdkOrderResp().getAppPayRequest()),
                                            new Callback2() {
                                            });
                                    return;
                                case WX_MINIAPP:
                                    PayPresenter2.this.getView()
                                            .onPayRequestSuccess();
                                    // Same order of steps as WX_APP: parse the info JSON, init the
                                    // WeChat helper with its app id, then start the mini program
                                    // payment.
                                    WXPayMiniProgramBean wXPayMiniProgramBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayMiniProgramBean.class);
                                    WeChatHelper.InstanceHolder.getInstance().init((Context)
                                            PayPresenter2.this.getView(), wXPayMiniProgramBean.getAppId());
                                    PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram((Context) PayPresenter2.this.getView(), wXPayMiniProgramBean);
                                    return;
                                case WX_APP_CLIENT:
                                    // Post the order XML to the given URL, then report the prepay id back to the server
                                    final PayPresenter2 presenter = PayPresenter2.this;
                                    final String wxUrl = weixinPayResult.getWxUrl();
                                    final String xml = weixinPayResult.getXml();
                                    // A new OkHttpClient is built for each order, and the XML from
                                    // the server is posted as UTF-8 text/xml to the server-given
                                    // wxUrl.
                                    OkHttpClient okHttpClient = new OkHttpClient();
                                    RequestBody requestBody =
                                            RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
                                    okHttpClient.newCall(new Request.Builder().url(wxUrl).method("POST", requestBody).build())
                                            .enqueue(new Callback() {
                                                @Override
                                                public final void onFailure(Call call, IOException iOException) {
                                                    // OkHttp runs enqueue callbacks off the main thread,
                                                    // so the failure is posted to the main handler
                                                    // before it touches the view.
                                                    ThreadUtils.getMainHandler().post(() -> notifyFailure(iOException));
                                                }

                                                @Override
                                                public final void onResponse(Call call, Response response) {
                                                    // The body text and any read error go to
                                                    // handleResponse together with the original request
                                                    // XML.
                                                    ResponseReader.readThenPost(response, (body, error) -> handleResponse(response, body, error, xml));
                                                }

                                                private void notifyFailure(IOException iOException) {
                                                    presenter.getView().onPayRequestFailed(iOException.getMessage());
                                                }

                                                // A non-2xx response fails with the HTTP status
                                                // message. Otherwise the reply XML is turned into
                                                // JSON and parsed into WxPayXmlResBean. A
                                                // result_code of "SUCCESS" builds a
                                                // WxPayAppClientResult with trade type "APP", the
                                                // reply's prepay id and the request's out_trade_no,
                                                // then sends it to the server. Any other
                                                // result_code, null included, fails with the reply's
                                                // return_msg.
                                                private void handleResponse(Response response, String body, IOException error, String requestXml) {
                                                    if (response.isSuccessful()) {
                                                        try {
                                                            // Rethrowing sends a body read error to the same
                                                            // IOException handler below, which reports its
                                                            // message.
                                                            if (error != null) throw error;
                                                            String wxResultStr = body;
                                                            Logger.i("response.code()==" + response.code());
                                                            Logger.i("xml result--->" + wxResultStr);
                                                            XmlToJson responseJson = new XmlToJson.Builder(wxResultStr).build();
                                                            Logger.i("json result--->" + responseJson.toString());
                                                            WxPayXmlResBean resBean = new Gson().fromJson(responseJson.toString(), WxPayXmlResBean.class);
                                                            if (TextUtils.equals(resBean.getXml().getResult_code(), "SUCCESS")) {
                                                                // The order id comes from the XML that was posted,
                                                                // not from the reply, so the report names the order
                                                                // exactly as it was sent.
                                                                String requestJson = new XmlToJson.Builder(requestXml).build().toString();
                                                                Logger.i("json result--->" + requestJson);
                                                                WxPayXmlRequestBean requestBean = new Gson().fromJson(requestJson, WxPayXmlRequestBean.class);
                                                                WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                                                                wxPayAppClientResult.setPrepayId(resBean.getXml().getPrepay_id());
                                                                wxPayAppClientResult.setTradeType("APP");
                                                                wxPayAppClientResult.setOrderId(requestBean.getXml().getOut_trade_no());
                                                                wxPayAppClientResult.setPkgName("com.mxehvn");
                                                                wxPayAppClientResult.setPkgSign(AppUtils.getAppSignature(AppContext.application));
                                                                // The server answers with another WeixinPayResult
                                                                // whose info holds WXPayBean JSON, and payment
                                                                // continues as in the WX_APP case.
                                                                presenter.model.api.wxPayAppClientResult(wxPayAppClientResult)
                                                                        .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) presenter.getView()))
                                                                        .subscribe(new BaseObserver() {
                                                                            @Override
                                                                            public final void onNext(Object obj) {
                                                                                WeixinPayResult weixinPayResult = (WeixinPayResult) obj;
                                                                                presenter.getView().onPayRequestSuccess();
                                                                                WXPayBean wXPayBean = new Gson().fromJson(weixinPayResult.getInfo(), WXPayBean.class);
                                                                                WeChatHelper.InstanceHolder.getInstance().init((Context) presenter.getView(), wXPayBean.getAppid());
                                                                                PayHelper.InstanceHolder.getInstance().payWeChat((Context) presenter.getView(), wXPayBean);
                                                                            }

                                                                            // No onPayRequestStart here, since the view already
                                                                            // got it when the outer wxpay request was
                                                                            // subscribed.
                                                                            @Override
                                                                            public final void onSubscribe(Disposable disposable) {
                                                                            }

                                                                            @Override
                                                                            public final void onFailure(ApiException apiException) {
                                                                                presenter.getView().onPayRequestFailed(apiException.message);
                                                                            }
                                                                        });
                                                                return;
                                                            }
                                                            // Reached for any result_code other than "SUCCESS";
                                                            // TextUtils.equals is null-safe, so a missing
                                                            // result_code also lands here.
                                                            presenter.getView().onPayRequestFailed(resBean.getXml().getReturn_msg());
                                                        } catch (IOException e) {
                                                            presenter.getView().onPayRequestFailed(e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        // Reports the HTTP status message; the body is not
                                                        // parsed for non-2xx replies.
                                                        presenter.getView().onPayRequestFailed("" + response.message());
                                                    }
                                                }
                                            });
                                    return;
                                // Any other type stops here, so the view has received
                                // onPayRequestStart but neither a success nor a failure call.
                                default:
                            }
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable disposable) {
                        PayPresenter2.this.getView()
                                .onPayRequestStart();
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        PayPresenter2.this.getView()
                                .onPayRequestFailed(apiException.message);
                    }
                });
    }

    /**
     * Does nothing once the view is detached. Status "9000" means success, and "8000" or "6004"
     * report the pay_inhand text. Every other status reports pay_fail, both under ALIPAY_APP. For
     * example, resultStatus "6001" falls through to the last branch and shows pay_fail.
     */
    private void handleAlipayResult(Map map) throws Exception {
        if (getView() != null) {
            PayResult payResult = new PayResult(map);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                getView().onPaySuccess();
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                // Statuses 8000 and 6004 are reported as still in progress
                getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_inhand));
            } else {
                getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, ((Context) getView()).getString(R.string.pay_fail));
            }
        }
    }

    /**
     * Only resultCode 0 counts as success, and any other code, such as -1, reports pay_fail under
     * ALIPAY_AIBEI. getView() is called with no null check, so the view must still be attached
     * when the SDK calls back.
     */
    private void handleAibeiResult(int resultCode, String signValue, String resultInfo) {
        if (resultCode == 0) {
            getView().onPaySuccess();
        } else {
            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context) getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * Downloads the plugin into the fixed cache file plugin.apk, deleting an earlier copy first so
     * each attempt writes a new file. On finish the retry count is reset and the APK install
     * starts through the com.mxehvn.fileprovider authority. On failure the view is told and the
     * download is retried. Each retry runs this whole method again, so onPluginDownloadStart is
     * sent once per attempt.
     */
    public final void downloadPlugin(final String url) {
        Context context = (Context) getView();
        File file = new File(FileUtils.getCacheFilePath(context, "plugin.apk"));
        if (file.exists()) {
            file.delete();
        }
        getView().onPluginDownloadStart();
        FileDownloader.InstanceHolder.getInstance().download(url, file, new FileDownloader.DownloadListener() {
            @Override
            public final void onProgress(long j, int i) {
            }

            @Override
            public final void onStart() {
                Logger.d("download plugin file start");
            }

            @Override
            public final void onFinish(String filePath) {
                // Reset before installing so a later downloadPlugin call gets the full number of
                // retries.
                PayPresenter2.this.retryCount = 0;
                PayPresenter2.this.getView().onPluginDownloadFinish();
                AppUtils.installApk((Context) PayPresenter2.this.getView(), "com.mxehvn.fileprovider", new File(filePath));
            }

            @Override
            public final void onFailure() {
                // Sent on every failed attempt, including those that are then retried.
                PayPresenter2.this.getView().onPluginDownloadError("Plugin Download Error...");
                // Retry while the failure count stays at five or below
                PayPresenter2.this.retryCount++;
                // Trace: failures one to five each start a new attempt; the sixth makes retryCount
                // 6, which resets it to 0 and stops, so one call makes at most six attempts.
                if (PayPresenter2.this.retryCount <= 5) {
                    PayPresenter2.this.downloadPlugin(url);
                } else {
                    PayPresenter2.this.retryCount = 0;
                }
            }
        });
    }
}
