/*
 * Activity base for MVP screens that creates the presenter through createPresenter, attaches it as
 * the view, and publishes each lifecycle event to a BehaviorSubject so Rx streams can be ended by
 * bindUntilEvent or bindToLifecycle. CREATE, START and RESUME are emitted after super runs, PAUSE,
 * STOP and DESTROY before it, so bound streams end before the activity's own teardown. initData is
 * sealed as empty; startup work goes in initWithPresenter.
 */
package com.comm.lib.view.base;

import android.os.Bundle;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP模式的Activity，用此基类
 */
public abstract class MvpActivity<P extends Presenter> extends BaseActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Each lifecycle callback pushes its event here; bindUntilEvent builds its result from this
     * subject and the requested event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the latest one, e.g. subscribed after RESUME it
        // stops at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * 当前Activity的Presenter
     */
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate has already run initViews, so the presenter is still null there.
        // The cast requires subclasses to implement BaseView, or it throws ClassCastException.
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initWithPresenter();
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    /**
     * presenter初始化
     */
    public abstract void initWithPresenter();

    /**
     * 实例化当前的Presenter
     */
    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

}
