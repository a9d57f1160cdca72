/*
 * Contract for presenters: bind a view with attachView, release it with detachView.
 */
package com.comm.lib.mvp;

public interface Presenter {
    void attachView(BaseView view);

    void detachView(boolean retainInstance);
}
