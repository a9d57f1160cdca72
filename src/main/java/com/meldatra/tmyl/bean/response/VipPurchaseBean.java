package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.request.UnionPayBusinessSdkOrderResp;
import java.util.List;

public class VipPurchaseBean {
    private UnionPayBusinessSdkOrderResp sdkOrderResp;
    private List<CoinProductVO> list;

    public UnionPayBusinessSdkOrderResp getSdkOrderResp() {
        return sdkOrderResp;
    }

    public List<CoinProductVO> getList() {
        return list;
    }
}
