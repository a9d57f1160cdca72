// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: a pay channel (Alipay, ...).
package com.fentenix.alpha.interfaces;

import android.app.Activity;

import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.PayCallback;

public interface PayChannelInterface {
    void startPay(Activity activity, OrderBean orderBean, PayCallback payCallback);
}
