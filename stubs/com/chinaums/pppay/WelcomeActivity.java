// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.WelcomeActivity (vendor SDK, not in source): the plugin's entry screen; only its payment type and amount are used.
package com.chinaums.pppay;

import android.app.Activity;

public class WelcomeActivity extends Activity {
    public static String payType = "";
    public static String payAmount = "0";
}
