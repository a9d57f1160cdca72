package com.comm.lib.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 全局上下文：持有Application，并在弹框和Toast前收起软键盘
 */
public class AppContext {
    public static Application application;

    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return application;
    }

    /**
     * 收起当前Activity的软键盘
     */
    public static void hideKeyboard() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 显示弹框前调用
     */
    public static Object prepareDialog() {
        hideKeyboard();
        return instance;
    }

    /**
     * 显示Toast前调用
     */
    public static Object prepareToast() {
        hideKeyboard();
        return instance;
    }
}
