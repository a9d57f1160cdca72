package com.meldatra.tmyl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.chatroom.ChatroomKit;
import com.meldatra.tmyl.helper.UserManager;
import com.comm.lib.theme.AppConfig;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.start.MicrophoneShadow;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start command: starts the app under Robolectric as a phone would, with the backend stand-in running,
 * prints what the screen shows, writes a PNG of it, and plays user steps. Left out of the default test run.
 * mvn -q test -Dtest=StartApp [-Duser=mobile] [-DregPage=v3] [-Dscreen=.view.activity.user.LoginActivity] [-Dextras=key=value,key:int=1,key:bool=true,...]
 *     [-Dsteps="type:id=text;tap:id;text:label;im:fromUserId=text;im:sender,objectName,json;room:sender,objectName,json;room:reconnect;pick:file1,file2;wx:code|cancel;elsewhere;back;wait:ms;restart"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;
    private final Deque<Activity> shown = new ArrayDeque<>();
    private final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private int shot;
    private android.widget.Toast lastToast;
    /** The last intent no screen of the app answers, as the system picker's; pick: answers it. */
    private Intent asked;

    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        // Robolectric's media player knows no sources; each one plays as two seconds of sound.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        MicrophoneShadow.install();
        String regPage = System.getProperty("regPage");
        if (regPage != null) {
            // What the launch screen's regConfig would store; that screen stops at its signature check here.
            backend.BackendServer.setRegPageVersion(regPage);
            AppConfig.setRegPageVersion(regPage);
        }
        String user = System.getProperty("user");
        if (user != null) logIn(user);
        String screen = System.getProperty("screen", user != null ? BrowserNavigator.getMainClass().getName() : ".view.activity.other.SplashActivity");
        if (screen.startsWith(".")) screen = "com.meldatra.tmyl" + screen;
        Intent intent = new Intent().setClassName("com.meldatra.tmyl", screen);
        for (String kv : System.getProperty("extras", "").split(",")) {
            if (!kv.contains("=")) continue;
            String key = kv.substring(0, kv.indexOf('=')), value = kv.substring(kv.indexOf('=') + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else if (key.endsWith(":double")) intent.putExtra(key.substring(0, key.length() - 7), Double.parseDouble(value));
            else intent.putExtra(key, value);
        }
        current = open(Class.forName(screen).asSubclass(Activity.class), intent);
        settle();
        show("start");
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                try {
                    play(step);
                    settle();
                } catch (AppExit exit) {
                    System.out.println("== " + step + ": the app closed itself (System.exit(" + exit.status + "))");
                    return;
                }
                show(step);
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * -Duser=<mobile>: logs that seeded user in on the phone-login screen, as a user would (the backend's SMS code),
     * so that a screen behind login starts directly; what the login opened is closed again.
     */
    private void logIn(String mobile) throws Exception {
        current = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        for (String step : ("type:loginphone_phone=" + mobile + ";tap:loginphone_send_authcode;wait:1000;type:loginphone_authcode="
                + backend.BackendServer.SMS_CODE + ";tap:loginphone_confirm;wait:2000").split(";")) {
            play(step);
        }
        UserManager users = UserManager.InstanceHolder.getInstance();
        if (!users.hasUserInfo()) throw new IllegalStateException("login as " + mobile + " failed: " + ShadowToast.getTextOfLatestToast());
        System.out.println("== logged in as " + users.userInfo.getId() + " (" + users.userInfo.getNickname() + ")");
        while (Shadows.shadowOf(current).getNextStartedActivity() != null) ;
        current.finish();
    }

    /** Thrown in place of System.exit, so the run can report that the app closed itself. */
    private static final class AppExit extends SecurityException {
        final int status;

        AppExit(int status) {
            this.status = status;
        }
    }

    private void play(String step) throws InterruptedException {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("type:")) {
            EditText edit = (EditText) find(arg.substring(0, arg.indexOf('=')));
            edit.setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("tap:")) {
            View v = find(arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("im:") && arg.indexOf(',') >= 0 && (arg.indexOf('=') < 0 || arg.indexOf(',') < arg.indexOf('='))) {
            String[] a = arg.split(",", 3);
            RongIMClient.injectIncomingMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, a[0], a[0], a[1], a[2]);
        } else if (step.startsWith("text:")) {
            View v = null;
            for (View w : subWindows()) v = v != null ? v : byText(w, arg);
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && v == null; i--) {
                if (dialogs.get(i).isShowing()) v = byText(dialogs.get(i).getWindow().getDecorView(), arg);
            }
            if (v == null) v = byText(current.getWindow().getDecorView(), arg);
            if (v == null) throw new IllegalArgumentException("no view shows " + arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("scroll:")) {
            find(arg).scrollBy(0, 100000);
        } else if (step.startsWith("longtext:")) {
            View v = byText(root(), arg);
            if (v == null) throw new IllegalArgumentException("no view shows " + arg);
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else if (step.equals("room:reconnect")) {
            RongIMClient.injectChatRoomRejoin();
        } else if (step.startsWith("room:")) {
            String[] a = arg.split(",", 3);
            RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, ChatroomKit.getInstance().currentRoomId, a[0], a[1], a[2]);
        } else if (step.equals("restart")) {
            for (Activity a : shown) a.finish();
            shown.clear();
            current.finish();
            RuntimeEnvironment.getApplication().onCreate();
            current = open(SplashActivity.class, new Intent());
        } else if (step.startsWith("im:")) {
            String from = arg.substring(0, arg.indexOf('='));
            RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, from, from, TextMessage.obtain(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.startsWith("wx:")) {
            StartSupport.weChatReply(current, arg.equals("cancel") ? null : arg);
        } else if (step.equals("elsewhere")) {
            StartSupport.login(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed();
            else current.onBackPressed();
        } else if (step.startsWith("pick:")) {
            ClipData files = null;
            for (String f : arg.split(",")) {
                Uri uri = Uri.fromFile(new File(f).getAbsoluteFile());
                if (files == null) files = ClipData.newRawUri("", uri);
                else files.addItem(new ClipData.Item(uri));
            }
            Intent picked = new Intent();
            picked.setClipData(files);
            Shadows.shadowOf(current).receiveResult(asked, Activity.RESULT_OK, picked);
        } else if (step.startsWith("wait:")) {
            for (long waited = 0; waited < Long.parseLong(arg); waited += 100) {
                sleep();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * Idles the main looper, answers a permission request as a user who allows it (or denies it with
     * -Dpermissions=deny), answers the system's picture picker with a made-up picture, follows a screen that the
     * current one started (pausing the one below), and hands a finished screen's result to the one below, which resumes.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            sleep();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            if (current.isFinishing() && !shown.isEmpty()) {
                Activity done = current;
                current = shown.pop();
                System.out.println("== back to " + current.getClass().getName());
                // A screen started for a result hands it back to the one below, which then comes to the front again.
                if (Shadows.shadowOf(done).getResultCode() != Activity.RESULT_CANCELED || Shadows.shadowOf(done).getResultIntent() != null) {
                    Shadows.shadowOf(current).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
                }
                controllers.get(current).restart().resume();
                continue;
            }
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(current).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                boolean allow = !"deny".equals(System.getProperty("permissions"));
                int[] results = new int[request.requestedPermissions.length];
                if (allow) Shadows.shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
                else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                System.out.println("== permissions " + (allow ? "allowed: " : "denied: ") + String.join(", ", request.requestedPermissions));
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                i--;
                continue;
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            android.content.pm.ResolveInfo target = next == null ? null : current.getPackageManager().resolveActivity(next, 0);
            if (next != null && next.getComponent() == null && target != null) next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            if (next != null && next.getComponent() == null) {
                asked = next;
                System.out.println("== asks the system for " + next.getAction() + " " + next.getType() + " (answer with pick:<files>)");
            }
            if (next == null || next.getComponent() == null) return;
            System.out.println("== started " + next.getComponent().getClassName());
            try {
                Activity started = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                if (!current.isFinishing()) {
                    shown.push(current);
                    controllers.get(current).pause().stop();
                }
                current = started;
            } catch (RuntimeException e) {
                System.out.println("== " + next.getComponent().getClassName() + " failed to start: " + e);
            }
        }
    }

    /** Creates, starts and resumes a screen. */
    private Activity open(Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Lets answers from the backend, which arrive on other threads, reach the main looper. */
    private static void sleep() throws InterruptedException {
        Thread.sleep(100);
    }

    /** The last open dialog of the current screen (or of no screen), else null: a screen's dialogs stay under the screens above it. */
    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context c = dialogs.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (dialogs.get(i).isShowing() && (c == current || !(c instanceof Activity))) return dialogs.get(i);
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The view with that id in the open dialogs, newest first, else on the screen. */
    private View find(String idName) {
        int id = idName.contains(":") ? current.getResources().getIdentifier(idName, null, null)
                : current.getResources().getIdentifier(idName, "id", "com.meldatra.tmyl");
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        for (View w : subWindows()) {
            if (w.findViewById(id) != null) return w.findViewById(id);
        }
        View v = current.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return v;
    }

    /** Windows over the screens that are neither screens nor dialogs (popups, floating views), newest first. */
    private static List<View> subWindows() {
        List<View> out = new ArrayList<>();
        Object wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) lp).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && ((WindowManager.LayoutParams) lp).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW && v.isShown()) out.add(0, v);
        }
        return out;
    }

    private static String firstId(View v) {
        if (v.getId() > 0) return idName(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String id = firstId(((ViewGroup) v).getChildAt(i));
            if (!id.isEmpty()) return id;
        }
        return "";
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(String label) throws Exception {
        System.out.println("== " + label + ": " + current.getClass().getName() + (current.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(current.getWindow().getDecorView(), texts);
        for (String t : texts) System.out.println("  " + t);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  [dialog]");
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            for (String t : dialogTexts) System.out.println("    " + t);
        }
        for (View w : subWindows()) {
            List<String> windowTexts = new ArrayList<>();
            texts(w, windowTexts);
            System.out.println("  [window] " + (windowTexts.isEmpty() ? firstId(w) : String.join(" | ", windowTexts)));
        }
        RongIMClient im = RongIMClient.getInstance();
        System.out.println("  [im] " + im.getCurrentConnectionStatus() + (im.getCurrentUserId() != null ? " as " + im.getCurrentUserId() : ""));
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        lastToast = ShadowToast.getLatestToast();
        View root = current.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View top = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
                canvas.restore();
            }
            // Popups and floating views go where their gravity and offsets put them.
            for (View w : subWindows()) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                android.graphics.Rect at = new android.graphics.Rect();
                android.view.Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                w.draw(canvas);
                canvas.restore();
            }
            File out = new File("target/start-" + (shot++) + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  [png] " + out.getPath());
        }
    }

    /** The texts of the visible views that lie on the screen (not a pager's other pages). */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof WebView) out.add("[web] " + Shadows.shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? idName(v) : "";
            out.add((id.isEmpty() ? "" : id + ": ") + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
