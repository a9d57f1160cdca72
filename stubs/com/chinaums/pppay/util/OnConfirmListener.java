// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.util.OnConfirmListener (vendor SDK, not in source): confirm-button callback.
package com.chinaums.pppay.util;

public interface OnConfirmListener {
    void onConfirm();
}
