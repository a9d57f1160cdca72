package com.meldatra.tmyl.room;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** What the room tests do as a user: log in, enter a room as the list does, tap what shows; and what other members send. */
final class Rooms {
    private Rooms() {
    }

    static SAPI api() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }

    /** Logs the seeded user in as the app saves a login (the IM connects). */
    static void login(String mobile) {
        UserManager.InstanceHolder.getInstance().login(StartSupport.login(mobile));
    }

    /** Opens the room screen as the room list does and waits until the room is joined and its chat shows. */
    static AudioRoomActivity enter(String roomId) throws Exception {
        // A phone's screen (the start command's), which holds the two rows of seats above the chat.
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        AudioRoomActivity room = Robolectric.buildActivity(AudioRoomActivity.class, new Intent().putExtra("roomId", roomId)).setup().get();
        assertTrue(StartSupport.await(() -> shows(room, "进入了房间"), 8000));
        return room;
    }

    /** A message from another member of the room, as the IM cloud delivers it. */
    static void fromMember(String roomId, String senderId, String objectName, String json) {
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, roomId, senderId, objectName, json);
    }

    static boolean shows(Activity screen, String text) {
        Dialog dialog = dialog();
        return StartSupport.hasText(screen.getWindow().getDecorView(), text) || dialog != null && StartSupport.hasText(dialog.getWindow().getDecorView(), text);
    }

    static Dialog dialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            if (ShadowDialog.getShownDialogs().get(i).isShowing()) return ShadowDialog.getShownDialogs().get(i);
        }
        return null;
    }

    /** Taps the view showing the text (or its clickable parent), in the newest open dialog, else under root. */
    static void tap(View root, String text) {
        Dialog dialog = dialog();
        View v = find(dialog != null ? dialog.getWindow().getDecorView() : null, text);
        v = v != null ? v : find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The newest popup or floating window over the screens, else null. */
    static View window() {
        Object wm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        View newest = null;
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
            int type = ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type;
            newest = type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW ? v : newest;
        }
        return newest;
    }

    static View find(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
