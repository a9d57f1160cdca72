// Stand-in for the Alipay SDK com.alipay.sdk.app.H5PayActivity (web pay screen; closes at once, nothing is paid).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
