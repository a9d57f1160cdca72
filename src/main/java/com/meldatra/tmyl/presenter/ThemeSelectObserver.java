/*
 * Observes a theme-select request for one ImageView and reports each stage of it to the
 * DatingThemeLv2Presenter's view against that image.
 */
package com.meldatra.tmyl.presenter;

import android.widget.ImageView;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class ThemeSelectObserver extends BaseObserver<Boolean> {

    final DatingThemeLv2Presenter presenter;
    final ImageView imageView;

    public ThemeSelectObserver(DatingThemeLv2Presenter presenter, ImageView imageView) {
        this.presenter = presenter;
        this.imageView = imageView;
    }

    @Override
    public void onNext(Boolean bool) {
        // Unboxing with booleanValue throws NullPointerException if the result is null.
        presenter.getView().showSelected(imageView, bool.booleanValue());
    }

    @Override
    public void onFailure(ApiException e) {
        // The error message is passed to showImage with the same image view.
        presenter.getView().showImage(imageView, e.message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Called on subscription, before the reply.
        presenter.getView().showPlaceholder(imageView);
    }
}
