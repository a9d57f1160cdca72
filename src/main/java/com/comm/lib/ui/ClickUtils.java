/*
 * Reports whether a click comes within one second of the previous call, and every call, fast or
 * not, becomes the new reference time.
 */
package com.comm.lib.ui;

public final class ClickUtils {

    private static long lastClickTime;
    private static int MIN_CLICK_INTERVAL = 1000;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;

        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;

        return isAllowClick;
    }
}
