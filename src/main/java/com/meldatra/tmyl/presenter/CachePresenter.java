package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.os.Environment;

import com.a.a.e_2;
import com.a.a.i.j;
import com.comm.lib.app.AppContext;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.r.a.a_2;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.helper.CacheUtils;
import com.meldatra.tmyl.model.CacheModel;

import io.a.b.b_2;
import io.a.i_2;
import io.a.j_2;
import io.a.n;

/**
 * Clears or measures the app cache through reactive sources bound to the view's raw lifecycle.
 */
public final class CachePresenter extends BasePresenter<AppPayListContract.View2, CacheModel> implements AppPayListContract.Model {

    @Override
    public BaseModel createModel() {
        return new CacheModel();
    }

    public void clearCache() {
        i_2.a(this::cleanCache)
                .a(RxTransformers.bindRawLifecycle((a_2) getView()))
                .c(new n<String>() {
                    @Override
                    public void a(b_2 d) {
                        getView().hideProgress();
                    }

                    @Override
                    public void V(String s) {
                        getView().showToast(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure while clearing is shown as "0KB" rather than an error
                        // message.
                        getView().showToast("0KB");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The view must be a Context. The external cache is wiped only when external storage is
     * mounted, and its result is ignored. Success depends only on deleting the internal cache
     * directory.
     */
    private void cleanCache(j_2<String> e) throws Exception {
        Context context = (Context) getView();
        e_2 glide = e_2.X(AppContext.application);
        j.mn();
        glide.anl.asc.kj().clear();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.deleteDir(context.getExternalCacheDir());
        }
        if (CacheUtils.deleteDir(context.getCacheDir())) {
            // On success, the size left after deletion is emitted as text for the toast.
            e.V(CacheUtils.getTotalCacheSize((Context) getView()));
        } else {
            e.onError(new Throwable("clean cache fail"));
        }
        e.onComplete();
    }

    public void loadCacheSize() {
        i_2.a(this::measureCache)
                .a(RxTransformers.bindRawLifecycle((a_2) getView()))
                .c(new n<String>() {
                    @Override
                    public void a(b_2 d) {
                        getView().showEmpty();
                    }

                    @Override
                    public void V(String s) {
                        getView().showToast(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike clearing, a failed size measurement shows the error's own
                        // message.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits the current total cache size once, without deleting anything.
     */
    private void measureCache(j_2<String> e) throws Exception {
        e.V(CacheUtils.getTotalCacheSize((Context) getView()));
        e.onComplete();
    }


}
