/*
 * Fragment base for MVP screens that mirrors MvpActivity: each lifecycle callback pushes its
 * FragmentEvent into a BehaviorSubject used by bindUntilEvent and bindToLifecycle, with ATTACH
 * through RESUME emitted after super and PAUSE through DETACH before it. The presenter is created
 * on the first onViewCreated and reused, attached on every view creation, and detached in
 * onDestroyView with the retain-instance flag. It redeclares unbinder and contentView and
 * overrides inflateView to fill them, so view unbinding happens here rather than in BaseFragment.
 */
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
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP模式的Fragment，用此基类
 */
public abstract class MvpFragment<P extends Presenter> extends BaseFragment implements LifecycleProvider<FragmentEvent> {
    /**
     * Hides BaseFragment's field of the same name; BaseFragment.onDestroyView sees its own
     * unbinder as null and skips unbinding.
     */
    Unbinder unbinder;
    protected ViewGroup contentView;
    public P presenter;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the latest one, e.g. subscribed after CREATE_VIEW
        // it stops at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super has already called initViews, so the presenter is not yet attached to this view
        // during initViews.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The presenter outlives view destruction, so a recreated view reuses it instead of
        // creating a new one.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            // The cast requires subclasses to implement BaseView, or it throws ClassCastException.
            presenter.attachView((BaseView) this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }


    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    /**
     * 实例化当前的Presenter
     */
    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (presenter != null) {
            // detachView receives whether the fragment instance is retained across configuration
            // changes.
            presenter.detachView(getRetainInstance());
        }
        // unbinder is set only by inflateView; a subclass that overrides onCreateView without it
        // reaches here with null and throws.
        unbinder.unbind();
        RxDisposableManager.unsubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    protected final View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        contentView = (ViewGroup) inflater.inflate(layoutId, container, false);
        // Assigns this class's unbinder, the one unbound in onDestroyView here.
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
        // The request code is fixed at 3 for every launch through this method.
        startActivityForResult(intent, 3);
    }
}
