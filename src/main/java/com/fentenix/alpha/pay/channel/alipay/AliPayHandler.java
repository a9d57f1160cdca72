/*
 * Starts an Alipay payment: startPay stores the order, callback and activity in fields, then
 * passes the order's pay parameter to a PayThread that calls the SDK on a separate thread. The
 * thread posts the SDK result to the PayResultHandler held in handler, which reads orderBean and
 * payCallback back from this object, so those fields must be set before the thread starts.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.fentenix.alpha.DeviceInfo;
import com.fentenix.alpha.log.LogUtil;
import com.fentenix.alpha.interfaces.PayChannelInterface;
import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.PayCallback;

/**
 * 支付宝各种方式支付回调接口，分别作为异步执行获取支付信息，调用支付客户端，解析支付结果。
 * 
 */
@SuppressLint("HandlerLeak")
public class AliPayHandler implements PayChannelInterface{
	public static final String TAG = "AliPayHandler";
	
	PayCallback payCallback;
	OrderBean orderBean;
	Activity activity;
	/**
	 * 处理支付结果
	 */
	Handler handler = new PayResultHandler(this);
	
	public AliPayHandler() {
	}

	@Override
	public void startPay(Activity activity, OrderBean _orderBean, PayCallback _payCallback) {
		LogUtil.e(TAG, "-----------alipay   start-------------");
		this.orderBean = _orderBean;
		this.payCallback = _payCallback;
		this.activity = activity;
		// With no context on DeviceInfo this returns without calling payCallback, so the caller
		// gets no result at all.
		if(DeviceInfo.getInstance().context==null) {
			return;
		}
		
		if (!TextUtils.isEmpty(this.orderBean.getPayParam())) {
			String orderInfo = this.orderBean.getPayParam();
			// 必须异步调用
			new PayThread(this, orderInfo).start();
		}else{
			//返回的错误处理
			payCallback.onPayFail("\u652f\u4ed8\u901a\u9053\u7ef4\u62a4\u4e2d\uff0c\u8bf7\u4f7f\u7528\u5176\u4ed6\u65b9\u5f0f\u652f\u4ed8");
		}
	}
	
}
