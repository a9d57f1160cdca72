/*
 * Drives the VIP purchase screen. It loads the purchase page data, asks the server for an Alipay
 * or WeChat order, and then hands that order to whichever channel the response names: an SDK call,
 * an H5 page opened by the view, a plugin app, or a raw XML post. Every server call is bound to
 * the view's lifecycle through RxTransformers and reports start, success and failure back to the
 * view. The view must therefore be a LifecycleProvider and a Context, and an Activity for the
 * FenteNix path. Plugin payment checks the plugin app's install state and version, and can
 * download and install its APK with retries counted in failCount.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.response.VipPurchaseBean;
import com.meldatra.tmyl.contract.VipPurchaseContract;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.listener.Callback2;
import com.meldatra.tmyl.model.ApiPresenter22;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import java.io.File;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PayPresenter4 extends BasePresenter<VipPurchaseContract.View2, ApiPresenter22>
        implements VipPurchaseContract.Model {

    /**
     * Counts consecutive plugin download failures for downloadPlugin; it is reset to zero on a
     * successful download or once the retry limit is passed.
     */
    int failCount = 0;

    @Override
    public BaseModel createModel() {
        return new ApiPresenter22();
    }

    /**
     * Fetches the purchase page data and passes it to showVipPurchase; errors go to showError3
     * with the exception's message.
     */
    public void loadVipPage() {
        model.api.getiVipPageData()
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider)getView()))
                .subscribe(new BaseObserver<VipPurchaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is hidden as soon as the request is subscribed,
                        // not when the result arrives.
                        getView().hideLoading3();
                    }
                    @Override
                    public void onNext(VipPurchaseBean bean) {
                        getView().showVipPurchase(bean);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().showError3(ex.message);
                    }
                });
    }

    /**
     * Requests an Alipay order and dispatches on the returned AlipayType. onPayRequestSuccess
     * fires before the switch for every type, and a type outside the three cases gets no further
     * action.
     */
    public void payByAlipay(PayRequest request) {
        model.api.alipay(request)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider)getView()))
                .subscribe(new BaseObserver<AlipayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onPayRequestStart();
                    }

                    @Override
                    public void onNext(AlipayResult bean) {
                        getView().onPayRequestSuccess();
                        switch (bean.getAlipayType()) {
                            case ALIPAY_APP:
                                // The SDK's result map arrives in this callback and is classified
                                // by handleAlipayResult.
                                PayHelper.InstanceHolder.getInstance().payAlipay((Context) getView(), bean.getPayDetail(), map -> {
                                    handleAlipayResult(map);
                                });
                                break;
                            case ALIPAY_H5:
                                getView().openPayPage(bean.getPayDetail());
                                break;
                            case ALIPAY_AIBEI:
                                FenteNix.init((Activity) getView(), bean.getAbAppid(), null);
                                // Builds the startPay query from the returned transaction id and
                                // app id; for example, transid T1 and appid A1 give
                                // "transid=T1&appid=A1", and init uses the same app id just
                                // before.
                                String params = String.format("transid=%s&appid=%s",bean.getAbTransid(),bean.getAbAppid());
                                FenteNix.startPay((Activity) getView(), params, 401, (resultCode, resultMsg, extraMsg) -> {
                                    handleAibeiResult(resultCode, resultMsg, extraMsg);
                                });
                                break;
                        }
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().onPayRequestFailed(ex.message);
                    }
                });
    }

    /**
     * Requests a WeChat order. If the response asks for a plugin, plugin handling takes over and
     * the type switch is skipped entirely. request is final because the observer reads isPlugin2
     * from it.
     */
    public void payByWxpay(final PayRequest request) {
        model.api.wxpay(request)
                .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider)getView()))
                .subscribe(new BaseObserver<WeixinPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onPayRequestStart();
                    }

                    @Override
                    public void onNext(WeixinPayResult bean) {

                        if(bean.isNeedPlugin()){
                            getView().onPayRequestSuccess();
                            checkPluginPay(bean,request.isPlugin2());
                            return;
                        }

                        // Unlike the Alipay path, onPayRequestSuccess is called inside each case,
                        // so WX_APP_CLIENT does not call it here and an unmatched type reports
                        // nothing to the view.
                        switch (bean.getAlipayType()) {
                            case WX_MINIAPP: {
                                getView().onPayRequestSuccess();
                                // The info field is a JSON string parsed with Gson; WeChat is
                                // initialised with its app id before the mini-program is launched.
                                WXPayMiniProgramBean weixinBean = new Gson().fromJson(bean.getInfo(), WXPayMiniProgramBean.class);
                                WeChatHelper.InstanceHolder.getInstance().init((Context) getView(), weixinBean.getAppId());
                                PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram((Context) getView(), weixinBean);
                            }
                            break;
                            // H5支付
                            case WX_H5: {
                                getView().onPayRequestSuccess();
                                // The server-supplied referer is stored under the preference key
                                // "referer" before the pay page opens.
                                PrefsHelper.SingletonHolder.getInstance().putString2("referer",bean.getReferer());
                                getView().openPayPage(bean.getInfo());
                            }
                            break;
                            // APP直接拉起微信
                            case WX_APP: {
                                getView().onPayRequestSuccess();
                                WXPayBean weixinBean = new Gson().fromJson(bean.getInfo(), WXPayBean.class);
                                WeChatHelper.InstanceHolder.getInstance().init((Context) getView(), weixinBean.getAppid());
                                PayHelper.InstanceHolder.getInstance().payWeChat((Context) getView(), weixinBean);
                            }
                            break;
                            case WX_APP_CLIENT: {
                                wxAppClientPay(bean);
                            }
                            break;
                            case WX_MINIAPP3:
                            {
                                getView().onPayRequestSuccess();
                                // Sends the SDK order's app pay request serialised to JSON with
                                // fastjson, together with the fixed "01" argument and an empty
                                // Callback2.
                                PayHelper.InstanceHolder.getInstance().payUms((Context) getView(), "01", JSON.toJSONString(bean.getSdkOrderResp().getAppPayRequest()), new Callback2() {
                                });
                            }
                            break;
                        }
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().onPayRequestFailed(ex.message);
                    }
                });
    }

    // Posts the order XML to the WeChat URL returned by the server
    private void wxAppClientPay(WeixinPayResult bean){
        String url = bean.getWxUrl();
        String xml = bean.getXml();
        // A new OkHttpClient is built on each call; the request runs asynchronously through
        // enqueue, and its outcome goes to VipPurchaseWxAppClientCallback with this presenter and
        // the original XML.
        OkHttpClient client = new OkHttpClient();

        // The XML body is sent as UTF-8 text/xml.
        RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), xml);
        client.newCall(
                new Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .build()
        ).enqueue(new VipPurchaseWxAppClientCallback(this, xml));
    }

    /**
     * Decides how to reach the plugin app. If it is not installed, or older than the server's
     * required version code, it leads to install or update; otherwise the plugin is launched.
     * plugin2 chooses between opening the plugin URL in an external browser and showing the view's
     * install or update dialog.
     */
    private void checkPluginPay(WeixinPayResult result, boolean plugin2) {
        Context context = (Context) getView();
        PluginState pluginState;
        boolean isInstalled = AppUtils.isInstalled(context, result.getPluginPkgName());
        if (!isInstalled) {
            pluginState = PluginState.NOT_INSTALL;
        } else {
            int localVersionCode = AppUtils.getVersionCode(context, result.getPluginPkgName());
            // Only a strictly lower local code triggers an update: local 3 against required 5
            // gives NEED_UPDATE, and 5 against 5 gives NORMAL.
            pluginState = localVersionCode < result.getPluginVersionCode() ? PluginState.NEED_UPDATE : PluginState.NORMAL;
        }

        switch (pluginState) {
            case NOT_INSTALL:
                if(plugin2){
                    BrowserNavigator.openExternalUrl(context,result.getPluginUrl());
                }else {
                    getView().showPluginInstallDialog(result.getPluginUrl(), result.getPluginInstallTips());
                }
                break;
            case NEED_UPDATE:
                if(plugin2){
                    BrowserNavigator.openExternalUrl(context,result.getPluginUrl());
                }else {
                    getView().showPluginUpdateDialog(result.getPluginUrl(), result.getPluginUpdateTips());
                }
                break;
            case NORMAL:
                // Hand the payment over to the installed plugin app
                try {
                    ComponentName componentName = new ComponentName(result.getPluginPkgName(), result.getPluginClsName());
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    // The extras tell the plugin which package and activity,
                    // PluginPayEntryActivity, to return to; the payment data travels as the string
                    // form of a PayInfo wrapping the WeChat result.
                    intent.putExtra("dest_packagename", context.getPackageName());
                    intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                    PayInfo payInfo = new PayInfo();
                    payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                    payInfo.setWeixinPayResult(result);
                    intent.putExtra("plugin_pay_data", payInfo.toString());
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Any exception while building or starting the intent, such as the plugin
                    // activity not being found, is reported as a failed pay request with the
                    // pay_fail text.
                    e.printStackTrace();
                    getView().onPayRequestFailed(context.getString(R.string.pay_fail));
                }
                break;
        }

    }



    /**
     * Classifies the SDK result map through PayResult's resultStatus. "9000" reports success.
     * "8000" or "6004" report not completed with the pay_inhand text. Any other code, including
     * null, reports not completed with pay_fail.
     */
    private void handleAlipayResult(Map map) throws Exception {

        // Skips all reporting when no view is attached, since every branch below dereferences it.
        if(getView() ==null ) return;
        PayResult payResult = new PayResult(map);
        String resCode = payResult.getResultStatus();

        if (TextUtils.equals(resCode, "9000")) {
            getView().onPaySuccess();

        } else if (TextUtils.equals(resCode, "8000") || TextUtils.equals(resCode, "6004")) {

            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, ((Context)getView()).getString(R.string.pay_inhand));

        } else {

            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_APP, ((Context)getView()).getString(R.string.pay_fail));
        }
    }

    /**
     * Result code 0 counts as success; any other code reports not completed with the pay_fail text
     * under the ALIPAY_AIBEI type.
     */
    private void handleAibeiResult(int resultCode, String resultMsg, String extraMsg) {

        if (resultCode == 0) {

            getView().onPaySuccess();
        } else {
            getView().onPayNotCompleted(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Context)getView()).getString( R.string.pay_fail));
        }
    }

    /**
     * Downloads the plugin APK to the cache file plugin.apk and installs it on success. On failure
     * it calls itself again with the same URL. failCount goes from 1 to 6 across attempts, so up
     * to five retries run, and the sixth failure resets the count and stops.
     */
    public void downloadPlugin(final String url) {

        Context context = (Context) getView();
        final File pluginFile = new File(FileUtils.getCacheFilePath(context, "plugin.apk"));
        if (pluginFile.exists()) {
            // Each attempt, including retries, first removes any plugin.apk left from earlier.
            pluginFile.delete();
        }
        getView().onPluginDownloadStart();
        FileDownloader.InstanceHolder.getInstance().download(url, pluginFile, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {

                Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long bytesRead, int progress) {
            }

            @Override
            public void onFinish(String filePath) {
                // Clearing failCount on success gives a later download the full retry budget.
                failCount = 0;
                getView().onPluginDownloadFinish();
                // Installs the file at the path the downloader reports, shared through the
                // "com.mxehvn.fileprovider" authority.
                AppUtils.installApk((Context) getView(), "com.mxehvn.fileprovider", new File(filePath));
            }

            @Override
            public void onFailure() {
                // The error is shown on every failure, including those that are followed by a
                // retry.
                getView().onPluginDownloadError("Plugin Download Error...");
                failCount++;
                // Retry the download up to five times
                if(failCount<=5){
                    downloadPlugin(url);
                } else {
                    failCount = 0;
                }

            }
        });
    }


}
