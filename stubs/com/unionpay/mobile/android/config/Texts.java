// Stand-in for the UnionPay payment plugin's text table (vendor SDK, not available).
package com.unionpay.mobile.android.config;

public class Texts {
    public static Texts current = new Texts();

    public String plainLabel = "银行卡支付";
    public String plainValue = "";
    public String userLabel = "银联账户支付";
    public String userValue = "";
    public String flag8Label = "";
    public String flag8DefaultLabel = "快捷支付";
    public String flag16Label = "";
    public String flag16DefaultLabel = "其他支付方式";
    public String flag32Label = "更多";
    public String tabTitle = "选择支付方式";
}
