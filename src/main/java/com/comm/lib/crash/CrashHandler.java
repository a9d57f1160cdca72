package com.comm.lib.crash;

/**
 * 异常回调
 */
public interface CrashHandler {
    /**
     * 子线程抛出未捕获异常
     */
    void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 主线程异常被拦截
     */
    void onBandageExceptionHappened(Throwable throwable);

    /**
     * 生命周期中的异常，可能导致黑屏
     */
    void onMayBeBlackScreen(Throwable throwable);

    /**
     * 进入安全模式
     */
    void onEnterSafeMode();
}
