/*
 * Wraps one MusicUtils.querySongs call in an Observable that emits a single list and then
 * completes. It passes that through the shared error transformer and hands the list to the
 * attached SongListView. createModel supplies a SongListModel, but loadCityList never reads it.
 * Each view callback first checks getView() for null, so results that arrive after the view
 * detaches are dropped.
 */
package com.meldatra.tmyl.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.contract.SongListContract;
import com.meldatra.tmyl.model.SongListModel;
import com.meldatra.tmyl.util.MusicUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class CityListPresenter extends BasePresenter<SongListContract.SongListView, SongListModel>
    implements SongListContract.SongListPresenter {

    @Override
    public final BaseModel createModel() {
        return new SongListModel();
    }

    @SuppressLint("CheckResult")
    public final void loadCityList() {
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // The view is cast to Context, so it must be an Android Context. If the cast throws,
            // Observable.create catches the exception and sends it to onError.
            List list = MusicUtils.querySongs((Context) getView());
            // Exactly one list is emitted and then completion follows, so onNext below runs at
            // most once per loadCityList call.
            emitter.onNext(list);
            emitter.onComplete();
        }).compose(RxTransformers.errorTransformer())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    List list = (List) o;
                    // The view may have detached before the list arrives, and this check skips the
                    // update instead of calling through null.
                    if (getView() != null) {
                        getView().showSongs(list);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The stack trace is printed whether or not a view is attached. Only the view
                    // call below depends on the null check.
                    e.printStackTrace();
                    if (getView() != null) {
                        SongListContract.SongListView songListView = getView();
                        e.getMessage();
                        songListView.showLoading();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
