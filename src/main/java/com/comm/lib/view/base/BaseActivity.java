/*
 * Base activity that, when the theme supplies an action bar, replaces it with a custom inflated
 * bar (back, close, title, right text and image) coloured by AppConfig.isRegPageV3(). It then sets
 * the content layout from getLayoutId(), binds ButterKnife, and calls initViews and initData in
 * that order. Bar views are looked up only when an action bar exists, so most bar setters throw
 * without one. One loading dialog is kept per activity, shared by showLoading and dismissLoading;
 * onDestroy dismisses it before unbinding the views and calling RxDisposableManager.unsubscribe
 * for this activity.
 */
package com.comm.lib.view.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.ResourceIds;
import com.comm.lib.app.AppContext;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.view.widgets.DialogFactory;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.mxehvn.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类，请尽可能的用MvpActivity 除非一些顶级Activity
 *
 */
public abstract class BaseActivity extends SupportActivity {
    protected final int defaultFlags = 0;

    /**
     * Null when the theme has no action bar; every bar setter below checks it before touching the
     * bar views.
     */
    protected ActionBar actionBar;
    private View actionBarView;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView rightText;
    private ImageView rightImage;
    protected TextView title;
    private Dialog loadingDialog;
    /**
     * Zero means no layout is set here, but ButterKnife still binds in initContentView.
     */
    protected int layoutId; // 自动加载的Layout资源ID
    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认显示自定义ActionBar
        actionBar = getSupportActionBar();
        // Without an action bar none of the bar views are looked up, so backButton, title,
        // rightText and the rest stay null.
        if (actionBar != null) {
            actionBar.setElevation(0);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Match-parent size with horizontal centring so the custom view fills the whole bar.
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.gravity = Gravity.CENTER_HORIZONTAL;
            actionBarView = LayoutInflater.from(this).inflate(ResourceIds.layout.common_view_actionbar, null);
            actionBar.setCustomView(actionBarView, layout);
            // The custom view's parent is the Toolbar behind the support action bar (the cast
            // throws otherwise); zero insets let the custom bar reach both edges.
            Toolbar parent = (Toolbar) actionBarView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
            backButton = (ImageView) actionBarView.findViewById(ResourceIds.id.view_actionbar_back);
            closeButton = (ImageView) actionBarView.findViewById(ResourceIds.id.anctionbar_left_close);
            title = (TextView) actionBarView.findViewById(ResourceIds.id.view_actionbar_title);
            rightText = (TextView) actionBarView.findViewById(ResourceIds.id.view_actionbar_righttext);
            rightImage = (ImageView) actionBarView.findViewById(ResourceIds.id.view_actionbar_rightimg);
            // Two colour schemes: v2 primary background with white title, right text and back
            // arrow, or primary background with black ones.
            if (AppConfig.isRegPageV3()) {
                actionBarView.setBackgroundColor(getResources().getColor(ResourceIds.color.v2_colorPrimary));
                title.setTextColor(getResources().getColor(ResourceIds.color.color_white));
                rightText.setTextColor(getResources().getColor(ResourceIds.color.color_white));
				backButton.setImageResource(ResourceIds.drawable.ic_back_left_white);
            } else {
                actionBarView.setBackgroundColor(getResources().getColor(ResourceIds.color.colorPrimary));
                title.setTextColor(getResources().getColor(ResourceIds.color.text_common_black));
                rightText.setTextColor(getResources().getColor(ResourceIds.color.text_common_black));
                backButton.setImageResource(ResourceIds.drawable.ic_back_left_black);
            }
        }
        // Content view and bindings come first so initViews can use bound views; initData runs
        // last and gets the saved state.
        initContentView();
        initViews();
        initData(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // A showing dialog is dismissed while the activity window still exists, before the
        // superclass tears it down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // unbinder is set in initContentView; a subclass that overrides it without binding makes
        // this line throw NullPointerException.
        unbinder.unbind();
        RxDisposableManager.unsubscribe(this);
    }

    protected void initContentView() {
        layoutId = getLayoutId();
        // Zero skips setContentView, leaving the subclass to set its own content.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);

    }

    /**
     * 关闭标题栏
     */
    protected final void hideActionBar() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 显示返回键并设置标题
     */
    public final void showBackTitleRes(int resId) {
        // Shows the back button, wires it to onBackPressedSupport and sets the title from a string
        // resource.
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.title.setText(getString(resId));
    }

    /**
     * 显示返回键并设置标题
     */
    public final void showBackTitle(String str) {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.title.setText(str);
    }

    /**
     * 重置标题
     */
    public final void resetTitle() {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        // Puts the title back to the R.string.d6 text.
        this.title.setText(this.getString(R.string.d6));
    }

    /**
     * 设置title的text
     */
    public final void setTitleText(String str) {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        this.title.setText(str);
    }

    /**
     * 设置title的text color
     */
    public final void setTitleColor() {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        // Replaces the scheme colour set in onCreate with R.color.c0.
        this.title.setTextColor(this.getResources().getColor(R.color.c0));
    }

    /**
     * 设置返回键click后的监听
     */
    public final void setBackClickListener(View.OnClickListener listener) {
        // Also swaps the back icon to R.drawable.vj, overriding the scheme icon, and replaces any
        // listener set by showBackTitle.
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.vj);
        backButton.setOnClickListener(listener);
    }

    /**
     * 设置右上角标题和监听
     */
    public final void setRightText(String title, View.OnClickListener listener) {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        // The right text stays hidden until one of these two setters makes it visible.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(title);
        rightText.setOnClickListener(listener);
    }

    public final void setRightTextRes(int title, View.OnClickListener listener) {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(title));
        rightText.setOnClickListener(listener);
    }

    /**
     * 设置actionbar背景色
     */
    protected final void setActionBarBackground() {
        if (actionBar == null) throw new RuntimeException("actionbar is null,check your theme actionbar enable");
        // getCustomView returns the bar inflated in onCreate; R.color.aq replaces the scheme
        // background.
        actionBar.getCustomView().setBackgroundColor(this.getResources().getColor(R.color.aq));
    }

    /**
     * 设置沉浸式
     */
    public void setUpStatusBarSupport(View view) {
        // The given view is visible only on API 19 and above; below that it is gone and takes no
        // space.
        view.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示Loading
     */
    public void showLoading(int messageId) {
        // If a dialog is already showing nothing happens, so a second call with another messageId
        // keeps the first text.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        AppContext.prepareDialog();
        // A new dialog is built each time; a previous one that is no longer showing is simply
        // replaced.
        loadingDialog = DialogFactory.createLoadingDialog(this, this.getString(messageId));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 隐藏Loading
     */
    public void dismissLoading() {
        // The reference is kept after dismissing; the next showLoading sees it is not showing and
        // builds a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化Views
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 打开指定Activity
     */
    public final void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * 打开指定Activity并携带Bundle数据
     */
    public final void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    public final void openActivityForResult(Class<?> pClass, int requestCode) {
        // The result comes back to onActivityResult with the same requestCode.
        startActivityForResult(new Intent(this, pClass), requestCode);
    }

    public final void openActivityForResultWithBundle(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(pBundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void setCloseClickListener(View.OnClickListener listener) {
        // closeButton is looked up only when an action bar exists, so this throws otherwise. A
        // null listener shows the button but keeps whatever listener it already had.
        if (closeButton == null) throw new RuntimeException("setupAction must first call!!!");
        closeButton.setVisibility(View.VISIBLE);
        if (listener != null) {
            closeButton.setOnClickListener(listener);
        }
    }
}
