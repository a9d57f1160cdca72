package com.comm.lib.view.widgets.state;

import android.view.View;

/**
 * 页面状态回调：在错误页（重试）和空页上绑定点击事件
 */
public abstract class PageStateListener {

    /**
     * Called once with the error page; binds the retry click through whichever hook the caller
     * overrides.
     */
    public void setRetryEvent(View retryView) {
        setRetryListener(retryView);
        onBindRetryView(retryView);
        setupRetry(retryView);
        bindRetryView(retryView);
        bindClickListener(retryView);
        bindRetryClick(retryView);
        onErrorRetry(retryView);
    }

    /**
     * Called once with the empty page.
     */
    public void setEmptyEvent(View emptyView) {
        onEmptyRetry(emptyView);
    }

    public void setRetryListener(View view) {
    }

    public void onBindRetryView(View view) {
    }

    public void setupRetry(View view) {
    }

    public void bindRetryView(View view) {
    }

    public void bindClickListener(View view) {
    }

    public void bindRetryClick(View view) {
    }

    public void onErrorRetry(View view) {
    }

    public void onEmptyRetry(View view) {
    }
}
