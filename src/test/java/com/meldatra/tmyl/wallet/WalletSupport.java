package com.meldatra.tmyl.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Steps the wallet tests share: log in, open a screen, follow to the screen it started, read and tap texts. */
final class WalletSupport {
    private WalletSupport() {
    }

    static UserInfoBean login(String mobile) {
        UserInfoBean user = StartSupport.login(mobile);
        UserManager.InstanceHolder.getInstance().setUserInfo(user);
        return user;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the app last asked for, as Android would. */
    static Activity follow() throws Exception {
        Intent next = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The decor of the last dialog that shows, else null. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The visible view showing the label, else null. */
    static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view showing the label, or its nearest parent that takes taps. */
    static void tap(View root, String label) {
        View v = find(root, label);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
