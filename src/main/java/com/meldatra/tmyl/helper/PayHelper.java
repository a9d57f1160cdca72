/*
 * Starts payments through three channels and reports the outcome with toasts. payWeChat and
 * payWeChatMiniProgram take the IWXAPI from WeChatHelper, send one request, then dismiss the
 * shared waiting dialog from DialogManager and show a toast. payUms parses the order's trade info
 * as JSON and lets protocolVersion choose a WeChat mini-program, an Alipay QR code or the
 * quick-pay service, with results from the SDK routed to onUmsResult. payAlipay runs the blocking
 * PayTask call inside an Observable and hands the result map to the caller's Consumer.
 */
package com.meldatra.tmyl.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.f.OrderInfo;
import com.chinaums.pppay.f.PayListener;
import com.chinaums.pppay.f.PaySdkManager;
import com.chinaums.pppay.f.QuickPayServiceConnector;
import com.chinaums.pppay.f.ResultFormatter;
import com.chinaums.pppay.quickpay.service.QuickPayService;
import com.comm.lib.rx.lifecycle.SchedulerTransformer;
import com.comm.lib.ui.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.WXPayBean;
import com.meldatra.tmyl.bean.other.WXPayMiniProgramBean;
import com.meldatra.tmyl.listener.Callback2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayHelper {

    private PayHelper() {
    }

    /**
     * Eager singleton, built when the holder class is first loaded; every payment method shown is
     * static and does not need it.
     */
    public static final class InstanceHolder {
        private static final PayHelper instance = new PayHelper();

        public static PayHelper getInstance() {
            return instance;
        }
    }

    /**
     * Copies the bean's order fields one to one into a PayReq; the toast after sendReq only
     * confirms that the request was sent, since the payment outcome is not awaited here.
     */
    public static void payWeChat(Context context, WXPayBean bean) {
        IWXAPI api = WeChatHelper.InstanceHolder.getInstance().getApi(context);
        // A null api (no stored WeChat app id) and a WeChat whose supported API level is below the
        // fixed minimum both fall to the else branch and show the same version-too-low toast.
        if (api != null && api.getWXAppSupportAPI() >= 570425345) {
            try {
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.packageValue = bean.getPackageX();
                request.sign = bean.getSign();
                api.sendReq(request);
                DialogManager.dismissDialog();
                ToastUtils.showToast(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                DialogManager.dismissDialog();
                ToastUtils.showToast(context, e.getMessage());
            }
        } else {
            DialogManager.dismissDialog();
            ToastUtils.showToast(context, context.getString(R.string.wx_version_low));
        }
    }

    //微信小程序支付
    public static void payWeChatMiniProgram(Context context, WXPayMiniProgramBean bean) {
        IWXAPI api = WeChatHelper.InstanceHolder.getInstance().getApi(context);
        if (api != null && api.getWXAppSupportAPI() >= 570425345) {
            try {
                WXLaunchMiniProgram.Req program = new WXLaunchMiniProgram.Req();
                program.userName = bean.getUserName();
                program.path = bean.getPath();
                program.miniprogramType = 0;
                api.sendReq(program);
                DialogManager.dismissDialog();
                ToastUtils.showToast(context, context.getString(R.string.pay_call_normal));
            } catch (Exception e) {
                e.printStackTrace();
                DialogManager.dismissDialog();
                ToastUtils.showToast(context, e.getMessage());
            }
        } else {
            DialogManager.dismissDialog();
            ToastUtils.showToast(context, context.getString(R.string.wx_version_low));
        }
    }

    public static void payUms(Context context, String protocolVersion, String tradeInfo, Callback2 callback2) {
        final PaySdkManager paySdkManager = PaySdkManager.getInstance(context);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.protocolVersion = protocolVersion;
        orderInfo.tradeInfo = tradeInfo;

        // One listener serves every UMS result path, so each outcome ends in onUmsResult.
        PayListener payResultListener = (code, msg) -> onUmsResult(context, callback2, code, msg);

        paySdkManager.responseHandler.listener = payResultListener;

        // Both the response handler and the manager get the listener before any branch runs, so
        // the 1003 report in the 02 branch already reaches it.
        paySdkManager.listener = payResultListener;

        try {
            // A tradeInfo that is not valid JSON, or a required key missing in the 02 or 03
            // branches, lands in the outer catch and is only printed; a version other than 01, 02
            // or 03 does nothing.
            JSONObject json = new JSONObject(orderInfo.tradeInfo);
            if (orderInfo.protocolVersion.equals("01")) {
                String miniUser = "YOUR_MINI_PROGRAM_USERNAME";
                String path = "pages/appPay/index?appPayRequest=";
                String appId = "";
                // If appid is missing, the inner catch keeps appId, miniUser and path at their
                // initial values, and the launch still goes ahead.
                try {
                    //获取mini的appid
                    appId = json.getString("appid");
                    //获取miniuser和minipath,如果后台未传则默认给一个值
                    String user = json.optString("miniuser");
                    String minPath = json.optString("minipath");
                    if (!TextUtils.isEmpty(user)) miniUser = user;
                    // The query key is appended so the encoded trade info becomes its value, e.g.
                    // minipath pages/pay gives pages/pay?appPayRequest= followed by the encoded
                    // JSON.
                    if (!TextUtils.isEmpty(minPath)) path = minPath + "?appPayRequest=";
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                IWXAPI api;
                // A separate IWXAPI is created from the trade info's appid, not the one held by
                // WeChatHelper.
                api = WXAPIFactory.createWXAPI(paySdkManager.mContext, appId, true);
                String newPath = path + PaySdkManager.encodeUrl(orderInfo.tradeInfo);
                WXLaunchMiniProgram.Req miniProgramObject = new WXLaunchMiniProgram.Req();
                miniProgramObject.userName = miniUser;
                miniProgramObject.path = newPath;
                miniProgramObject.miniprogramType = 0;
                api.sendReq(miniProgramObject);
            } else if ("02".equals(orderInfo.protocolVersion)) {
                // 获取二维码的url地址
                String preCord = json.getString("qrCode");
                // Only the last path segment of the QR URL is passed on, e.g. a/b/XYZ gives XYZ.
                String[] split = preCord.split("/");
                if (ResultFormatter.isAlipayInstalled(paySdkManager.mContext)) {
                    ResultFormatter.openAlipayQrCode(paySdkManager.mContext, split[split.length - 1]);
                } else {
                    // Reports code 1003 through the listener, which onUmsResult turns into the
                    // payment-client-not-installed toast.
                    if (paySdkManager.listener != null)
                        paySdkManager.listener.onResult(
                                "1003",
                                ResultFormatter.buildMessage("\u652f\u4ed8\u5ba2\u6237\u7aef\u672a\u5b89\u88c5", null)
                        );
                }
            } else if ("03".equals(orderInfo.protocolVersion)) {
                Bundle bundle = new Bundle();

                // Each getString throws JSONException for a missing key, which skips the bind and
                // pay below; agentMerchantId is the only optional field.
                bundle.putString("merchantId", json.getString("merchantId"));
                bundle.putString("merchantUserId", json.getString("merchantUserId"));
                bundle.putString("merOrderId", json.getString("merOrderId"));
                bundle.putString("amount", json.getString("amount"));
                bundle.putString("mobile", json.getString("mobile"));
                bundle.putString("sign", json.getString("sign"));
                bundle.putString("mode", json.getString("mode"));
                bundle.putString("notifyUrl", json.getString("notifyUrl"));
                bundle.putBoolean("isProductEnv", false);
                // 渠道号
                String channel = "2";
                bundle.putString("payChannel", channel);
                bundle.putString("orderId", json.getString("orderId"));
                if (json.has("agentMerchantId")) {
                    bundle.putString("agentMerchantId", json.getString("agentMerchantId"));
                }
                bundle.putString("signType", json.getString("signType"));
                try {
                    // Without a bound service, this call only starts the bind and does not pay.
                    if (QuickPayServiceConnector.getInstance().serviceBinder == null) {
                        QuickPayServiceConnector.getInstance().bindService(paySdkManager.mContext);
                    } else {
                        QuickPayService service = QuickPayServiceConnector.getInstance().serviceBinder.getService();
                        PaySdkManager.ResultCallback2 responseCallback = paySdkManager.new ResultCallback2();
                        // The function code is added only on the path that actually calls pay.
                        bundle.putInt("functioncode", 1000);
                        service.pay(bundle);
                        service.resultListener = responseCallback;
                    }
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a UMS result code to one toast; every branch first dismisses the waiting dialog, and
     * any code not listed, including null, falls to the generic payment-error toast.
     */
    private static void onUmsResult(Context context, Callback2 callback2, String code, String msg) {
        // Only the success case builds its text with getString; the rest pass the resource id to
        // showToastRes.
        if ("0000".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToast(context, context.getString(R.string.pay_success));
        } else if ("1000".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.user_cancels_payment);
        } else if ("1001".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.parameter_error);
        } else if ("1002".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.network_connection_error);
        } else if ("1003".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.payment_client_not_installed);
        } else if ("2001".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.order_processing);
        } else if ("2002".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.duplicate_order_number);
        } else if ("2003".equals(code)) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.order_payment_failed);
        } else {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(context, R.string.other_payment_errors);
        }
    }

    /**
     * The result map from payV2 reaches consumer through onNext; SchedulerTransformer decides
     * which threads the blocking call and the consumer run on, and doOnError prints any error.
     */
    public static void payAlipay(Context context, String orderInfo, Consumer<Map<String, String>> consumer) {
        Observable.<Map<String, String>>create(emitter -> payAlipayAsync(context, orderInfo, emitter))
                .compose(new SchedulerTransformer<>())
                .doOnError(PayHelper::logError)
                .subscribe(consumer);
    }

    /**
     * context must be an Activity for the cast; an exception thrown here, including a failed cast,
     * is routed by Observable.create to the error path rather than thrown to the caller.
     */
    private static void payAlipayAsync(Context context, String orderInfo, ObservableEmitter emitter) throws Exception {
        PayTask payTask = new PayTask((Activity) context);
        // payV2 blocks until the Alipay flow returns; true asks the SDK to show its loading
        // indicator.
        Map<String, String> result = payTask.payV2(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
