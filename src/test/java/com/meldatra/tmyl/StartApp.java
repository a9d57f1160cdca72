package com.meldatra.tmyl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.chatroom.ChatroomKit;
import com.comm.lib.theme.AppConfig;
import com.meldatra.tmyl.helper.UserManager;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command: starts the app under Robolectric as a phone would, with the backend stand-in running,
 * prints what the screen shows, writes a PNG of it, and plays user steps. Left out of the default test run.
 * mvn -q test -Dtest=StartApp [-Duser=mobile] [-DregPage=v3] [-Dscreen=.view.activity.user.LoginActivity]
 *     [-Dextras=key=value,key:int=1,key:bool=true,key:double=1.5,...] [-Dinstalled=package,...]
 *     [-Dsteps="type:id=text;tap:id;tap:id#n;text:label;longtext:label;scroll:id;im:fromUserId=text;im:sender,objectName,json;
 *     room:sender,objectName,json;room:reconnect;pick:file,...;wx:code|cancel;wechat:pay|miniprogram;elsewhere;away:ms;typing:fromUserId[=off];kick;
 *     call:fromUserId,AUDIO|VIDEO|AUDIOSECRET;peer:answer|hangup|reject|cancel|busy|noanswer;float;lock;unlock;stars:ratingBarId=n;back;wait:ms;restart"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private Activity current;
    private ShadowActivity.PermissionsRequest answered;
    private final Deque<Activity> shown = new ArrayDeque<>();
    private int shot;
    private android.widget.Toast lastToast;

    @Test
    public void start() throws Exception {
        backend.BackendServer.start();
        StartSupport.installPayApps();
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
        for (String pkg : System.getProperty("installed", "").split(",")) {
            if (pkg.isEmpty()) continue;
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        current = open(Class.forName(screen).asSubclass(Activity.class), intent);
        settle();
        awaitImages();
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
                    awaitImages();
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
        current = open(LoginPhoneActivity.class, new Intent());
        play("type:loginphone_phone=" + mobile);
        play("tap:loginphone_send_authcode");
        // The code's answer starts the button's countdown, which disables it.
        StartSupport.await(() -> !current.findViewById(R.id.loginphone_send_authcode).isEnabled(), 10000);
        for (String step : ("type:loginphone_authcode=" + backend.BackendServer.SMS_CODE + ";tap:loginphone_confirm;wait:2000").split(";")) {
            play(step);
        }
        UserManager users = UserManager.InstanceHolder.getInstance();
        if (!users.hasUserInfo()) throw new IllegalStateException("login as " + mobile + " failed: " + ShadowToast.getTextOfLatestToast());
        System.out.println("== logged in as " + users.userInfo.getId() + " (" + users.userInfo.getNickname() + ")");
        while (nextStarted() != null) ;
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
            String key = arg.substring(0, arg.indexOf('='));
            View byHint = key.contains(":") || current.getResources().getIdentifier(key, "id", "com.meldatra.tmyl") != 0 ? null : byText(root(), key);
            EditText edit = (EditText) (byHint != null ? byHint : find(key));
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
        } else if (step.startsWith("pick:")) {
            // The system picker (or camera) the screen asked answers with these files.
            android.content.ClipData picked = null;
            for (String path : arg.split(",")) {
                android.net.Uri uri = android.net.Uri.fromFile(new File(path));
                if (picked == null) picked = android.content.ClipData.newRawUri("", uri);
                else picked.addItem(new android.content.ClipData.Item(uri));
                long millis = StartSupport.mp4Millis(new File(path));
                if (millis >= 0) org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(uri.toString(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            }
            Intent result = new Intent().setData(picked.getItemAt(0).getUri());
            result.setClipData(picked);
            Shadows.shadowOf(current).receiveResult(outside, Activity.RESULT_OK, result);
        } else if (step.startsWith("wx:")) {
            // WeChat's reply to the app's request (an empty code: the user cancelled), as its SDK delivers one.
            StartSupport.weChatReply(current, arg.equals("cancel") ? "" : arg);
        } else if (step.equals("elsewhere")) {
            StartSupport.login(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
        } else if (step.startsWith("wechat:")) {
            current.startActivity(com.tencent.mm.WeChatApp.reply(current, com.tencent.mm.WeChatApp.notPaid(arg.equals("pay") ? 5 : 19)));
        } else if (step.startsWith("away:")) {
            // The user leaves the app (for another app) and comes back after that long.
            controllers.get(current).pause().stop();
            stopped.add(current);
            play("wait:" + arg);
            while (current.isFinishing() && !shown.isEmpty()) reveal();
            if (stopped.remove(current)) controllers.get(current).restart().resume();
        } else if (step.equals("kick")) {
            RongIMClient.injectConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        } else if (step.startsWith("typing:")) {
            String from = arg.replace("=off", "");
            RongIMClient.injectTypingStatus(Conversation.ConversationType.PRIVATE, from, arg.endsWith("=off") ? java.util.Collections.emptySet() : java.util.Collections.singleton(from));
        } else if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) dialog.onBackPressed();
            else current.onBackPressed();
        } else if (step.startsWith("call:")) {
            // A call from that user (AUDIO, VIDEO or AUDIOSECRET), as the call cloud delivers one.
            String[] a = arg.split(",");
            io.rong.calllib.RongCallClient.injectIncomingCall(a[0], io.rong.calllib.RongCallCommon.CallMediaType.valueOf(a[1].replace("SECRET", "")), a[1].endsWith("SECRET") ? "AUDIOSECRET" : null);
        } else if (step.startsWith("peer:")) {
            // The other side answers, or ends the call: hangup, reject, cancel, busy, noanswer.
            if (arg.equals("answer")) io.rong.calllib.RongCallClient.remoteAccept();
            else io.rong.calllib.RongCallClient.remoteHangUp(io.rong.calllib.RongCallCommon.CallDisconnectedReason.valueOf("REMOTE_" + arg.toUpperCase().replace("BUSY", "BUSY_LINE").replace("NOANSWER", "NO_RESPONSE")));
        } else if (step.startsWith("date:")) {
            // The open date picker turned to that day (yyyy-MM-dd), as the user's scrolls and taps would; text:OK confirms.
            String[] day = arg.split("-");
            ((android.app.DatePickerDialog) dialog()).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        } else if (step.startsWith("stars:")) {
            ((android.widget.RatingBar) find(arg.substring(0, arg.indexOf('=')))).setRating(Float.parseFloat(arg.substring(arg.indexOf('=') + 1)));
        } else if (step.equals("float")) {
            io.rong.callkit.CallFloatBoxView.getView().performClick();
        } else if (step.equals("lock") || step.equals("unlock")) {
            current.sendBroadcast(new Intent(step.equals("lock") ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_USER_PRESENT));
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
     * -Dpermissions=deny), and follows a screen that the current one started.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            sleep();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            if (current.isFinishing() && !shown.isEmpty()) {
                reveal();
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
            Intent next = nextStarted();
            // Robolectric records a permission request as a started intent too; it was answered above.
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) continue;
            android.content.pm.ResolveInfo target = next == null ? null : current.getPackageManager().resolveActivity(next, 0);
            if (next != null && next.getComponent() == null && target != null) next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            if (next != null && next.getComponent() == null && next.getData() != null) System.out.println("== opened outside the app: " + next.getAction() + " " + next.getData());
            if (next != null && next.getComponent() == null) {
                outside = next;
                if (next.getData() == null) System.out.println("== asks the system for " + next.getAction() + " " + next.getType() + " (answer with pick:<files>)");
            }
            if (next == null || next.getComponent() == null) return;
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!next.getComponent().getPackageName().equals(current.getPackageName())) throw new ClassNotFoundException();
            } catch (ClassNotFoundException otherApp) {
                System.out.println("== opened outside the app: " + next.getComponent().flattenToShortString());
                return;
            }
            System.out.println("== started " + next.getComponent().getClassName());
            // The screen below is covered: paused, then stopped once the new one shows, as on a phone.
            boolean cover = !current.isFinishing();
            if (cover) controllers.get(current).pause();
            try {
                Activity started = open(screen, next);
                startedBy.put(started, next);
                if (cover) {
                    controllers.get(current).stop();
                    stopped.add(current);
                    shown.push(current);
                }
                current = started;
            } catch (RuntimeException e) {
                if (cover) controllers.get(current).resume();
                System.out.println("== " + next.getComponent().getClassName() + " failed to start: " + e);
            }
        }
    }

    /**
     * Lets the pictures that Glide is still fetching or decoding land (at most 5 s), so that the printout and the PNG
     * show them: an upload, the list's reload and a decode can outlast a step's wait.
     */
    private static void awaitImages() throws Exception {
        Object engine = field(com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication()), "engine");
        java.util.Map<?, ?> jobs = (java.util.Map<?, ?>) field(field(engine, "jobs"), "jobs");
        StartSupport.await(jobs::isEmpty, 5000);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private final Deque<Intent> started = new ArrayDeque<>();

    /** The next screen started, in the order the app started them (Robolectric hands the newest out first). */
    private Intent nextStarted() {
        List<Intent> batch = new ArrayList<>();
        for (Intent i; (i = Shadows.shadowOf(current).getNextStartedActivity()) != null; ) batch.add(0, i);
        started.addAll(batch);
        return started.poll();
    }

    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private final java.util.Map<Activity, Intent> startedBy = new java.util.HashMap<>();
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    private Intent outside;

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Back to the screen below the finished one, which gets the finished one's result if it asked for one. */
    private void reveal() {
        Activity done = current;
        current = shown.pop();
        // Screens that finished under it (a logout finishes them all) are not shown again.
        while (current.isFinishing() && !shown.isEmpty()) current = shown.pop();
        if (current.isFinishing()) return;
        System.out.println("== back to " + current.getClass().getName());
        boolean wasStopped = stopped.remove(current);
        if (wasStopped) controllers.get(current).restart();
        try {
            Shadows.shadowOf(current).receiveResult(startedBy.remove(done), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        } catch (RuntimeException e) {
            // Only a screen started without asking for a result has none to give back.
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
        }
        if (wasStopped) controllers.get(current).resume();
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

    /** The view with that id in the open dialogs, newest first, else on the screen; "id#n": the n-th of a list's views with that id. */
    private View find(String idName) {
        if (idName.contains("#")) {
            int id = current.getResources().getIdentifier(idName.substring(0, idName.indexOf('#')), "id", "com.meldatra.tmyl");
            List<View> all = new ArrayList<>();
            withId(current.getWindow().getDecorView(), id, all);
            return all.get(Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) - 1);
        }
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

    private static void withId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The view that shows the text on the screen, as the printout lists it. */
    private static View byText(View v, String text) {
        if (!onScreen(v, new android.graphics.Rect())) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().length() > 0 ? ((TextView) v).getText().toString() : String.valueOf(((TextView) v).getHint()))) return v;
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
        if (io.rong.callkit.CallFloatBoxView.isShowing()) System.out.println("  [call float box] " + ((TextView) io.rong.callkit.CallFloatBoxView.getView()).getText());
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

    /**
     * The texts of the visible views that lie on the screen (not a pager's other pages), each place once: a list's
     * rows that are leaving, or not laid out yet, lie under the rows that show.
     */
    private static void texts(View v, List<String> out) {
        texts(v, out, new java.util.HashSet<>());
    }

    private static void texts(View v, List<String> out, java.util.Set<String> seen) {
        android.graphics.Rect at = new android.graphics.Rect();
        if (!onScreen(v, at)) return;
        if (v instanceof WebView) out.add("[web] " + Shadows.shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? idName(v) : "";
            String line = (id.isEmpty() ? "" : id + ": ") + ((TextView) v).getText();
            if (seen.add(line + (v.getWidth() > 0 ? at.toShortString() : "@" + System.identityHashCode(v)))) out.add(line);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out, seen);
        }
    }

    /** Visible, and not laid out off the screen (on a pager's other pages); at gets its place. */
    private static boolean onScreen(View v, android.graphics.Rect at) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() <= 0 || v.getGlobalVisibleRect(at));
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
