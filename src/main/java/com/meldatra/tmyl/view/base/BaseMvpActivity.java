package com.meldatra.tmyl.view.base;

import android.os.Bundle;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;

public abstract class BaseMvpActivity<P extends Presenter> extends BaseTipActivity implements com.r.a.a_2 {

    public P presenter;
    private final io.a.j.a_2<com.r.a.a.a_2> lifecycleSubject = io.a.j.a_2.FK();

    @Override
    public final com.r.a.b_2 I(Object o) {
        com.r.a.a.a_2 event = (com.r.a.a.a_2) o;
        return com.r.a.c_2.a(lifecycleSubject, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
        lifecycleSubject.V(com.r.a.a.a_2.CREATE);
        initData();
    }


    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    public abstract void initData();

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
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
        lifecycleSubject.V(com.r.a.a.a_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.V(com.r.a.a.a_2.STOP);
        super.onStop();
    }
}
