/*
 * Backs the user-info editing screen. loadAreaData reads province and city lists from
 * province.json, and modifyProfile submits a ChangeProfileRequest and refreshes the cached user.
 * An avatar change goes through ProfilePresenter$1 and $1$1, which upload the file first and then
 * call modifyProfile. The picker data sits in public fields, so other code can read them directly.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserInfoContract;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.BasePresenterImpl;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.util.CityDataUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class ProfilePresenter extends
    BasePresenter<UserInfoContract.UserInfoView, BasePresenterImpl> implements
    UserInfoContract.UserInfoPresenter {

    public List<String> stringOptions = new ArrayList<>();
    public List<Education> educations = new ArrayList<>();
    public List<Income> incomes = new ArrayList<>();

    /**
     * Null until loadAreaData succeeds. It is then set from element 0 of the loaded list.
     */
    public List<JsonBean> provinces;
    /**
     * Set in the same step as provinces, from element 1 of the loaded list. Like provinces, it
     * stays null until then.
     */
    public List<List<String>> cities;

    @Override
    public final BaseModel createModel() {
        return new BasePresenterImpl();
    }

    public final void loadAreaData() {
        // No scheduler is applied, so province.json is read on the calling thread at the time of
        // subscription.
        Observable<List> listObservable = Observable.create(emitter -> {
            // The view is cast to Context for file access, so it must be an Android Context.
            List cityData = CityDataUtils.loadCityData((Context) getView(), "province.json");
            emitter.onNext(cityData);
            emitter.onComplete();
        });
        // The loaded list needs at least two elements: index 0 holds the provinces and index 1 the
        // city lists. With a shorter list, get throws inside this lambda and control ends in the
        // error consumer.
        listObservable.subscribe(list -> {
            provinces = (List<JsonBean>) list.get(0);
            cities = (List<List<String>>) list.get(1);
        }, e -> getView().showLoading());
    }

    public final void modifyProfile(ChangeProfileRequest changeProfileRequest) {
        // A new SAPI service is built from ApiRetrofitFactory on each call instead of being taken
        // from the model.
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        // The call is bound to the activity lifecycle, so the view must also implement LifecycleProvider.
        api.modifyProfile(changeProfileRequest)
            .compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView()))
            .subscribe(new BaseObserver() {
                @Override
                public void onNext(Object o) {
                    UserInfoBean userInfoBean = (UserInfoBean) o;
                    // Saves the user returned by the server before ImManager and the view are
                    // notified, so reads made after this see the updated profile.
                    UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
                    ImManager.updateCurrentUserInfo();
                    ImManager.updateCurrentUserInfo();
                    getView().onLoadFinished();
                }

                @Override
                public void onFailure(ApiException fault) {
                    getView().onUpdateFailed(fault.message);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    getView().hideLoading();
                }
            });
    }
}
