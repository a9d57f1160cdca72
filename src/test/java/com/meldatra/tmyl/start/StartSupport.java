package com.meldatra.tmyl.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.comm.lib.app.AppManager;
import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared set-up for the start tests: the backend stand-in, a fresh process state, and waiting for the app. */
public final class StartSupport {
    private StartSupport() {
    }

    /**
     * Starts the backend stand-in and drops what an earlier test left in the app's singletons (they outlive
     * Robolectric's per-test application), as a new process would see it.
     */
    public static void freshProcess() throws Exception {
        // Answers to the last test's requests that arrive late belong to the old process: let them land before the reset.
        await(() -> false, 150);
        BackendServer.start();
        BackendServer.reset();
        // Other tests in the same run may have cleared the settings the app and the stand-in share.
        if (System.getProperty("tmyl.secure.key") == null) {
            System.setProperty("tmyl.secure.key", BackendServer.DEFAULT_KEY);
        }
        if (!String.valueOf(System.getProperty("httpdns.hosts")).contains(BackendServer.HOST + "=")) {
            System.setProperty("httpdns.hosts", BackendServer.HOST + "=127.0.0.1");
        }
        Field prefs = PrefsHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(PrefsHelper.SingletonHolder.getInstance(), null);
        PrefsHelper.SingletonHolder.getInstance().context = RuntimeEnvironment.getApplication();
        UserManager.InstanceHolder.getInstance().userInfo = null;
        Field retries = ImManager.class.getDeclaredField("tokenRetryCount");
        retries.setAccessible(true);
        retries.setInt(ImManager.getInstance(), 0);
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(AppManager.getInstance())).clear();
        // The app's dialogs (its one login-expired dialog among them) belong to the old process.
        Field dialogs = com.meldatra.tmyl.helper.DialogManager.class.getDeclaredField("dialog");
        dialogs.setAccessible(true);
        dialogs.set(null, null);
        // So do the kit's conversation screens, which would still follow new messages and mark them read.
        Field kitSubscribers = io.rong.eventbus.EventBus.class.getDeclaredField("subscribers");
        kitSubscribers.setAccessible(true);
        ((List<?>) kitSubscribers.get(io.rong.eventbus.EventBus.getDefault())).clear();
        BackendServer.setRegPageVersion("v1");
        com.comm.lib.theme.AppConfig.setRegPageVersion("");
        io.rong.imlib.RongIMClient.getInstance().disconnect();
        // No voice room, and a client that trusts this run's backend certificate (a test may have started a new one).
        com.meldatra.tmyl.chatroom.RoomManager.getInstance().release();
        com.meldatra.tmyl.chatroom.RoomManager.getInstance().roomUiCallback = null;
        com.meldatra.tmyl.chatroom.RoomManager.getInstance().api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        // A click's debounce is lifted on the next frame, which an earlier test may never have run.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        uploadsBefore = BackendServer.uploadedPaths();
        requestsBefore = BackendServer.requests().size();
    }

    private static List<String> uploadsBefore = new java.util.ArrayList<>();
    private static int requestsBefore;

    /** OSS objects uploaded since this test began. */
    public static List<String> uploads() {
        List<String> now = BackendServer.uploadedPaths();
        now.removeAll(uploadsBefore);
        return now;
    }

    /** Uploads since this test began, other than the app's own log archives (which depend on what earlier runs left). */
    public static List<String> mediaUploads() {
        List<String> media = uploads();
        media.removeIf(path -> path.startsWith("/standin/log/"));
        return media;
    }

    /** "METHOD path" of the backend requests since this test began. */
    public static List<String> requests() {
        List<String> all = BackendServer.requests();
        return all.subList(Math.min(requestsBefore, all.size()), all.size());
    }

    /** Runs freshProcess before each test and, after it, drops the saved user so the next test's application starts clean. */
    public static org.junit.rules.TestRule rule() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() throws Throwable {
                freshProcess();
            }

            @Override
            protected void after() {
                PrefsHelper.SingletonHolder.getInstance().getPrefs().edit().remove("USER").commit();
                UserManager.InstanceHolder.getInstance().userInfo = null;
            }
        };
    }

    /** Logs in with a seeded user's mobile through the app's own API and the backend's SMS code. */
    public static UserInfoBean login(String mobile) {
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        return api.loginMobile(new LoginMobileRequest(mobile, BackendServer.SMS_CODE)).blockingFirst().getData();
    }

    /** The user is saved as the app saves it at login; the app is then started again, as a new process starts it. */
    public static void saveUserAndRestart(UserInfoBean user) {
        UserManager.InstanceHolder.getInstance().setUserInfo(user);
        UserManager.InstanceHolder.getInstance().userInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (network answers arrive in real time) until the condition holds. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Whether a visible view under v shows that text. */
    public static boolean hasText(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return false;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The pay parts of the device: the WeChat app stand-in, at the open SDK level that pay requests need (signed, but
     * not as WeChat), and the UMS quick-pay service, bound as Android binds it (Robolectric does not ask a service).
     */
    public static void installPayApps() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = com.tencent.mm.WeChatApp.PACKAGE;
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new android.os.Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        Shadows.shadowOf(app().getPackageManager()).installPackage(info);
        Class<com.chinaums.pppay.quickpay.service.QuickPayService> ums = com.chinaums.pppay.quickpay.service.QuickPayService.class;
        Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(new android.content.ComponentName(app(), ums),
                org.robolectric.Robolectric.setupService(ums).onBind(null));
    }

    /** The class of the next screen the activity started, else null. */
    public static String nextScreen(Activity activity) {
        android.content.Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * WeChat's reply to a login request, sent as WeChat's SDK sends one: an intent from the WeChat package to the app's
     * WXEntryActivity carrying a SendAuth.Resp (an empty code: the user cancelled). The context starts it.
     */
    public static void weChatReply(android.content.Context context, String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = code == null || code.isEmpty() ? com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL : com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "diandi_wx_login";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = com.meldatra.tmyl.wxapi.WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        com.tencent.mm.opensdk.channel.MMessageActV2.send(new android.content.ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    /** An MP4 file's duration in ms from its movie header, else -1 (not an MP4). */
    public static long mp4Millis(java.io.File file) {
        try {
            byte[] b = java.nio.file.Files.readAllBytes(file.toPath());
            for (int i = 4; i + 32 < b.length; i++) {
                if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                    java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                    boolean v1 = header.get() == 1;
                    header.position(header.position() + 3 + (v1 ? 16 : 8));
                    long timescale = header.getInt() & 0xffffffffL;
                    return (v1 ? header.getLong() : header.getInt() & 0xffffffffL) * 1000 / timescale;
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            return -1;
        }
        return -1;
    }
}
