// Stand-in for RongCloud CallKit 2.x io.rong.callkit.CallFloatBoxView (minimized-call bubble; none is drawn here).
package io.rong.callkit;

import android.content.Context;
import android.os.Bundle;

public class CallFloatBoxView {
    private static Bundle shown;

    public static void showFloatBox(Context context, Bundle bundle) {
        shown = bundle;
    }

    public static void hideFloatBox() {
        shown = null;
    }

    public static boolean isShowing() {
        return shown != null;
    }
}
