package com.comm.lib.view.widgets.state;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面状态切换：加载中、内容、空数据、错误（点击重试）
 * <p>
 * The content view is moved into a FrameLayout that takes its place in the parent; the state
 * pages lie over it.
 */
public final class PageStateHelper {
    public final View contentView;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    private PageStateHelper(View content, PageStateListener listener) {
        Context context = content.getContext();
        this.contentView = content;
        FrameLayout container = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(container, index, params);
        }
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        loading.addView(progressBar);
        loading.addView(createTextPage(context, "加载中…"));
        this.loadingView = loading;
        this.emptyView = createTextPage(context, "暂无数据");
        this.errorView = createTextPage(context, "加载失败，点击重试");
        for (View page : new View[]{loadingView, emptyView, errorView}) {
            page.setVisibility(View.GONE);
            page.setBackgroundColor(Color.WHITE);
            page.setClickable(true);
            container.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) {
            listener.setRetryEvent(errorView);
            listener.setEmptyEvent(emptyView);
        }
    }

    private static View createTextPage(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }

    public static PageStateHelper create(View contentView, PageStateListener listener) {
        return new PageStateHelper(contentView, listener);
    }

    /**
     * Wraps the activity's layout (the first child of its content frame).
     */
    public static PageStateHelper create(Activity activity, PageStateListener listener) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return new PageStateHelper(content.getChildAt(0), listener);
    }

    private void show(View page) {
        contentView.setVisibility(page == null ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(page == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(page == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(page == errorView ? View.VISIBLE : View.GONE);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showNoData() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

}
