// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the result callback of FenteNix.startPay (0 = paid).
package com.fentenix.alpha.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
