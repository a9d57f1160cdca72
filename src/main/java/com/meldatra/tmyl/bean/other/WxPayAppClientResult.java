package com.meldatra.tmyl.bean.other;

public class WxPayAppClientResult {
    private String tradeType;
    private String pkgName;
    private String prepayId;
    private String orderId;
    private String pkgSign;

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPkgSign(String pkgSign) {
        this.pkgSign = pkgSign;
    }
}
