package com.comm.lib.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.l.a.c.b_2;

/**
 * MVP模式的Fragment，用此基类
 */
public abstract class MvpFragment<P extends Presenter> extends BaseFragment implements com.r.a.a_2 {
    /**
     * These hide BaseFragment's fields of the same name. The inflateView below sets only these, so
     * BaseFragment's unbinder and contentView stay null.
     */
    Unbinder unbinder;
    protected ViewGroup contentView;
    public P presenter;
    private final io.a.j.a_2<com.r.a.a.b_2> lifecycleSubject = io.a.j.a_2.FK();

    @Override
    public final com.r.a.b_2 I(Object o) {
        com.r.a.a.b_2 event = (com.r.a.a.b_2) o;
        return com.r.a.c_2.a(lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.V(com.r.a.a.b_2.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.V(com.r.a.a.b_2.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.V(com.r.a.a.b_2.CREATE_VIEW);
        // Created once per instance; a retained fragment keeps its presenter and reattaches it to
        // each new view.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.V(com.r.a.a.b_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.V(com.r.a.a.b_2.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before super, setup events after.
        lifecycleSubject.V(com.r.a.a.b_2.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        lifecycleSubject.V(com.r.a.a.b_2.STOP);
        super.onStop();
    }

    /**
     * 实例化当前的Presenter
     */
    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        lifecycleSubject.V(com.r.a.a.b_2.DESTROY_VIEW);
        if (presenter != null) {
            // Passes the retain flag, whereas MvpActivity always passes false.
            presenter.detachView(getRetainInstance());
        }
        // Set in this class's inflateView; a subclass inflating by other means leaves it null, and
        // this line throws.
        unbinder.unbind();
        b_2.aa(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.V(com.r.a.a.b_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.V(com.r.a.a.b_2.DETACH);
        super.onDetach();
    }

    /**
     * Overridden so that this class's unbinder and contentView are the ones assigned.
     */
    @Override
    protected final View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        contentView = (ViewGroup) inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, getLayoutId());
    }

    @Override
    public final void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));
    }

    /**
     * 打开指定Activity并携带Bundle数据
     */
    @Override
    public final void openActivityWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    /**
     * 打开指定Activity并携带Bundle数据
     */
    @Override
    public final void openActivityForResultWithBundle(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        // The request code is fixed at 3 for every launch made this way.
        startActivityForResult(intent, 3);
    }
}
