package com.comm.lib.crash;

/**
 * 安装全局未捕获异常回调：先交给CrashHandler记录，再交给原有的默认处理
 */
public final class CrashProtector {
    private static CrashHandler crashHandler;
    private static boolean installed;

    public static synchronized void install(CrashHandler handler) {
        crashHandler = handler;
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (crashHandler != null) {
                    crashHandler.onUncaughtExceptionHappened(t, e);
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
