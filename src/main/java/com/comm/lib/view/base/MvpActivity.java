package com.comm.lib.view.base;

import android.os.Bundle;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;

/**
 * MVP模式的Activity，用此基类
 */
public abstract class MvpActivity<P extends Presenter> extends BaseActivity implements com.r.a.a_2 {
    /**
     * Each lifecycle callback pushes its event here; I(Object) builds its result from this subject
     * and the requested event.
     */
    private final io.a.j.a_2<com.r.a.a.a_2> lifecycleSubject = io.a.j.a_2.FK();

    @Override
    public final com.r.a.b_2 I(Object o) {
        // The cast throws if a caller passes any other event type.
        com.r.a.a.a_2 event = (com.r.a.a.a_2) o;
        return com.r.a.c_2.a(lifecycleSubject, event);
    }

    /**
     * 当前Activity的Presenter
     */
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after BaseActivity.onCreate, so initViews and the empty
        // initData run before it exists.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
        // CREATE is emitted after the presenter is attached and before initWithPresenter.
        lifecycleSubject.V(com.r.a.a.a_2.CREATE);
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
        // DESTROY goes out before the presenter detaches and before super.onDestroy unbinds the
        // views.
        lifecycleSubject.V(com.r.a.a.a_2.DESTROY);
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.V(com.r.a.a.a_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.V(com.r.a.a.a_2.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE and STOP are emitted before super, while START and RESUME are emitted after it.
        lifecycleSubject.V(com.r.a.a.a_2.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        lifecycleSubject.V(com.r.a.a.a_2.STOP);
        super.onStop();
    }

}
