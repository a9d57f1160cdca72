package com.meldatra.tmyl.earn;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Opening the earning screens as a logged-in user, and playing the screens they start. */
final class EarnSupport {
    private EarnSupport() {
    }

    static <T extends Activity> ActivityController<T> open(String mobile, Class<T> screen) {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login(mobile));
        return Robolectric.buildActivity(screen).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the screen the activity started (answering its picker with pick, if given) and hands its result back. */
    static void runStarted(Activity activity, Intent pick) throws Exception {
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        if (pick != null) {
            Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, pick);
        }
        Shadows.shadowOf(activity).receiveResult(started, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }
}
