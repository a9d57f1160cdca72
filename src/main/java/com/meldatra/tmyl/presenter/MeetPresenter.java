/*
 * Loads and shows nearby "meet" entries and sends greetings, with both requests bound to the
 * fragment lifecycle. The loaded list is turned element by element into MeetModelBean before the
 * view receives it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.contract.MeetModelContract;
import com.meldatra.tmyl.model.SettingsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The view is cast to LifecycleProvider for every request, so it must implement that interface.
 */
public final class MeetPresenter extends BasePresenter<MeetModelContract.MeetModelView, SettingsModel> implements MeetModelContract.MeetModelPresenter {
    @Override
    public final BaseModel createModel() {
        return new SettingsModel();
    }

    public final void loadTapitMeets() {
        // The emitted value is delayed by 3 seconds. Loading is shown at subscribe time, so a
        // successful result appears at least 3 seconds after showLoading.
        model.api.tapit()
                .delay(3L, TimeUnit.SECONDS)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
                        getView().showLoading();
                    }

                    @Override
                    public final void onNext(final Object o) {
                        // The raw value is treated as a list of MeetBean. Each bean is wrapped in
                        // order, so an empty list reaches showMeetModels as an empty list.
                        final List meetBeans = (List) o;
                        final List<MeetModelBean> result = new ArrayList<>();
                        for (final MeetBean bean : (List<MeetBean>) meetBeans) {
                            result.add(new MeetModelBean(bean));
                        }
                        getView().showMeetModels(result);
                    }

                    @Override
                    public final void onFailure(final ApiException e) {
                        getView().onError(e.message);
                    }
                });
    }

    public final void greet(final String uid) {
        // Sends the greeting for the given uid and binds it to the fragment lifecycle. The result
        // goes to onGreetResult.
        model.api.greet(uid)
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe((io.reactivex.functions.Consumer<Boolean>) MeetPresenter::onGreetResult);
    }

    private static void onGreetResult(Boolean success) throws Exception {
    }
}
