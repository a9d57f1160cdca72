package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordVOContract;
import com.meldatra.tmyl.model.AudioRecordModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public final class AudioRecordPresenter2
        extends BasePresenter<AudioRecordVOContract.View2, AudioRecordModel>
        implements AudioRecordVOContract.Model {

    @Override
    public BaseModel createModel() {
        return new AudioRecordModel();
    }

    public void loadAudioRecord(String recordId) {
        getView().showProgress();
        model.api.getAudioRecord(recordId)
                .delay(2L, TimeUnit.SECONDS)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        AudioRecordVO audioRecordVO = (AudioRecordVO) o;
                        getView().showAudioRecord(audioRecordVO);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
