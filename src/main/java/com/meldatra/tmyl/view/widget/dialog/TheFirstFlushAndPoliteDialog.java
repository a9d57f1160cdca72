/*
 * Shows a purchase sheet for one coin product, lets the user choose WeChat or Alipay, and runs the
 * payment started by the pay button. The caller must assign coinProduct and payEntry before the
 * dialog is first shown, because onCreate reads them once to fill the views and to build the
 * shared payRequest. Pressing pay requests an order from the server. Based on the returned type,
 * the dialog then hands off to a plugin app, a payment SDK, an in-app browser or a second HTTP
 * exchange. Results end in toasts, and some outcomes also post a PaySuccessEvent. Failed plugin
 * downloads are retried through a counter kept on the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.AppUtils;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.google.gson.Gson;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.meldatra.tmyl.api.ResponseReader;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.emums.PluginState;
import com.meldatra.tmyl.bean.other.PayResult;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.other.WxPayXmlRequestBean;
import com.meldatra.tmyl.bean.other.WxPayXmlResBean;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.CoinProductVO;
import com.meldatra.tmyl.bean.response.PayInfo;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.helper.PayHelper;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.listener.Callback2;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import fr.arnaudguyon.xmltojson.XmlToJson;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Package-private dialog opened with the BottomInDialog style. It keeps its own loading dialog,
 * separate from the one DialogManager.dismissDialog closes in the result handlers.
 */
class TheFirstFlushAndPoliteDialog extends Dialog {

    /**
     * Retrofit service created once in the constructor. Both order requests and the follow-up
     * report in the WX_APP_CLIENT branch go through it.
     */
    SAPI sapi;
    @BindView(R.id.diamond)
    TextView diamond;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.ali_pay)
    TextView aliPay;
    @BindView(R.id.weixin_pay)
    TextView weixinPay;
    @BindView(R.id.pay)
    TextView pay;
    /**
     * Created lazily by showLoading and kept afterwards, so dismissLoading can close the most
     * recent instance.
     */
    private Dialog loadingDialog;

    /**
     * Both fields are read only in onCreate and onViewClicked. onViewClicked dereferences
     * coinProduct on every click, so it has to be set before the user can tap anything.
     */
    PayEntry payEntry;
    CoinProductVO coinProduct;
    /**
     * Single request object shared by both payment paths. It is filled once in onCreate, and every
     * pay tap sends the same instance.
     */
    private PayRequest payRequest = new PayRequest();

    /**
     * The service is built here rather than in onCreate, so sapi exists even before the dialog is
     * shown.
     */
    public TheFirstFlushAndPoliteDialog(Context context) {
        super(context, R.style.BottomInDialog);
        sapi = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_thefirstflushandpolite);
        // Binding has to follow setContentView, otherwise the @BindView fields cannot find their
        // views and remain null.
        ButterKnife.bind(this);

        // Normalises the pre-selected pay type. WX_PAY is kept, and any other value, including
        // null, becomes ALI_PAY. For example, a product arriving with no type shows Alipay
        // highlighted, and pressing pay then takes the Alipay branch.
        if(coinProduct != null){
            if(coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY){
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                weixinPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay_selected);
                aliPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay);
            }else{
                coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                weixinPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay);
                aliPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay_selected);
            }

            // The title and price are shown with a unit string appended. For example, a title of
            // 60 and a price of 6 give the drill string after 60 and the yuan string after 6.
            diamond.setText(coinProduct.getTitle() + getContext().getString(R.string.drill));
            price.setText(coinProduct.getPrice()+ getContext().getString(R.string.yuan));
            // The cost price appears only for discounted products. STRIKE_THRU_TEXT_FLAG is set as
            // the whole flag value, replacing any other paint flags on that view.
            if (coinProduct.isDiscount()) {
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText(getContext().getString(R.string.the_original_price) + coinProduct.getCostPrice()+ getContext().getString(R.string.yuan));
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                originalPrice.setVisibility(View.GONE);
            }
        }
        // payEntry is copied into the request at this point, so reassigning the field after
        // onCreate no longer changes what is sent.
        payRequest.setPayEntry(payEntry);
        if (coinProduct != null) {
            // Without a product no pid is set, but the remaining fields are still filled.
            payRequest.setPid(coinProduct.getId());
        }
        // User id, mobile number and charge version come from the current userInfo, which must
        // already be loaded when the dialog is created.
        payRequest.setUid(UserManager.InstanceHolder.getInstance().userInfo.getId());
        payRequest.setTargetTel(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
        // All three flags are set to false here and are not changed anywhere else in this class.
        // As a result, the isPlugin2 checks in the plugin branch read false unless PayRequest
        // changes them itself.
        payRequest.setPlugin(false);
        payRequest.setPlugin2(false);
        payRequest.setBak(false);
        payRequest.setChargeVersion(UserManager.InstanceHolder.getInstance().userInfo.getChargeVersion());
    }

    /**
     * The two pay-type buttons only store the choice in coinProduct and swap the selected
     * background. The pay button reads that stored choice to pick the WeChat or Alipay request.
     */
    @OnClick({R.id.ali_pay, R.id.weixin_pay, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_pay:
                coinProduct.setDefaultSelectPayType(PayEnums.ALI_PAY);
                weixinPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay);
                aliPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay_selected);
                break;
            case R.id.weixin_pay:
                coinProduct.setDefaultSelectPayType(PayEnums.WX_PAY);
                weixinPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay_selected);
                aliPay.setBackgroundResource(R.drawable.ic_the_firstflushandpolite_at_a_discount_bg_pay);
                break;
            case R.id.pay:
                // The loading dialog is closed again in onNext or onFailure of whichever request
                // follows.
                showLoading(R.string.waitting);
                if(coinProduct.getDefaultSelectPayType() == PayEnums.WX_PAY){
                    // A final alias of the shared request, so the anonymous observer can read its
                    // flags later.
                    final PayRequest csI = payRequest;
                    // onSubscribe is left empty, so the subscription is not kept and cannot be
                    // cancelled from this dialog.
                    sapi.wxpay(csI).compose(new LifecycleTransformer<WeixinPayResult>())
                            .subscribe(new BaseObserver<WeixinPayResult>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onNext(final WeixinPayResult t) {
                                    dismissLoading();
                                    // When the server asks for a plugin, normal payment dispatch
                                    // is skipped. The plugin's install state picks what happens
                                    // next.
                                    if (t.isNeedPlugin()) {
                                        Context context = getContext();
                                        PluginState pluginState;
                                        if (AppUtils.isInstalled(context, t.getPluginPkgName())) {
                                            // 安装了
                                            int versionCode = AppUtils.getVersionCode(context, t.getPluginPkgName());
                                            // The installed version is compared with the required
                                            // one. For example, installed version 3 against a
                                            // required 4 gives NEED_UPDATE, while 4 or higher
                                            // gives NORMAL.
                                            if (versionCode < t.getPluginVersionCode()) {
                                                // 需要更新
                                                pluginState = PluginState.NEED_UPDATE;
                                            } else {
                                                pluginState = PluginState.NORMAL;
                                            }
                                        } else {
                                            pluginState = PluginState.NOT_INSTALL;
                                        }

                                        switch (pluginState) {
                                            case NOT_INSTALL:
                                                // When plugin2 is set, the plugin URL opens in an
                                                // external browser instead of starting an in-app
                                                // download.
                                                if (csI.isPlugin2()) {
                                                    BrowserNavigator.openExternalUrl(getContext(), t.getPluginUrl());
                                                    return;
                                                }
                                                // A confirm dialog is shown, and its install button
                                                // starts the download of the plugin package.
                                                DialogManager.getDialog().showConfirm(getContext(), getContext().getString(R.string.hint), t.getPluginInstallTips(), getContext().getString(R.string.install),
                                                        view -> downloadPluginFromResult(t, view));
                                                break;
                                            case NEED_UPDATE:
                                                if (csI.isPlugin2()) {
                                                    BrowserNavigator.openExternalUrl(getContext(), t.getPluginUrl());
                                                    return;
                                                }
                                                DialogManager.getDialog().showConfirm(getContext(), getContext().getString(R.string.hint), t.getPluginInstallTips(), getContext().getString(R.string.install),
                                                        view -> downloadPluginFromResultAlt(t, view));
                                                break;
                                            case NORMAL:
                                                try {
                                                    Context ctx = getContext();
                                                    // An explicit intent targets the plugin's named
                                                    // class. It passes this app's package and
                                                    // PluginPayEntryActivity as extras, plus the WeChat
                                                    // order wrapped in PayInfo and serialised with
                                                    // toString.
                                                    final ComponentName componentName = new ComponentName(t.getPluginPkgName(), t.getPluginClsName());
                                                    final Intent intent = new Intent();
                                                    intent.setComponent(componentName);
                                                    intent.putExtra("dest_packagename", ctx.getPackageName());
                                                    intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                                                    PayInfo payInfo = new PayInfo();
                                                    payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                                                    payInfo.setWeixinPayResult(t);
                                                    intent.putExtra("plugin_pay_data", payInfo.toString());
                                                    ctx.startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    DialogManager.dismissDialog();
                                                    ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.getMessage());
                                                }
                                                break;
                                        }
                                        // Returning here keeps the pay-type switch below from also
                                        // starting a payment.
                                        return;
                                    }

                                    switch (t.getAlipayType()) {
                                        case WX_APP:
                                            // For WX_APP, the info JSON is parsed into WXPayBean,
                                            // and its appid is registered with the WeChat helper
                                            // before payWeChat is called with the same bean.
                                            WXPayBean wxpayBean = new Gson().fromJson(t.getInfo(), WXPayBean.class);
                                            // 注册微信
                                            WeChatHelper.InstanceHolder.getInstance().init(getContext(), wxpayBean.getAppid());
                                            PayHelper.InstanceHolder.getInstance().payWeChat(getContext(), wxpayBean);
                                            break;
                                        case WX_APP_CLIENT:
                                            // For WX_APP_CLIENT, the server's XML is posted to the
                                            // returned URL asynchronously. The callbacks below run
                                            // on an OkHttp worker thread, not the UI thread.
                                            String url = t.getWxUrl();
                                            final String xml = t.getXml();
                                            OkHttpClient httpClient = new OkHttpClient();
                                            okhttp3.MediaType MEDIA_TYPE_MARKDOWN = okhttp3.MediaType
                                                    .parse("text/xml;charset=utf-8");
                                            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, xml);
                                            Request request = new Request.Builder().url(url)
                                                    .method("POST", requestBody).build();
                                            okhttp3.Call realCall = httpClient.newCall(request);
                                            realCall.enqueue(new Callback() {
                                                @Override
                                                public void onFailure(okhttp3.Call call, final IOException e) {
                                                    // The failure is posted to the main handler, because
                                                    // the toast and dialog dismissal must run on the UI
                                                    // thread.
                                                    ThreadUtils.getMainHandler().post(() -> showErrorToast(e));
                                                }

                                                private void showErrorToast(IOException e) {
                                                    DialogManager.dismissDialog();
                                                    ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.getMessage());
                                                }

                                                @Override
                                                public void onResponse(okhttp3.Call call, final Response response) {
                                                    // The body is read through
                                                    // ResponseReader.readThenPost, and handleWxResponse
                                                    // receives the text or the read error. The original
                                                    // request xml is passed along so the order number
                                                    // can be recovered.
                                                    ResponseReader.readThenPost(response, (body, error) -> handleWxResponse(response, body, error, xml));
                                                }

                                                private void handleWxResponse(Response response, String body, IOException error, String xml) {
                                                    // A non-2xx response skips parsing and shows
                                                    // response.message, with "" appended so a null
                                                    // message cannot break the toast call.
                                                    if (response.isSuccessful()) {
                                                        try {
                                                            // Rethrowing the read error sends it to the
                                                            // IOException catch below, so read failures get the
                                                            // same toast as other I/O errors.
                                                            if (error != null) throw error;
                                                            String xmlJson = body;
                                                            Logger.i("response.code()==" + response.code());
                                                            Logger.i("xml result--->" + xmlJson); // 获取的为xml字符串
                                                            // The XML reply is turned into JSON and mapped onto
                                                            // WxPayXmlResBean. Only a result_code exactly equal
                                                            // to SUCCESS continues; anything else shows
                                                            // return_msg.
                                                            String json = new XmlToJson.Builder(xmlJson).build().toString();
                                                            Logger.i("json result--->" + json);// 将xml转为json字符串
                                                            WxPayXmlResBean payResBean = new Gson().fromJson(json, WxPayXmlResBean.class);
                                                            if (TextUtils.equals(payResBean.getXml().getResult_code(), "SUCCESS")) {
                                                                // 认证成功
                                                                String requestJson = new XmlToJson.Builder(xml).build().toString();
                                                                Logger.i("json result--->" + requestJson);
                                                                WxPayXmlRequestBean payReqBean = new Gson().fromJson(requestJson, WxPayXmlRequestBean.class);
                                                                // The report combines the prepay id from the reply,
                                                                // the order id from the request, trade type APP, a
                                                                // fixed package name and the running app's
                                                                // signature.
                                                                WxPayAppClientResult bean = new WxPayAppClientResult();
                                                                bean.setPrepayId(payResBean.getXml().getPrepay_id());
                                                                bean.setTradeType("APP");
                                                                bean.setOrderId(payReqBean.getXml().getOut_trade_no());
                                                                bean.setPkgName("com.mxehvn");
                                                                bean.setPkgSign(AppUtils.getAppSignature(AppContext.application));

                                                                // The server answers with a WeixinPayResult whose
                                                                // info is handled like WX_APP. Here the current
                                                                // activity is used as the context instead of this
                                                                // dialog's context.
                                                                sapi.wxPayAppClientResult(bean)
                                                                        .compose(new LifecycleTransformer<WeixinPayResult>())
                                                                        .subscribe(new BaseObserver<WeixinPayResult>() {
                                                                            @Override
                                                                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                                                            }

                                                                            @Override
                                                                            public void onNext(WeixinPayResult t) {
                                                                                WXPayBean wxpayBean = new Gson().fromJson(t.getInfo(), WXPayBean.class);
                                                                                // 注册微信
                                                                                WeChatHelper.InstanceHolder.getInstance().init(AppManager.getInstance().currentActivity(), wxpayBean.getAppid());
                                                                                PayHelper.InstanceHolder.getInstance().payWeChat(AppManager.getInstance().currentActivity(), wxpayBean);
                                                                            }

                                                                            @Override
                                                                            public void onFailure(ApiException e) {
                                                                                DialogManager.dismissDialog();
                                                                                ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.message);
                                                                            }
                                                                        });
                                                            } else {
                                                                DialogManager.dismissDialog();
                                                                ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), payResBean.getXml().getReturn_msg());
                                                            }
                                                        } catch (IOException e) {
                                                            DialogManager.dismissDialog();
                                                            ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        DialogManager.dismissDialog();
                                                        ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), response.message() + "");
                                                    }
                                                }
                                            });

                                            break;
                                        case WX_H5:
                                            // For WX_H5, the referer is stored under the key
                                            // referer before the in-app browser loads info as the
                                            // payment page. This dialog is then dismissed.
                                            PrefsHelper.SingletonHolder.getInstance().putString2("referer", t.getReferer());
                                            BrowserNavigator.openCommBrowser(getContext(), getContext().getString(R.string.pay), t.getInfo());
                                            dismiss();
                                            break;
                                        case WX_MINIAPP3:
                                            // For WX_MINIAPP3, appPayRequest is serialised with
                                            // fastjson and passed to payUms. The empty Callback2
                                            // means nothing here reacts to the outcome.
                                            PayHelper.InstanceHolder.getInstance().payUms(getContext(), "01", JSON.toJSONString(t.getSdkOrderResp().getAppPayRequest()), new Callback2() {
                                            });
                                            break;
                                        case WX_MINIAPP:
                                            // For WX_MINIAPP, info is parsed into a mini-program
                                            // bean, its appId is registered with the current
                                            // activity, and the mini-program payment is started.
                                            WXPayMiniProgramBean bean = new Gson().fromJson(t.getInfo(), WXPayMiniProgramBean.class);
                                            // 注册微信
                                            WeChatHelper.InstanceHolder.getInstance().init(AppManager.getInstance().currentActivity(), bean.getAppId());
                                            PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram(getContext(), bean);
                                            break;
                                        // Any other type does nothing further. The loading dialog
                                        // has already been dismissed at the top of onNext.
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    DialogManager.dismissDialog();
                                    ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.message);
                                    dismissLoading();
                                }
                            });
                }else{
                    final PayRequest csI = payRequest;
                    // This Alipay branch is used for every selection other than WX_PAY, which
                    // onCreate and the buttons reduce to ALI_PAY.
                    sapi.alipay(csI).compose(new LifecycleTransformer<AlipayResult>())
                            .subscribe(new BaseObserver<AlipayResult>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onNext(final AlipayResult t) {
                                    dismissLoading();
                                    switch (t.getAlipayType()) {
                                        case ALIPAY_APP:
                                            // For ALIPAY_APP, the SDK result map is handed to
                                            // handleAlipayResult. Because the lambda calls a
                                            // method that declares throws Exception, the callback
                                            // type must allow that.
                                            PayHelper.InstanceHolder.getInstance().payAlipay(AppManager.getInstance().currentActivity(), t.getPayDetail(),
                                                    result -> TheFirstFlushAndPoliteDialog.this.handleAlipayResult(result));
                                            break;
                                        case ALIPAY_H5:
                                            // For ALIPAY_H5, payDetail opens in the in-app browser
                                            // and this dialog closes.
                                            BrowserNavigator.openCommBrowser(getContext(), getContext().getString(R.string.pay), t.getPayDetail());
                                            dismiss();
                                            break;
                                        case ALIPAY_AIBEI:
                                            // The FenteNix SDK is initialised with the returned
                                            // app id. It is then started with an order string
                                            // built from the transaction id and app id. For
                                            // example, transid T1 and appid A1 give
                                            // transid=T1&appid=A1.
                                            FenteNix.init(AppManager.getInstance().currentActivity(), t.getAbAppid(), null);
                                            String orderInfo = String.format("transid=%s&appid=%s", t.getAbTransid(), t.getAbAppid());
                                            FenteNix.startPay(AppManager.getInstance().currentActivity(), orderInfo, 401,
                                                    (resultCode, signValue, resultInfo) -> handleAppPayResult(resultCode, signValue, resultInfo));
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    DialogManager.dismissDialog();
                                    ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), e.message);
                                    dismissLoading();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both confirm handlers ignore the clicked view and download from the result's plugin URL. The
     * view parameter only matches the listener shape.
     */
    private void downloadPluginFromResult(WeixinPayResult t, View b) {
        downloadPlugin(t.getPluginUrl());
    }

    private void downloadPluginFromResultAlt(WeixinPayResult t, View b) {
        downloadPlugin(t.getPluginUrl());
    }

    /**
     * A counter shared by all downloads from this dialog. It is reset on success and after the
     * last retry.
     */
    private int downloadRetries = 0;

    /**
     * The cached plugin.apk is deleted first, so a leftover partial file is never installed. Each
     * failure increments the counter and calls this method again while the count is at most 5.
     * That gives one attempt plus five retries; after the sixth failure the counter returns to 0
     * and downloading stops.
     */
    public void downloadPlugin(final String url) {
        final Context ctx = getContext();
        final File file = new File(FileUtils.getCacheFilePath(ctx, "plugin" + ".apk"));

        if (file.exists()) {
            file.delete();
        }
        // Posting to the main handler lets this method start the loading dialog even when it is
        // re-entered from a download callback.
        ThreadUtils.getMainHandler().post(() -> showPluginDownloading());

        FileDownloader.InstanceHolder.getInstance().download(url, file, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long fileSizeDownloaded, int percent) {
            }

            @Override
            public void onFinish(String path) {
                // The loading dialog is dismissed on the UI thread, the retry count is cleared,
                // and the finished file is installed through the given FileProvider authority.
                ThreadUtils.getMainHandler().post(() -> dismissLoadingOnUi());
                downloadRetries = 0;
                AppUtils.installApk(getContext(), "com.mxehvn.fileprovider", new File(path));
            }

            private void dismissLoadingOnUi() {
                dismissLoading();
            }

            @Override
            public void onFailure() {
                // Every failed attempt shows this toast, including those followed by a retry.
                DialogManager.dismissDialog();
                ToastUtils.showToast(TheFirstFlushAndPoliteDialog.this.getContext(), "Plugin Download Error...");
                downloadRetries++;
                if (downloadRetries <= 5) {
                    downloadPlugin(url);
                } else {
                    downloadRetries = 0;
                }
            }
        });
    }

    private void showPluginDownloading() {
        showLoading(R.string.plugin_downing);
    }

    /**
     * A resultCode of 0 counts as success: a toast is shown and PaySuccessEvent is posted, but
     * this dialog stays open. Any other code shows a failure toast and the pay hint dialog.
     */
    private void handleAppPayResult(int resultCode, String signValue, String resultInfo) {
        if (resultCode == 0) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(getContext(), R.string.pay_success);
            EventBusHelper.post(new PaySuccessEvent());
        } else {
            DialogManager.dismissDialog();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.pay_fail));
            DialogManager.getDialog().showAibeiPayHintDialog(getContext());
        }
    }

    /**
     * PayResult is built from the SDK's result map, and only its resultStatus string decides the
     * branch. A status of 9000 is handled as success: a toast is shown, PaySuccessEvent is posted
     * and this dialog closes.
     */
    private void handleAlipayResult(Map<String, String> r) throws Exception {
        PayResult result = new PayResult(r);
        String resultStatus = result.getResultStatus();

        if (TextUtils.equals(resultStatus, "9000")) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(getContext(), R.string.pay_success);
            EventBusHelper.post(new PaySuccessEvent());
            dismiss();
            return;
        }

        // 8000 and 6004 are both shown as still in progress and open the pay hint dialog. Unlike
        // the success case, neither of them closes this dialog.
        if (TextUtils.equals(resultStatus, "8000")) {
            // 正在处理中，支付结果未知（有可能已经支付成功）
            DialogManager.dismissDialog();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.pay_inhand));
            DialogManager.getDialog().showAibeiPayHintDialog(getContext());
        } else if (TextUtils.equals(resultStatus, "6004")) {
            // 支付结果未知
            DialogManager.dismissDialog();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.pay_inhand));
            DialogManager.getDialog().showAibeiPayHintDialog(getContext());
        } else {
            // Every other status, including null, is shown as a failure.
            DialogManager.dismissDialog();
            ToastUtils.showToast(getContext(), getContext().getString(R.string.pay_fail));
        }
    }

    /**
     * Returns early while a loading dialog is visible, so repeated taps never stack loading
     * dialogs. Touches outside the dialog do not cancel it.
     */
    private void showLoading(int resId) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        AppContext.hideKeyboard();
        loadingDialog = DialogFactory.createLoadingDialog(getContext(), getContext().getString(resId));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Does nothing before the first showLoading. It may be called again after the dialog is
     * already gone.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
