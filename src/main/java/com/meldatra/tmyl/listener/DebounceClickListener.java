/*
 * Click listener that reports clicks arriving within one second of the previous one.
 */
package com.meldatra.tmyl.listener;

import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener{

        private long lastClickTime = 0;
        private final long clickIntervalMs = 1000; // 防抖间隔为1000毫秒

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // Only fast repeats call onRapidClick, and a normal click does nothing here.
            // lastClickTime updates on every click, so taps 900 ms apart keep firing.
            if (currentTime - lastClickTime < clickIntervalMs) {
                onRapidClick();
            }
            lastClickTime = currentTime;
        }

        // 处理快速点击的逻辑
        public abstract void onRapidClick();
}
