// Stand-in for the UnionPay payment plugin's constants (vendor SDK, not available).
package com.unionpay.mobile.android.config;

public class PayConstants {

    public static class Texts {
        public static String userNameHint = "用户名/手机号";
        public static String passwordHint = "密码";
        public static String cardListTitle = "选择银行卡";
        public static String cardListLabel = "管理";
        public static String cardEditTitle = "管理银行卡";
        public static String cardEditLabel = "完成";
    }
}
