// Stand-in for the Alipay SDK com.alipay.sdk.auth.AuthActivity (auth screen; closes at once).
package com.alipay.sdk.auth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
