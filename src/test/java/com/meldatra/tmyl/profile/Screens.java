package com.meldatra.tmyl.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the profile tests do as a user: tap what shows, follow a screen and bring its result back, pick a picture. */
final class Screens {
    private Screens() {
    }

    /** The newest dialog still showing, else null. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Taps the view showing the text (or its clickable parent), in the newest open dialog, else on the screen. */
    static void tap(Activity screen, String text) {
        idle();
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        List<TextView> found = all(root, TextView.class);
        found.removeIf(v -> !text.equals(v.getText().toString()) || !v.isShown());
        if (found.isEmpty()) throw new AssertionError("nothing shows " + text);
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Lets the screen lay out and run what a tap posted. */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    /** Opens the screen the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) throw new AssertionError("not started: " + type + " but " + next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity done, Activity to) {
        ShadowActivity finished = Shadows.shadowOf(done);
        Shadows.shadowOf(to).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
    }

    /** A picture as the user's gallery would hold it. */
    static String picture(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        Bitmap bm = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF3F88C5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The album picker (EasyPhotos) the screen opened answers with these pictures. */
    static void pick(Activity screen, String... paths) {
        Intent album = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", new ArrayList<>(java.util.Arrays.asList(paths))));
    }
}
