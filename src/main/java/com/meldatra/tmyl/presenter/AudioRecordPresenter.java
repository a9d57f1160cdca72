/*
 * Loads audio records page by page for a fragment view, keeping one PagerRequest inside the
 * presenter so the current page carries over between calls. Each load builds a SAPI service from
 * the shared Retrofit factory and binds the request to the fragment lifecycle through the view. It
 * then hands the view either the response with the refresh flag or the empty state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.contract.AudioRecordContract;
import com.meldatra.tmyl.model.AudioRecordModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class AudioRecordPresenter extends BasePresenter<AudioRecordContract.View2, AudioRecordModel>
        implements AudioRecordContract.Presenter {

    /**
     * Page state shared by every call. Its starting page is whatever PagerRequest is constructed
     * with, so a first call made as a refresh sets it to 0 explicitly.
     */
    private PagerRequest pagerRequest = new PagerRequest();

    @Override
    public final BaseModel createModel() {
        return new AudioRecordModel();
    }

    // 获取音频记录
    public final void loadAudioRecords(boolean isRefresh) {
        // A refresh restarts at page 0, and otherwise the next page is asked for; after pages 0
        // and 1, a load-more asks for 2. The number moves before the request, and a failed
        // load-more moves it back.
        pagerRequest.setPageNumber(isRefresh ? 0 : pagerRequest.getPageNumber() + 1);
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getAudioRecord(pagerRequest)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<AudioRecordResponse>() {
                    @Override
                    public final void onNext(AudioRecordResponse audioRecordResponse) {
                        // The same isRefresh flag that chose the page number goes back to the view
                        // with the records.
                        getView().showAudioRecords(audioRecordResponse, isRefresh);
                    }

                    @Override
                    public final void onFailure(ApiException apiException) {
                        // A failed refresh leaves the page at 0, so the next load-more asks for
                        // page 1.
                        if (!isRefresh) {
                            pagerRequest.setPageNumber(pagerRequest.getPageNumber() - 1);
                        }
                        // Any failure shows the empty state, whether it was a refresh or a
                        // load-more.
                        getView().showEmpty();
                    }

                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        getView().showProgress();
                    }
                });
    }

}
