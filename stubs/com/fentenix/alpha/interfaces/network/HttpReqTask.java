// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: its pay report request. The pay SDK server is not available, so the report is only logged.
package com.fentenix.alpha.interfaces.network;

import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.log.LogUtil;

public final class HttpReqTask {
    private static final HttpReqTask instance = new HttpReqTask();

    public static HttpReqTask getInstance() {
        return instance;
    }

    public void payReport(OrderBean orderBean, String result) {
        LogUtil.d("HttpReqTask", "payReport type=" + (orderBean == null ? "" : orderBean.getPayType()) + " result=" + result);
    }
}
