package com.comm.lib.view.widgets.state;

import android.view.View;

/**
 * 页面状态回调：在错误页（重试）和空页上绑定点击事件
 */
public abstract class PageStateListener {

    /**
     * Called once with the error page.
     */
    public void setRetryEvent(View retryView) {
        onErrorRetry(retryView);
    }

    /**
     * Called once with the empty page.
     */
    public void setEmptyEvent(View emptyView) {
        onEmptyRetry(emptyView);
    }

    public void onErrorRetry(View view) {
    }

    public void onEmptyRetry(View view) {
    }
}
