/*
 * Base activity that creates and attaches a presenter and publishes its lifecycle as RxLifecycle
 * events. A BehaviorSubject receives CREATE, START, RESUME, PAUSE, STOP and DESTROY as the
 * callbacks run. The bind methods turn it into transformers that end streams at a given event or
 * at the matching one. Subclasses supply createPresenter and the no-argument initData, which run
 * in onCreate after the presenter is attached.
 */
package com.meldatra.tmyl.view.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import android.os.Bundle;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;

public abstract class BaseMvpActivity<P extends Presenter> extends BaseTipActivity implements LifecycleProvider<ActivityEvent> {

    public P presenter;
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onCreate still sees the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event that matches when it was bound; for example, a stream bound
        // in onStart completes at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initData();
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    public abstract void initData();

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        // DESTROY is emitted before detachView and super, so bound streams end while the view is
        // still attached.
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
