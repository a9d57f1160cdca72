/*
 * Keeps a weak reference to the attached view plus a model that createModel rebuilds on every
 * attachView; detachView drops the reference.
 */
package com.comm.lib.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements Presenter {
    private WeakReference<V> viewRef;
    public M model;

    protected abstract BaseModel createModel();

    @Override
    public final void attachView(BaseView view) {
        viewRef = new WeakReference<>((V) view);
        model = (M) createModel();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef == null) {
            return;
        }
        viewRef.clear();
        viewRef = null;
    }

    public final V getView() {
        if (viewRef == null) {
            return null;
        }
        // Null once detached or once the view has been collected, so callers must check before
        // using it.
        return viewRef.get() == null ? null : viewRef.get();
    }

}
