// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.quickpay.DialogQuickPayActivity (vendor SDK, not in source): the plugin's quick-pay dialog screen; only its class name is used.
package com.chinaums.pppay.quickpay;

import android.app.Activity;

public class DialogQuickPayActivity extends Activity {
}
