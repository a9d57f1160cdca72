// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the result callback of a pay channel.
package com.fentenix.alpha.interfaces.callback;

public interface PayCallback {
    void onPaySuccess();

    void onPayFail(String message);

    void onPayCancel(int code);
}
