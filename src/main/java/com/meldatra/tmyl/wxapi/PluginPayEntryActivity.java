/*
 * Receives a plugin pay result intent, posts PaySuccessEvent when its pay_result extra is 0, and
 * closes itself; onNewIntent sends later results through the same check.
 */
package com.meldatra.tmyl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;

public class PluginPayEntryActivity extends BaseActivity {
    @Override
    public final void initData(Bundle savedInstanceState) {
        handlePayResult(getIntent());
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePayResult(intent);
    }

    private void handlePayResult(Intent intent) {
        // A missing extra reads as -1, so only an explicit 0 counts as success; the activity
        // finishes on every outcome.
        int result = intent.getIntExtra("pay_result", -1);
        if (result == 0) {
            EventBusHelper.post(new PaySuccessEvent());
        }
        finish();
    }
}
