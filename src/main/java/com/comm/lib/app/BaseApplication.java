package com.comm.lib.app;

import android.app.Application;
import android.content.Context;

import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ProcessUtils;

/**
 * Application基类：设置全局上下文
 */
public class BaseApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContext.application = this;
        PrefsHelper.SingletonHolder.getInstance().context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.application = this;
        PrefsHelper.SingletonHolder.getInstance().context = this;
    }

    /**
     * 是否主进程（进程名无法取得时按主进程处理）
     */
    public boolean isMainProcess() {
        String processName = ProcessUtils.getCurProcessName(this);
        return processName == null
                || processName.equals(getPackageName())
                || processName.equals(getApplicationInfo().processName);
    }
}
