/*
 * Runs the blocking PayTask.payV2 call with the owner's activity and pay parameter. It then sends
 * the result map, which may be null, to the owner's handler as a message with what 1.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.fentenix.alpha.log.LogUtil;

import java.util.Map;

final class PayThread extends Thread {
	final AliPayHandler owner;
	final String payParam;

	PayThread(AliPayHandler aliPayHandler, String string) {
		super();
		owner = aliPayHandler;
		payParam = string;
	}

	@Override
	public final void run() {
		PayTask payTask = new PayTask(owner.activity);
		Map<String, String> result = payTask.payV2(payParam, true);

		if (result != null) {
			LogUtil.d("alipay\u652f\u4ed8\u7ed3\u679c\uff1a", result);
		}

		Message message = owner.handler.obtainMessage(1);
		message.obj = result;
		owner.handler.sendMessage(message);
	}
}
