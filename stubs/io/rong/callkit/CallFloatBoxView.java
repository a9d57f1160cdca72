// Stand-in for RongCloud CallKit 2.x io.rong.callkit.CallFloatBoxView: the minimised call's bubble, a small view in
// the window manager; a tap hides it and opens the call screen again with ACTION_RESUME_CALL.
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

public class CallFloatBoxView {
    private static View box;

    public static void showFloatBox(Context context, Bundle bundle) {
        final Context app = context.getApplicationContext();
        hideFloatBox();
        TextView view = new TextView(app);
        view.setText("通话中");
        view.setBackgroundColor(0xff33aa55);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> {
            hideFloatBox();
            if (RongCallClient.getInstance().getCallSession() == null) {
                return;
            }
            boolean video = RongCallClient.getInstance().getCallSession().getMediaType() == RongCallCommon.CallMediaType.VIDEO;
            Intent intent = new Intent(video ? RongCallKit.ACTION_SINGLE_VIDEO : RongCallKit.ACTION_SINGLE_AUDIO).setPackage(app.getPackageName());
            intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        });
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        box = view;
    }

    public static void hideFloatBox() {
        if (box != null) {
            ((WindowManager) box.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(box);
            box = null;
        }
    }

    public static boolean isShowing() {
        return box != null;
    }

    /** Stand-in only: the bubble's view while it shows, else null (for the start command and tests to tap). */
    public static View getView() {
        return box;
    }
}
