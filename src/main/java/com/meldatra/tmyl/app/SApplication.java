/*
 * Sets up the app process. Static hooks give every SmartRefreshLayout a classic header and footer.
 * onCreate, only in the main process, restores the saved user, then starts the Rong IM SDK with
 * its custom message types and listeners, analytics, rotating file logs, crash protection,
 * activity tracking, an HTTP cache, a preloaded ring sound and a screen-lock receiver. The user is
 * restored first because the log setup below reads hasUserInfo. getKey lazily fetches and caches
 * the key that EncryptionInterceptor uses to encrypt and decrypt traffic.
 */
package com.meldatra.tmyl.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseApplication;
import com.comm.lib.crash.CrashHandler;
import com.comm.lib.crash.CrashProtector;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.RefreshTimeFormat;
import com.elvishew.xlog.XLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tmyl.aesjni.SSUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.ChatroomKit;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.LogUtils;
import com.meldatra.tmyl.helper.PayConstants;
import com.meldatra.tmyl.helper.SoundManager;
import com.meldatra.tmyl.helper.SvgaPlayer;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.CallLostMessageProvider;
import com.meldatra.tmyl.message.CallMessageProvider;
import com.meldatra.tmyl.message.CallTerminateItemProvider;
import com.meldatra.tmyl.message.ClickableMsgProvider;
import com.meldatra.tmyl.message.GiftMessageProvider;
import com.meldatra.tmyl.message.LocMessageProvider;
import com.meldatra.tmyl.message.QaMessageItemProvider;
import com.meldatra.tmyl.message.TipMessageItemProvider;
import com.meldatra.tmyl.message.VideoMessageItemProvider;
import com.meldatra.tmyl.message.VoiceCRInviteMessageItemProvider;
import com.meldatra.tmyl.message.content.AnchorReplaceMessage;
import com.meldatra.tmyl.message.content.CallLostMessage;
import com.meldatra.tmyl.message.content.CallMessage;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.ClearHistoryMessage;
import com.meldatra.tmyl.message.content.ClickableMsg;
import com.meldatra.tmyl.message.content.ForceHangupMessage;
import com.meldatra.tmyl.message.content.GiftMessage;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.message.content.MsgDeleteMessage;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.message.content.PayMessage;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;
import com.meldatra.tmyl.message.content.QaMessage;
import com.meldatra.tmyl.message.content.SetTopMessage;
import com.meldatra.tmyl.message.content.TagMessage;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.message.content.TipMessage;
import com.meldatra.tmyl.message.content.VideoMessage;
import com.meldatra.tmyl.message.content.VoiceCRInviteMessage;
import com.meldatra.tmyl.service.MiitService;
import com.meldatra.tmyl.util.AppForegroundTracker;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;

public class SApplication extends BaseApplication {

    static {
        // The static block runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout created later picks up these defaults.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 自定义下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SApplication::createRefreshFooter);
    }

    private static com.scwang.smartrefresh.layout.api.RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new com.scwang.smartrefresh.layout.header.ClassicsHeader(context)
                .setTimeFormat(new RefreshTimeFormat("更新于 %s"));
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Footer whose drawables are sized 20. The cast narrows the setter's return type back to
        // ClassicsFooter.
        return (com.scwang.smartrefresh.layout.footer.ClassicsFooter) new com.scwang.smartrefresh.layout.footer.ClassicsFooter(context).setDrawableSize(20);
    }

    /**
     * Holds the secure key; it stays null until getKey first runs.
     */
    private String key;

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes skip everything below, so they get none of this setup.
        if (isMainProcess()) {
            // 初始化用户信息
            UserManager userManager = UserManager.InstanceHolder.getInstance();
            // The user JSON stored under USER is restored before anything checks hasUserInfo. With
            // no saved entry, userInfo keeps whatever UserManager starts with.
            String userJson = PrefsHelper.SingletonHolder.getInstance().getString("USER", null);
            if (userJson != null) {
                userManager.userInfo = userManager.gson.fromJson(userJson, UserInfoBean.class);
            }

            // 初始化融云
            final ImManager manager = ImManager.getInstance();
            // 初始化融云sdk
            RongIM.init(this, "pkfcgjstpz598");
            // 注册自定义消息
            RongIM.registerMessageType(GiftMessage.class);
            // Content classes that appear in chat are paired with a template provider that draws
            // them.
            RongIM.registerMessageTemplate(new GiftMessageProvider());
            RongIM.registerMessageType(ClickableMsg.class);
            RongIM.registerMessageTemplate(new ClickableMsgProvider());
            RongIM.registerMessageType(VideoMessage.class);
            RongIM.registerMessageTemplate(new VideoMessageItemProvider());
            RongIM.registerMessageType(VoiceCRInviteMessage.class);
            RongIM.registerMessageTemplate(new VoiceCRInviteMessageItemProvider());
            RongIM.registerMessageType(QaMessage.class);
            RongIM.registerMessageTemplate(new QaMessageItemProvider());
            RongIM.registerMessageType(CallMessage.class);
            RongIM.registerMessageTemplate(new CallMessageProvider());
            RongIM.registerMessageType(CallLostMessage.class);
            RongIM.registerMessageTemplate(new CallLostMessageProvider());
            RongIM.registerMessageType(TipMessage.class);
            RongIM.registerMessageTemplate(new TipMessageItemProvider());
            // This provider has no matching registerMessageType call in this method.
            RongIM.registerMessageTemplate(new CallTerminateItemProvider());

            // The types from here on, apart from LocMessage, are registered without a template
            // provider of their own here.
            RongIM.registerMessageType(PayMessage.class);
            RongIM.registerMessageType(AnchorReplaceMessage.class);
            RongIM.registerMessageType(ClearHistoryMessage.class);
            RongIM.registerMessageType(SetTopMessage.class);
            RongIM.registerMessageType(CheckUpdateMessage.class);
            RongIM.registerMessageType(PopupNoticeMessage.class);
            RongIM.registerMessageType(ForceHangupMessage.class);
            RongIM.registerMessageType(OneKeyMatchCallMessage.class);
            RongIM.registerMessageType(TagMessage.class);
            RongIM.registerMessageType(LocMessage.class);
            RongIM.registerMessageTemplate(new LocMessageProvider());
            RongIM.registerMessageType(TaskRewardMessage.class);
            RongIM.registerMessageType(MsgDeleteMessage.class);

            // ImManager serves as the conversation-list, connection-status, user-info and click
            // listener. The true flag asks the SDK to cache the user info it provides.
            RongIM.setConversationListBehaviorListener(manager);
            RongIM.setConnectionStatusListener(manager);
            RongIM.setUserInfoProvider(manager, true); // 设置用户信息提供者
            RongIM.getInstance().enableUnreadMessageIcon(true);
            RongIM.getInstance().enableNewComingMessageIcon(true);
            RongIM.getInstance();
            RongIM.setConversationClickListener(manager);
            ChatroomKit.getInstance();
            ChatroomKit.init();

            ImManager.replaceDefaultExtensionModule();

            // The connection starts only after the listeners and the extension module are in
            // place, so status changes during connect reach ImManager.
            manager.connectRongCloud();

            com.umeng.commonsdk.UMConfigure.setLogEnabled(false);
            com.umeng.commonsdk.UMConfigure.init(this, "YOUR_ANALYTICS_APP_KEY", AppChannelUtil.getChannel(this), com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE, "");

            // init logger
            String logDirName = "log";
            // Two log folders take turns: one receives this run's logs while the other, if it
            // holds files, is zipped and uploaded.
            String logPath1 = FileUtils.getFilesFilePath(this, logDirName) + File.separator + "xlog";
            String logPath2 = FileUtils.getFilesFilePath(this, logDirName) + File.separator + "xlog1";

            File f1 = new File(logPath1);
            File f2 = new File(logPath2);
            if (!f1.exists()) f1.mkdirs();
            if (!f2.exists()) f2.mkdirs();
            boolean hasUserInfo = UserManager.InstanceHolder.getInstance().hasUserInfo();
            if (hasUserInfo) LogUtils.logUserId = UserManager.InstanceHolder.getInstance().userInfo.getId();
            // Example: a signed-in start with files in xlog clears xlog1, logs into xlog1 and
            // uploads xlog. The next start finds xlog1 non-empty and does the reverse. With no
            // user, logging always goes to xlog and nothing is uploaded.
            if (hasUserInfo && f1.exists() && f1.listFiles().length > 0) { // 有日志要传递
                // 清空另一个日志文件夹
                FileUtils.deleteRecursively(f2);
                LogUtils.init(logPath2);
                LogUtils.zipAndUploadLog(logPath1);
            } else if (hasUserInfo && f2.exists() && f2.listFiles().length > 0) {
                FileUtils.deleteRecursively(f1);
                LogUtils.init(logPath1);
                LogUtils.zipAndUploadLog(logPath2);
            } else {
                LogUtils.init(logPath1);
            }

            // Every crash callback writes to the file log. onEnterSafeMode checks sIsInitialized
            // before writing through XLog directly.
            CrashProtector.install(new CrashHandler() {
                @Override
                public final void onUncaughtExceptionHappened(Thread t, Throwable e) {
                    Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + t + "<---", e);
                    LogUtils.error("onUncaughtExceptionHappened", e);
                }

                @Override
                public void onBandageExceptionHappened(Throwable t) {
                    t.printStackTrace();
                    LogUtils.error("onBandageExceptionHappened", t);
                }

                @Override
                public void onMayBeBlackScreen(Throwable t) {
                    Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + Looper.getMainLooper().getThread() + "<---", t);
                    LogUtils.error("onMayBeBlackScreen", t);
                }

                @Override
                public void onEnterSafeMode() {
                    Log.e("AndroidRuntime", "--->onEnterSafeMode");
                    if (LogUtils.sIsInitialized) XLog.e(LogUtils.format("ERROR", "onEnterSafeMode"));
                }
            });
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    LogUtils.info(activity.getClass().getSimpleName() + " created");
                    // Each created activity is pushed onto AppManager, which the interceptors read
                    // through currentActivity(). onActivityDestroyed removes it again.
                    AppManager.getInstance().addActivity(activity);
                    String name = activity.getClass().getSimpleName();
                    boolean blocked = false;
                    // Activities whose simple names appear in PayConstants.activityNames are
                    // exempt from the screenshot block.
                    for (String activityName : PayConstants.activityNames) {
                        if (TextUtils.equals(activityName, name)) {
                            blocked = true;
                            break;
                        }
                    }
                    // 禁止截图
                    if (PrefsHelper.SingletonHolder.getInstance().getBoolean("forbidScreenShot", true)
                            && !blocked
                    ) {
                        // FLAG_SECURE blocks screenshots and screen recording of the window. The
                        // forbidScreenShot preference defaults to true, so the block applies
                        // unless it was turned off.
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }
                    // The status bar colour is set only on API 21 and above. Its resource depends
                    // on AppConfig.isRegPageV3().
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        com.jaeger.library.StatusBarUtil.hideFakeStatusBarView(activity);
                        com.jaeger.library.StatusBarUtil.setColor(activity, activity.getResources().getColor(AppConfig.isRegPageV3() ? R.color.v2_colorPrimaryDark : R.color.colorPrimaryDark));
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Analytics sessions are reported in pairs: resume here and pause below, for
                    // every activity.
                    com.umeng.analytics.MobclickAgent.onResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    com.umeng.analytics.MobclickAgent.onPause(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    LogUtils.info(activity.getClass().getSimpleName() + " destroyed");
                    AppManager.getInstance().removeActivity(activity);
                }
            });

            MiitService.start(this);

            // 全局的对于没有错误处理的RxJava的处理方式
            RxJavaPlugins.setErrorHandler(SApplication::logStackTrace);
            // init nine grid
            NineGridView.setImageLoader(new NineGridImageLoader());
            AppForegroundTracker.init(this);
            SvgaPlayer.InstanceHolder.getInstance();

            // install http cache
            try {
                // Installs the platform HTTP response cache under "http" in the app cache
                // directory, capped at 134217728 bytes (128 MiB). If the install fails, the error
                // is printed and startup continues.
                HttpResponseCache.install(new File(FileUtils.getCacheDirectory(this).getAbsolutePath(), "http"), 134217728L);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // voip sound
            SoundManager soundManager = SoundManager.InstanceHolder.getInstance();
            if (soundManager.instance == null) {
                soundManager.instance = new SoundManager();
            }
            // SoundPool.load decodes in the background, so loading at startup gives the outgoing
            // ring time to be ready before a call needs it.
            soundManager.soundPool.load(this, R.raw.voip_outgoing_ring, 1);

            // screen lock and unlock, told to the server and ending a non-VIP user's call
            android.content.IntentFilter lockFilter = new android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_OFF);
            lockFilter.addAction(android.content.Intent.ACTION_USER_PRESENT);
            // Registered on the Application, so it receives screen-off and user-present broadcasts
            // for as long as the process lives.
            registerReceiver(new com.meldatra.tmyl.receiver.LockScreenReceiver(), lockFilter);
        }
    }

    /**
     * Global RxJava error handler. Errors that reach no onError are only printed, so they do not
     * crash the process.
     */
    private static void logStackTrace(Throwable ex) throws Exception {
        ex.printStackTrace();
    }

    /**
     * Lets NineGridView load each cell's image through ImageLoaderUtil.
     */
    final class NineGridImageLoader implements NineGridView.ImageLoader {

        @Override
        public final void onDisplayImage(ImageView imageView, String url) {
            ImageLoaderUtil.displayImage(url, imageView);
        }
    }

    /**
     * Fetches the key from SSUtils on the first call and caches it. EncryptionInterceptor calls
     * this for every request and reply, so later calls reuse the cached value.
     */
    public final String getKey() {
        if (key == null) {
            key = SSUtils.getSecureKey(this);
        }
        return key;
    }
}
