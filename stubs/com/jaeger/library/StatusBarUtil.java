// Stand-in for StatusBarUtil (Jaeger) com.jaeger.library.StatusBarUtil: colours the status bar through the window
// (API 21+) and removes the fake status-bar view the library adds on older systems.
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    private static final int FAKE_STATUS_BAR_VIEW_ID = 0x7f0f0fff;

    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    public static void hideFakeStatusBarView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fake = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fake != null) {
            fake.setVisibility(View.GONE);
        }
    }
}
