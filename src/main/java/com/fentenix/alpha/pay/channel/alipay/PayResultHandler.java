/*
 * Receives the result map that PayThread posts and turns it into a callback on the owning
 * AliPayHandler. A message with what 1 is first reported through HttpReqTask. Its result status is
 * then logged as a statistics event and mapped to onPaySuccess, onPayFail or onPayCancel.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fentenix.alpha.log.LogUtil;
import com.fentenix.alpha.interfaces.network.HttpReqTask;
import com.fentenix.alpha.utils.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

final class PayResultHandler extends Handler {
	final AliPayHandler owner;

	PayResultHandler(AliPayHandler aliPayHandler) {
		// The no-argument Handler constructor binds to the looper of the thread that builds
		// AliPayHandler, so handleMessage runs there and not on PayThread.
		super();
		owner = aliPayHandler;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// 上报支付结果
			HttpReqTask.getInstance().payReport(owner.orderBean, msg.obj.toString());
			@SuppressWarnings("unchecked")
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
			// An empty or missing status skips the statistics event and goes straight to
			// onPayFail.
			if (!TextUtils.isEmpty(payResult.getResultStatus())) {
				String resultInfo = payResult.getResultStatus();
				Map<String, String> map = new HashMap<>();
				if(owner.orderBean!=null){
					map.put("paytype", String.valueOf(owner.orderBean.getPayType()));
				}
				map.put("code", resultInfo);
				StatisticsUtil.onEvent("pay_return_code", map);
				// resultStatus 为“9000”代表支付成功
				if (resultInfo.equals("9000")) {
					LogUtil.d(AliPayHandler.TAG, "---\u652f\u4ed8\u6210\u529flog-");
					owner.payCallback.onPaySuccess();
				}
				else if (resultInfo.equals("8000")) {
					owner.payCallback.onPayFail("\u6b63\u5728\u5904\u7406\u4e2d");
				} else if(resultInfo.equals("6001")){
					owner.payCallback.onPayCancel(6001);
				}else if (resultInfo.equals("6002")) {
					owner.payCallback.onPayFail("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519");
				} else {
					owner.payCallback.onPayFail("\u652f\u4ed8\u5931\u8d25");
				}
			}else{
				owner.payCallback.onPayFail("\u652f\u4ed8\u5931\u8d25");
			}
			break;
		}
		}
	}
}
