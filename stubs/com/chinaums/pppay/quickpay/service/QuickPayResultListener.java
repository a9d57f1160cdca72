// Stand-in for the ChinaUMS quick-pay plugin's result callback (vendor SDK, not available).
package com.chinaums.pppay.quickpay.service;

import android.os.Bundle;

public interface QuickPayResultListener {
    void onPayResult(Bundle result);
}
