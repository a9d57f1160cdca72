/*
 * Shows a browser page through CommBrowserActivity and finishes itself whenever it is paused, so
 * leaving the page for any reason ends it.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;

import com.meldatra.tmyl.hybrid.CommBrowserActivity;

public class FaceAuthH5Activity extends CommBrowserActivity {

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

}
