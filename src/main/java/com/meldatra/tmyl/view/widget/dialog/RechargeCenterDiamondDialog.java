/*
 * Shows a full-width, bottom-anchored grid of coin packages and turns the chosen package and
 * payment method into a payment order. initData reads the package list and entry point from the
 * launching intent, finds the preselected package and fills a shared PayRequest. Item taps and the
 * two method buttons then update the selected package's stored pay type and the request's product
 * id. Pressing pay posts that request to the WeChat or Alipay endpoint and branches on the
 * returned type: native SDKs, a browser page, a separate plugin app, a direct XML call followed by
 * a second server call, or a third-party checkout. A missing or outdated plugin is downloaded to
 * the cache and handed to the installer, with a bounded number of retries.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.DialogFactory;
import com.google.gson.Gson;
import fr.arnaudguyon.xmltojson.XmlToJson;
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
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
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
import com.meldatra.tmyl.view.adapter.RechargeCenterDiamondDialogAdapter;
import com.meldatra.tmyl.wxapi.PluginPayEntryActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Activity laid out as a bottom sheet; all network callbacks below call back into its views, its
 * loading dialog and its payRequest.
 */
public class RechargeCenterDiamondDialog extends BaseActivity {

    /**
     * The views are bound by ButterKnife. Exactly one of weixinPay and aliPay is kept selected,
     * mirroring selectedCoin's stored pay type.
     */
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.weixin_pay)
    TextView weixinPay;
    @BindView(R.id.ali_pay)
    TextView aliPay;
    @BindView(R.id.recy_pay_list)
    RecyclerView recyPayList;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.recharge_layout)
    RelativeLayout recharge_layout;
    private RechargeCenterDiamondDialogAdapter payAdapter;
    private Dialog progressDialog;
    /**
     * Retrofit service built once per activity instance when the field is initialised; both pay
     * calls and the follow-up app-client call go through it.
     */
    SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

    /**
     * Comes from the intent. The select flags of its items are changed in place as the user taps,
     * so the adapter reads the same objects.
     */
    private ListCoinsResponse listCoinsResponse;
    /**
     * Stays null until initData finds a flagged item or the user taps one. The pay and method
     * buttons dereference it directly, so a package must be selected before they are pressed.
     */
    private CoinProductVO selectedCoin;
    /**
     * Single request object reused by every pay press; only its pid changes after initData, when a
     * package is chosen.
     */
    private PayRequest payRequest = new PayRequest();
    /**
     * Shared by the recursive downloadPlugin calls made from the failure callback; it is reset to
     * 0 on success or after giving up, so each new install starts from zero.
     */
    private int downloadRetryCount = 0;
    private PayEntry payEntry;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_recharge_center_diamond;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Tapping outside the window closes the activity, matching the behaviour of the
        // recharge_layout click handler set below.
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        // Zero decor padding, MATCH_PARENT width and a minimum width equal to the screen width
        // together make the window span edge to edge; gravity BOTTOM pins it to the bottom of the
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.horizontalMargin = 0;
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        getWindow().setAttributes(wlp);
        // Both extras are read unchecked; listCoinsResponse is dereferenced on the next
        // statements, so the launching intent must carry it.
        payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        listCoinsResponse = (ListCoinsResponse) getIntent().getSerializableExtra("listCoinsResponse");

        payAdapter = new RechargeCenterDiamondDialogAdapter(listCoinsResponse.getList());
        // Three packages per row.
        recyPayList.setLayoutManager(new GridLayoutManager(this, 3));
        recyPayList.setAdapter(payAdapter);
        // Concatenating with an empty string turns the numeric coin count into text for setText.
        balance.setText("" + UserManager.InstanceHolder.getInstance().userInfo.getCoins());
        payAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // If several items arrive flagged, the last one wins; if none is flagged, selectedCoin
        // stays null and no pay type is shown as selected.
        for (int i = 0; i < listCoinsResponse.getList().size(); i++) {
            if (listCoinsResponse.getList().get(i).isSelect()) {
                selectedCoin = listCoinsResponse.getList().get(i);
            }
        }
        recharge_layout.setOnClickListener(view -> onCloseClick(view));
        if (selectedCoin != null) {
            // The WX_PAY branch writes back the same value. Any other stored type, including none,
            // is normalised to ALI_PAY, so later reads see exactly one of the two.
            if (selectedCoin.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                selectedCoin.setDefaultSelectPayType(PayEnums.WX_PAY);
                weixinPay.setSelected(true);
                aliPay.setSelected(false);
            } else {
                selectedCoin.setDefaultSelectPayType(PayEnums.ALI_PAY);
                weixinPay.setSelected(false);
                aliPay.setSelected(true);
            }
        }
        // Flags are cleared explicitly here; the NEED_UPDATE and NOT_INSTALL branches later read
        // isPlugin2 from this same request.
        payRequest.setPayEntry(payEntry);
        if (selectedCoin != null) {
            // Without a preselected package, pid stays unset until onItemClick runs.
            payRequest.setPid(selectedCoin.getId());
        }
        // User id, phone and charge version are taken from the logged-in user once, when the
        // dialog opens.
        payRequest.setUid(UserManager.InstanceHolder.getInstance().userInfo.getId());
        payRequest.setTargetTel(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
        payRequest.setPlugin(false);
        payRequest.setPlugin2(false);
        payRequest.setBak(false);
        payRequest.setChargeVersion(UserManager.InstanceHolder.getInstance().userInfo.getChargeVersion());
    }

    /**
     * Clears every flag and then sets only the tapped one, so exactly one package is selected. The
     * method buttons follow the tapped package's own stored type, so each package remembers its
     * method: tapping a package whose type is ALI_PAY gives weixin false and ali true.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < listCoinsResponse.getList().size(); i++) {
            listCoinsResponse.getList().get(i).setSelect(false);
        }
        listCoinsResponse.getList().get(position).setSelect(true);
        selectedCoin = listCoinsResponse.getList().get(position);
        payRequest.setPid(listCoinsResponse.getList().get(position).getId());
        weixinPay.setSelected(selectedCoin.getDefaultSelectPayType() == PayEnums.WX_PAY);
        aliPay.setSelected(!weixinPay.isSelected());
        // Rebinds the whole grid so the previously selected cell also loses its highlight.
        payAdapter.notifyDataSetChanged();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @OnClick({R.id.pay, R.id.weixin_pay, R.id.ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // The loading dialog stays up until the first server call answers; both onNext and
                // onFailure dismiss it.
                showLoading(R.string.waitting);
                if (selectedCoin.getDefaultSelectPayType() == PayEnums.WX_PAY) {
                    // Captured locally so the plugin branches below read the request's plugin
                    // flags from the object that was sent.
                    PayRequest request = this.payRequest;
                    api.wxpay(request)
                            .compose(new LifecycleTransformer())
                            .subscribe(new BaseObserver<WeixinPayResult>() {
                                // Empty override; the subscription is not kept here.
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onNext(WeixinPayResult pr) {
                                    dismissLoading();
                                    // When the server asks for a plugin, only the plugin path runs
                                    // and the normal WeChat dispatch is skipped.
                                    boolean needPlugin = pr.isNeedPlugin();
                                    if (needPlugin) {
                                        String pkg = pr.getPluginPkgName();
                                        String pkgCls = pr.getPluginClsName();
                                        int requestVersionCode = pr.getPluginVersionCode();
                                        PluginState pluginState = PluginState.NORMAL;
                                        // Derives the plugin state from the requested and
                                        // installed version codes. Example: requested 5 with
                                        // installed 3 gives NEED_UPDATE; installed 5 or 7 stays
                                        // NORMAL; a package that is not installed gives
                                        // NOT_INSTALL.
                                        boolean hasInstalled = AppUtils.isInstalled(RechargeCenterDiamondDialog.this, pkg);
                                        if (hasInstalled) {
                                            int installVersionCode = AppUtils.getVersionCode(RechargeCenterDiamondDialog.this, pkg);
                                            if (requestVersionCode > installVersionCode) {
                                                pluginState = PluginState.NEED_UPDATE;
                                            }
                                        } else {
                                            pluginState = PluginState.NOT_INSTALL;
                                        }

                                        switch (pluginState) {
                                            case NORMAL:
                                                try {
                                                    // Starts the plugin app by explicit component. The
                                                    // extras name this app's package and
                                                    // PluginPayEntryActivity as the destination, and
                                                    // carry the WeChat result wrapped in a PayInfo as
                                                    // its toString text.
                                                    ComponentName componentName = new ComponentName(pkg, pkgCls);
                                                    Intent intent = new Intent();
                                                    intent.setComponent(componentName);
                                                    intent.putExtra("dest_packagename", getPackageName());
                                                    intent.putExtra("dest_classname", PluginPayEntryActivity.class.getName());
                                                    PayInfo payInfo = new PayInfo();
                                                    payInfo.setPayPlatformType(PayInfo.PayPlatformType.WEIXIN);
                                                    payInfo.setWeixinPayResult(pr);
                                                    String extraPayData = payInfo.toString();
                                                    intent.putExtra("plugin_pay_data", extraPayData);
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    DialogManager.getToastUtils();
                                                    ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.getMessage());
                                                }
                                                break;
                                            case NEED_UPDATE:
                                                // With plugin2 set, the plugin URL opens in an
                                                // external browser; otherwise a confirm dialog is
                                                // shown whose install button downloads and installs
                                                // the APK.
                                                if (request.isPlugin2()) {
                                                    BrowserNavigator.openExternalUrl(RechargeCenterDiamondDialog.this, pr.getPluginUrl());
                                                    break;
                                                } else {
                                                    DialogManager.getDialog().showConfirmDialog(RechargeCenterDiamondDialog.this,
                                                            getString(R.string.hint), pr.getPluginInstallTips(), getString(R.string.install), view -> onUpdatePluginClick(pr, view));
                                                }
                                                break;
                                            case NOT_INSTALL:
                                                if (request.isPlugin2()) {
                                                    BrowserNavigator.openExternalUrl(RechargeCenterDiamondDialog.this, pr.getPluginUrl());
                                                    break;
                                                } else {
                                                    DialogManager.getDialog().showConfirmDialog(RechargeCenterDiamondDialog.this,
                                                            getString(R.string.hint), pr.getPluginInstallTips(), getString(R.string.install), view -> onInstallPluginClick(pr, view));
                                                }
                                                break;
                                        }
                                        // Stops here so the regular payment-type switch below
                                        // never runs for plugin payments.
                                        return;
                                    }

                                    // Picks the WeChat flavour from the server result; each case
                                    // reads pr.getInfo() in its own format.
                                    switch (pr.getAlipayType()) {
                                        case WX_APP:
                                            // info is JSON for the app SDK. The helper is
                                            // initialised with that app id before payWeChat, so
                                            // the SDK call uses the id the server returned.
                                            WXPayBean wxPayBean = new Gson().fromJson(pr.getInfo(), WXPayBean.class);
                                            WeChatHelper.InstanceHolder.getInstance().init(RechargeCenterDiamondDialog.this, wxPayBean.getAppid());
                                            PayHelper.InstanceHolder.getInstance().payWeChat(RechargeCenterDiamondDialog.this, wxPayBean);
                                            break;
                                        case WX_H5:
                                            // The referer is saved to preferences before the
                                            // browser opens, so the browser page can read it. The
                                            // dialog then finishes because payment continues in
                                            // the browser.
                                            PrefsHelper.SingletonHolder.getInstance().putString2("referer", pr.getReferer());
                                            BrowserNavigator.openCommBrowser(RechargeCenterDiamondDialog.this, getString(R.string.pay), pr.getInfo());
                                            finish();
                                            break;
                                        case WX_APP_CLIENT:
                                            // Posts the server-supplied XML directly to the URL in
                                            // pr.getWxUrl() with a fresh client. enqueue is
                                            // asynchronous, so the callbacks below do not run on
                                            // the UI thread.
                                            String requestXml = pr.getXml();
                                            OkHttpClient httpClient = new OkHttpClient();
                                            RequestBody body = RequestBody.create(MediaType.parse("text/xml;charset=utf-8"), requestXml);
                                            httpClient.newCall(new Request.Builder().url(pr.getWxUrl()).method("POST", body).build())
                                                    .enqueue(new Callback() {
                                                        @Override
                                                        public void onFailure(Call call, IOException e) {
                                                            // Toasts must be shown on the main thread, so the
                                                            // failure is posted to the main handler.
                                                            ThreadUtils.getMainHandler().post(() -> {
                                                                DialogManager.getToastUtils();
                                                                ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.getMessage());
                                                            });
                                                        }

                                                        @Override
                                                        public void onResponse(Call call, Response response) {
                                                            // Hands the response body text, or the error from
                                                            // reading it, to the lambda; the HTTP status is
                                                            // checked first.
                                                            ResponseReader.readThenPost(response, (body, error) -> {
                                                                if (response.isSuccessful()) {
                                                                    try {
                                                                        // A read error is rethrown so that the IOException
                                                                        // catch below reports it like any other failure.
                                                                        if (error != null) {
                                                                            throw error;
                                                                        }
                                                                        String result = body;
                                                                        Logger.i("response.code()==" + response.code());
                                                                        Logger.i("xml result--->" + result);
                                                                        // The XML reply is converted to JSON and then to a
                                                                        // bean so its fields can be read. Only result_code
                                                                        // equal to SUCCESS continues; anything else shows
                                                                        // return_msg.
                                                                        XmlToJson rootJsonElement = new XmlToJson.Builder(result).build();
                                                                        Logger.i("json result--->" + rootJsonElement.toString());
                                                                        WxPayXmlResBean resBean = new Gson().fromJson(rootJsonElement.toString(), WxPayXmlResBean.class);
                                                                        if (TextUtils.equals(resBean.getXml().getResult_code(), "SUCCESS")) {
                                                                            // The order number is taken from the request XML
                                                                            // that was sent, not from the reply, by running the
                                                                            // same XML-to-JSON-to-bean conversion on requestXml.
                                                                            rootJsonElement = new XmlToJson.Builder(requestXml).build();
                                                                            Logger.i("json result--->" + rootJsonElement.toString());
                                                                            WxPayXmlRequestBean requestBean = new Gson().fromJson(rootJsonElement.toString(), WxPayXmlRequestBean.class);
                                                                            WxPayAppClientResult wxPayAppClientResult = new WxPayAppClientResult();
                                                                            wxPayAppClientResult.setPrepayId(resBean.getXml().getPrepay_id());
                                                                            // Trade type, package name and the app's own
                                                                            // signature go to the server with the prepay id and
                                                                            // order id.
                                                                            wxPayAppClientResult.setTradeType("APP");
                                                                            wxPayAppClientResult.setOrderId(requestBean.getXml().getOut_trade_no());
                                                                            wxPayAppClientResult.setPkgName("com.mxehvn");
                                                                            wxPayAppClientResult.setPkgSign(AppUtils.getAppSignature(AppContext.application));

                                                                            // Second server round trip: the server turns the
                                                                            // prepay id into app SDK parameters, which are then
                                                                            // paid through the current foreground activity
                                                                            // rather than this dialog.
                                                                            api.wxPayAppClientResult(wxPayAppClientResult)
                                                                                    .compose(new LifecycleTransformer())
                                                                                    .subscribe(new BaseObserver<WeixinPayResult>() {
                                                                                        // Empty override; the subscription is not kept here.
                                                                                        @Override
                                                                                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                                                                                        }

                                                                                        @Override
                                                                                        public void onNext(WeixinPayResult pr) {
                                                                                            WXPayBean wxPayBean = new Gson().fromJson(pr.getInfo(), WXPayBean.class);
                                                                                            WeChatHelper.InstanceHolder.getInstance().init(AppManager.getInstance().currentActivity(), wxPayBean.getAppid());
                                                                                            PayHelper.InstanceHolder.getInstance().payWeChat(AppManager.getInstance().currentActivity(), wxPayBean);
                                                                                        }

                                                                                        @Override
                                                                                        public void onFailure(ApiException e) {
                                                                                            DialogManager.getToastUtils();
                                                                                            ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.message);
                                                                                        }
                                                                                    });
                                                                        } else {
                                                                            // The reply's result_code was not SUCCESS, so its
                                                                            // return_msg is shown.
                                                                            DialogManager.getToastUtils();
                                                                            ToastUtils.showToast(RechargeCenterDiamondDialog.this, resBean.getXml().getReturn_msg());
                                                                        }
                                                                    } catch (IOException e) {
                                                                        DialogManager.getToastUtils();
                                                                        ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.getMessage());
                                                                        e.printStackTrace();
                                                                    }
                                                                } else {
                                                                    // Non-2xx HTTP status; appending an empty string
                                                                    // turns a null message into the text "null" instead
                                                                    // of passing null.
                                                                    DialogManager.getToastUtils();
                                                                    ToastUtils.showToast(RechargeCenterDiamondDialog.this, response.message() + "");
                                                                }
                                                            });
                                                        }
                                                    });
                                            break;
                                        case WX_MINIAPP:
                                            // Mini-program payment: info is parsed into its own
                                            // bean, and its app id initialises the helper before
                                            // the mini-program is opened.
                                            WXPayMiniProgramBean wxPayMiniProgramBean = new Gson().fromJson(pr.getInfo(), WXPayMiniProgramBean.class);
                                            WeChatHelper.InstanceHolder.getInstance().init(RechargeCenterDiamondDialog.this, wxPayMiniProgramBean.getAppId());
                                            PayHelper.InstanceHolder.getInstance().payWeChatMiniProgram(RechargeCenterDiamondDialog.this, wxPayMiniProgramBean);
                                            break;
                                        case WX_MINIAPP3:
                                            // Passes the order's app pay request, serialised with
                                            // fastjson, to payUms; the Callback2 is empty, so no
                                            // result is handled here.
                                            PayHelper.InstanceHolder.getInstance().payUms(RechargeCenterDiamondDialog.this, "01", JSON.toJSONString(pr.getSdkOrderResp().getAppPayRequest()), new Callback2() {
                                            });
                                            break;
                                    }

                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    DialogManager.getToastUtils();
                                    ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.message);
                                    dismissLoading();
                                }
                            });
                } else {
                    // Any stored type other than WX_PAY reaches this Alipay branch.
                    PayRequest request = this.payRequest;
                    api.alipay(request)
                            .compose(new LifecycleTransformer())
                            .subscribe(new BaseObserver<AlipayResult>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                }

                                @Override
                                public void onNext(AlipayResult result) {
                                    // Closes the loading dialog before any Alipay flow starts,
                                    // including the ones that finish this activity.
                                    dismissLoading();
                                    switch (result.getAlipayType()) {
                                        case ALIPAY_APP:
                                            // The Alipay SDK runs on the current foreground
                                            // activity, and its result map is passed to
                                            // onAlipayResult.
                                            PayHelper.InstanceHolder.getInstance().payAlipay(AppManager.getInstance().currentActivity(), result.getPayDetail(), map -> onAlipayResult(map));
                                            break;
                                        case ALIPAY_H5:
                                            // The page opens in the in-app browser and the dialog
                                            // finishes, because the result is handled there.
                                            BrowserNavigator.openCommBrowser(RechargeCenterDiamondDialog.this, getString(R.string.pay), result.getPayDetail());
                                            finish();
                                            break;

                                        case ALIPAY_AIBEI:
                                            // Initialises the checkout with the server's app id,
                                            // then builds the query string, for example transid T1
                                            // and appid A1 give "transid=T1&appid=A1", and passes
                                            // its result to onIapPayResult.
                                            FenteNix.init(AppManager.getInstance().currentActivity(), result.getAbAppid(), null);
                                            String params = String.format("transid=%s&appid=%s", result.getAbTransid(), result.getAbAppid());
                                            FenteNix.startPay(AppManager.getInstance().currentActivity(), params, 401, (resultCode, transId, resultDesc) -> onIapPayResult(resultCode, transId, resultDesc));
                                            break;
                                    }
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    DialogManager.getToastUtils();
                                    ToastUtils.showToast(RechargeCenterDiamondDialog.this, e.message);
                                    dismissLoading();
                                }
                            });
                }

                break;
            case R.id.weixin_pay:
                // Stored on the package as well as the buttons, so returning to this package later
                // restores WeChat.
                selectedCoin.setDefaultSelectPayType(PayEnums.WX_PAY);
                weixinPay.setSelected(true);
                aliPay.setSelected(false);
                break;
            case R.id.ali_pay:
                // Stored on the package as well as the buttons, so returning to this package later
                // restores Alipay.
                selectedCoin.setDefaultSelectPayType(PayEnums.ALI_PAY);
                weixinPay.setSelected(false);
                aliPay.setSelected(true);
                break;
        }
    }

    /**
     * The install and update buttons act the same: both download the APK at the result's plugin
     * URL; the view is ignored.
     */
    private void onInstallPluginClick(WeixinPayResult pr, View view) {
        String pluginUrl = pr.getPluginUrl();
        downloadPlugin(pluginUrl);
    }

    /**
     * Same as onInstallPluginClick; an update is installed over the old plugin by the same
     * download-and-install path.
     */
    private void onUpdatePluginClick(WeixinPayResult pr, View view) {
        String pluginUrl = pr.getPluginUrl();
        downloadPlugin(pluginUrl);
    }

    /**
     * A leftover plugin.apk in the cache is deleted first so the download writes a fresh file. The
     * loading dialog is posted to the main handler, which lets this run from the listener's
     * failure callback as well as from a click; repeated calls do not stack dialogs, because
     * showLoading returns early while one is showing.
     */
    public final void downloadPlugin(String pluginUrl) {
        File file = new File(FileUtils.getCacheFilePath(this, "plugin.apk"));
        if (file.exists()) {
            file.delete();
        }
        ThreadUtils.getMainHandler().post(() -> showPluginDownloading());
        FileDownloader.InstanceHolder.getInstance().download(pluginUrl, file, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // Only logs; the loading dialog was already posted before download started.
                Logger.d("download plugin file start");
            }

            @Override
            public void onProgress(long bytes, int percent) {
            }

            // Wraps the activity's dismissLoading so lambdas in this listener can call it.
            private void hideLoading() {
                dismissLoading();
            }

            @Override
            public void onFinish(String path) {
                ThreadUtils.getMainHandler().post(() -> hideLoading());
                downloadRetryCount = 0;
                File file = new File(path);
                AppUtils.installApk(RechargeCenterDiamondDialog.this, "com.mxehvn.fileprovider", file);

            }

            @Override
            public void onFailure() {
                DialogManager.getToastUtils();
                ToastUtils.showToast(RechargeCenterDiamondDialog.this, "Plugin Download Error...");
                downloadRetryCount++;
                // retry the download at most five times
                if (downloadRetryCount <= 5) {
                    downloadPlugin(pluginUrl);
                } else {
                    downloadRetryCount = 0;
                    ThreadUtils.getMainHandler().post(() -> hideLoading());
                }
            }
        });
    }

    private void showPluginDownloading() {
        // Uses the same single progressDialog as payment loading, so the two never show at once.
        showLoading(R.string.plugin_downing);
    }

    /**
     * A result code of 0 counts as success: toast and PaySuccessEvent, with the dialog left open.
     * Any other code shows the failure toast and the hint dialog; transId and resultDesc are not
     * read.
     */
    private void onIapPayResult(int resultCode, String transId, String resultDesc) {
        if (resultCode == 0) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(this, R.string.pay_success);
            EventBusHelper.post(new PaySuccessEvent());
        } else {
            DialogManager.getToastUtils();
            ToastUtils.showToast(this, getString(R.string.pay_fail));
            DialogManager.getDialog();
            AppDialogs.showAibeiPayHintDialog(this);
        }
    }

    /**
     * The raw SDK map is wrapped in PayResult to read resultStatus. Success toasts, posts
     * PaySuccessEvent and finishes the dialog; 8000 or 6004 shows the in-progress toast and hint
     * dialog; any other status only toasts failure, and the dialog stays open for another try.
     */
    private void onAlipayResult(Map map) throws Exception {
        PayResult payResult = new PayResult(map);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(this, R.string.pay_success);
            EventBusHelper.post(new PaySuccessEvent());
            finish();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            // resultStatus 为“8000”或“6004”时支付结果未知或正在处理中
            DialogManager.getToastUtils();
            ToastUtils.showToast(this, getString(R.string.pay_inhand));
            DialogManager.getDialog();
            AppDialogs.showAibeiPayHintDialog(this);
        } else {
            DialogManager.getToastUtils();
            ToastUtils.showToast(this, getString(R.string.pay_fail));
        }
    }

    @Override
    public final void showLoading(int msgId) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        AppContext.getInstance();
        progressDialog = DialogFactory.createLoadingDialog(this, getString(msgId));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public final void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
