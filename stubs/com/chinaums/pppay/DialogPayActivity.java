// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.DialogPayActivity (vendor SDK, not in source): the plugin's pay dialog screen; only its class name is used.
package com.chinaums.pppay;

import android.app.Activity;

public class DialogPayActivity extends Activity {
}
