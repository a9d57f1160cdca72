/*
 * Presenter for the registration screen. It loads province and city options from bundled JSON,
 * fetches random nicknames, takes Tencent location fixes and runs the registration chain. That
 * chain runs uploadAvatar → OSS token → RegisterPresenter$3 → OSS upload → RegisterPresenter$3$1 →
 * saveRegistration. saveRegistration logs the user in, and for male users it either uploads the
 * avatar through AvatarUploader or downloads the WeChat head. The view is cast to Context and to
 * LifecycleProvider, so it must satisfy both.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.app.AppContext;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.rx.lifecycle.RxTransformers$5;
import com.comm.lib.ui.FileUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.other.JsonBean;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.RandomNickNameContract;
import com.meldatra.tmyl.helper.FileDownloader;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.AvatarUploader;
import com.meldatra.tmyl.model.WechatHeadDownloadListener;
import com.meldatra.tmyl.model.RegisterModel;
import com.meldatra.tmyl.util.CityDataUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RegisterPresenter extends BasePresenter<RandomNickNameContract.View2,
        RegisterModel> implements TencentLocationListener, RandomNickNameContract.Model {

    public TencentLocationRequest locationRequest;
    /**
     * Filled together with cities by loadProvinces; null until that succeeds.
     */
    public List<JsonBean> provinces;//省列表
    public List<List<String>> cities;//市列表
    public List<String> ageOptions = new ArrayList<>();
    public List<Education> educations = new ArrayList<>();//学历选择
    public List<Income> incomes = new ArrayList<>();//收入选择

    @Override
    public final BaseModel createModel() {
        return new RegisterModel();
    }

    public final void loadProvinces() {
        // With no scheduler applied, the JSON is read on the calling thread during subscribe.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            List cityData = CityDataUtils.loadCityData((Context) getView(), "province.json");
            emitter.onNext(cityData);
            emitter.onComplete();
        })
                .subscribe(result -> {
                    List cityData = (List) result;
                    // The result is read by position: index 0 is taken as the province list and
                    // index 1 as the city lists.
                    provinces = (List) cityData.get(0);
                    cities = (List) cityData.get(1);
                }, throwable -> {
                    // On error, the dialog is dismissed and provinces and cities keep their
                    // earlier values.
                    getView().dismissDialog();
                });
    }


    public final void loadRandomNickName(final Gender gender) {
        // No loading state is shown for this request. The result goes to showRandomNickName and a
        // failure to showError.
        model.getRandomNickname(gender)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<RandomNickNameBean>() {
                    @Override
                    public void onNext(RandomNickNameBean randomNickNameBean) {
                        getView().showRandomNickName(randomNickNameBean);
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


    /*上传头像*/
    public final void uploadAvatar(final SaveRegRequest request, final String loginType,
                              final String headUrl, final File avatar) {
        // A null avatar ends the chain here, with no request and no view callback, so
        // saveRegistration is never reached from this path.
        if (avatar == null) {
            return;
        }
        model.getOssTokenNoLogin()
                .compose(new RxTransformers$5())
                .subscribe(new RegisterPresenter$3(this, avatar, request, loginType, headUrl));
    }


    /**
     * headUrl, loginType and avatar are used only after success, and only for male users.
     */
    public final void saveRegistration(final SaveRegRequest request, final String loginType, final String headUrl, final File avatar) {
        model.saveReg(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // The user is logged in before any avatar work or view update.
                        UserManager.InstanceHolder.getInstance().login(userInfoBean);
                        // Only MALE registrations trigger the follow-up avatar handling; other
                        // genders go straight to showProgress.
                        if (request.getGender() == Gender.MALE) {
                            AvatarUploader avatarUploader = AvatarUploader.Holder.getInstance();
                            // For WeChat logins with a non-empty headUrl, the thumbnail is
                            // downloaded into a new cache file and WechatHeadDownloadListener
                            // takes over. An empty headUrl does nothing. Any other login type
                            // uploads the local avatar file.
                            if ("wechat".equals(loginType)) {
                                if (!TextUtils.isEmpty(headUrl)) {
                                    File dir = FileUtils.getCacheDirectory(AppContext.application);
                                    File headFile = new File(dir.getAbsolutePath() + File.separator + FileUtils.generatePhotoFileName());
                                    FileDownloader.InstanceHolder.getInstance().download(AvatarUploader.toThumbnailUrl(headUrl), headFile, new WechatHeadDownloadListener(avatarUploader, headFile));
                                }
                            } else {
                                avatarUploader.uploadAvatar(avatar);
                            }
                        }
                        getView().showProgress();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().showToast(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideProgress();
                    }
                });
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // The fix is forwarded only on ERROR_OK and while a view is attached.
        if (error == TencentLocation.ERROR_OK && getView() != null) {
            // 定位成功
            getView().updateLocation(tencentLocation.getProvince(),
                    tencentLocation.getCity(), tencentLocation.getLatitude(), tencentLocation.getLongitude());
        }
        // Updates are removed after the first callback, success or error, so each request yields
        // at most one fix.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
