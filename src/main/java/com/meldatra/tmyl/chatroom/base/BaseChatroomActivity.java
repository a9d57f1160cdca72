/*
 * Base for chatroom screens that acts as its own RxLifecycle provider by pushing each activity
 * lifecycle event into a BehaviorSubject, which the bind methods turn into stream-ending
 * transformers. onCreate builds the presenter through createPresenter, attaches it, emits CREATE
 * and then calls initView, so subclasses can already use the presenter there. When
 * keyboardListenerEnabled is true at onResume, a global layout listener is registered on the decor
 * view; it measures how much of the window sits below the visible frame and reports changes
 * through onKeyboardChanged. onPause removes that listener again.
 */
package com.meldatra.tmyl.chatroom.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.view.base.BaseActivity;

public abstract class BaseChatroomActivity<P extends Presenter> extends BaseActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * Read on every onResume, so it must be set before then for that resume to register the layout
     * listener.
     */
    protected boolean keyboardListenerEnabled = false;

    /**
     * May be null; every use checks for it. A non-null presenter is attached with this activity
     * cast to BaseView, so the subclass must implement BaseView or onCreate throws
     * ClassCastException.
     */
    public P presenter;
    /**
     * A BehaviorSubject replays its latest event, so streams bound after onCreate still start from
     * the current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Starts at 0, so no callback fires until the measured height first differs from 0.
        private int lastVisibleHeight = 0;
        @Override
        public final void onGlobalLayout() {
            Rect visibleBounds = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
            int rootHeight = getWindow().getDecorView().getRootView().getHeight();
            // Example: root height 2400 px and visible frame bottom 1500 give 900 hidden pixels; a
            // 120 px navigation bar then leaves 780 to report.
            int hiddenHeight = rootHeight - visibleBounds.bottom;
            int visibleHeight = hiddenHeight;

            Context context = BaseChatroomActivity.this;
            ContentResolver contentResolver = context.getContentResolver();
            String brand = Build.BRAND;
            // 各厂商记录手势导航开关的系统设置项
            String gestureSettingKey;
            // Any brand that is empty, matches the first compared value or matches none of the
            // listed ones falls back to "navigationbar_is_min"; two of the matched brands share
            // one key.
            if (!TextUtils.isEmpty(brand) && !brand.equalsIgnoreCase("HUAWEI")) {
                if (brand.equalsIgnoreCase("XIAOMI")) {
                    gestureSettingKey = "force_fsg_nav_bar";
                } else if (brand.equalsIgnoreCase("VIVO")) {
                    gestureSettingKey = "navigation_gesture_on";
                } else if (brand.equalsIgnoreCase("OPPO")) {
                    gestureSettingKey = "navigation_gesture_on";
                } else {
                    gestureSettingKey = "navigationbar_is_min";
                }
            } else {
                gestureSettingKey = "navigationbar_is_min";
            }
            // A missing setting reads as 0, which counts as button navigation, so the bar height
            // may be subtracted.
            boolean gestureNavigation = Settings.Global.getInt(contentResolver, gestureSettingKey, 0) != 0;
            int navigationBarHeight = 0;
            if (!gestureNavigation) {
                Activity activity = (Activity) context;
                View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
                int visibility;
                // Only a bar view that exists and is VISIBLE counts; otherwise navigationBarHeight
                // stays 0.
                if (navigationBar != null && (visibility = navigationBar.getVisibility()) != View.GONE && visibility != View.INVISIBLE) {
                    int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when no such resource exists, so the size is read
                    // only for a real id.
                    if (identifier > 0) {
                        navigationBarHeight = activity.getResources().getDimensionPixelSize(identifier);
                    }
                }
            }

            visibleHeight -= navigationBarHeight;

            // onGlobalLayout fires on every layout pass, so comparing with the last value limits
            // callbacks to real changes.
            boolean changed = visibleHeight != lastVisibleHeight;		// 与上次状态不同时才回调

            lastVisibleHeight = visibleHeight;
            if (changed) {
                // lastVisibleHeight already equals visibleHeight here, so a drop back to 0 or
                // below reports shown as false.
                onKeyboardChanged(lastVisibleHeight > 0, visibleHeight);                    // 高度大于 0 时视为键盘显示
            }
        }
    };

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the subject as a plain Observable, so callers cannot push events into it.
        return this.lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid ends the stream at the event matching the one current when
        // subscribing, for example PAUSE for a subscription made after RESUME.
        return RxLifecycleAndroid.bindActivity(this.lifecycleSubject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        if (this.presenter != null) {
            this.presenter.attachView((BaseView) this);
        }
        this.lifecycleSubject.onNext(ActivityEvent.CREATE);
        initView();
    }

    @Override
    public void onDestroy() {
        // DESTROY goes out before the presenter is detached, so bound streams end while it is
        // still attached.
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (this.presenter != null) {
            this.presenter.detachView(false);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Registered on each resume and paired with the removal in onPause, so it is never added
        // twice.
        if (keyboardListenerEnabled) {
            this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public void onPause() {
        // PAUSE and STOP are emitted before the super call, mirroring START and RESUME, which are
        // emitted after it.
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        // Runs whether or not the listener was added in onResume.
        this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * Final and empty, so subclasses put their setup in initView.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        // Empty
    }

    /**
     * Default does nothing; subclasses override it to react to the layout listener's reports.
     */
    public void onKeyboardChanged(boolean shown, int visibleHeight) {
        // Empty
    }

    /**
     * Returning null gives a screen without a presenter; every presenter use checks for null.
     */
    public abstract P createPresenter();

    public abstract void initView();

}
