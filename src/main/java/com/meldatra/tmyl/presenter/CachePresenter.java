/*
 * Clears and measures the app's cache directories inside Observable.create sources and shows the
 * resulting size text to the view as a toast. clearCache wipes Glide's disk cache and the internal
 * and external cache folders, then emits the size that is left. loadCacheSize only emits the
 * current size. Both bind to the view's lifecycle and cast the view to Context, so the view must
 * be a Context.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.comm.lib.app.AppContext;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.helper.CacheUtils;
import com.meldatra.tmyl.model.CacheModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

public final class CachePresenter extends BasePresenter<AppPayListContract.View2, CacheModel> implements AppPayListContract.Model {

    @Override
    public BaseModel createModel() {
        return new CacheModel();
    }

    /**
     * Clears all caches and shows the remaining size. Any failure, including an exception thrown
     * while cleaning, shows 0KB instead.
     */
    public void clearCache() {
        Observable.create(this::cleanCache)
                .compose(RxTransformers.bindRawLifecycle((LifecycleProvider) getView()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideProgress();
                    }

                    @Override
                    public void onNext(String s) {
                        getView().showToast(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast("0KB");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs when clearCache's observable is subscribed. Glide's clearDiskCache must not run on the
     * main thread, and assertBackgroundThread throws before it if it would. The emitter turns that
     * exception into onError, which shows the 0KB toast.
     */
    private void cleanCache(ObservableEmitter<String> e) throws Exception {
        Context context = (Context) getView();
        Glide glide = Glide.get(AppContext.application);
        Util.assertBackgroundThread();
        glide.clearDiskCache();
        // The external cache is cleared only when external storage is mounted, and its result is
        // ignored. Only the deletion of the internal cache decides success.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.deleteDir(context.getExternalCacheDir());
        }
        // On success the size string for what remains is emitted. If deletion fails, the
        // observer's onError shows 0KB.
        if (CacheUtils.deleteDir(context.getCacheDir())) {
            e.onNext(CacheUtils.getTotalCacheSize((Context) getView()));
        } else {
            e.onError(new Throwable("clean cache fail"));
        }
        e.onComplete();
    }

    /**
     * Shows the current cache size as a toast. An exception while measuring reaches onError and
     * shows its message.
     */
    public void loadCacheSize() {
        Observable.create(this::measureCache)
                .compose(RxTransformers.bindRawLifecycle((LifecycleProvider) getView()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showEmpty();
                    }

                    @Override
                    public void onNext(String s) {
                        getView().showToast(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits the size once and completes. The text shown is whatever getTotalCacheSize formats.
     */
    private void measureCache(ObservableEmitter<String> e) throws Exception {
        e.onNext(CacheUtils.getTotalCacheSize((Context) getView()));
        e.onComplete();
    }


}
