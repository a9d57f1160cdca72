/*
 * Presenter for another user's home page. It loads details, follows, blocks, greets, saves
 * remarks, likes the voice signature, loads the matchmaker, and lists and sends gifts. Each
 * request goes through model.apiService and is bound to the activity lifecycle, so the view must
 * be a LifecycleProvider. Several results go to the PersonHomePresenter$N observers. The gift list
 * is cached in giftList after its first success. A sent gift charges the local coins, and its SVGA
 * animation is then played over the current activity on the main thread.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.view.View;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.helper.SvgaPlayer;
import com.meldatra.tmyl.model.PersonHomeModel;

import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.util.List;

public final class PersonHomePresenter extends BasePresenter<PersonHomeContract.PersonHomeView, PersonHomeModel> implements PersonHomeContract.PersonHomePresenter {


    /**
     * Gift list cache, null until a load succeeds. After that it is reused for the presenter's
     * lifetime, and this class has no way to refresh it.
     */
    List<GiftListResponse> giftList;

    @Override
    public final BaseModel createModel() {
        return new PersonHomeModel();
    }

    /**
     * Detail goes to showUserDetail, a failure message to onGiftFailed, and subscribing calls
     * hideLoading.
     */
    public final void loadUserDetail(String uid) {
        model.apiService.getUserDetail(uid)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(
                        new BaseObserver<UserDetailResponse>() {
                            @Override
                            public void onNext(UserDetailResponse response) {
                                getView().showUserDetail(response);
                            }

                            @Override
                            public void onFailure(ApiException e) {
                                getView().onGiftFailed(e.message);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                getView().hideLoading();
                            }
                        });
    }

    /**
     * v is handed back to followStart and showFollowButton so the view updates the exact control
     * that was tapped.
     */
    public final void followUser(final View v, final String vid) {
        model.apiService.follow(vid)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean response) {
                        // The FollowStatusEvent is posted before the button changes, so other
                        // event bus subscribers learn the follow state changed.
                        EventBusHelper.post(new FollowStatusEvent());
                        getView().showFollowButton(v, response);
                    }
                    @Override
                    public void onFailure(ApiException e) {
                        getView().onFollowFailed(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().followStart(v);
                    }
                });
    }


    public final void loadGiftList() {
        // A cached list is served at once, with no request and no subscribe callbacks. A failed
        // load leaves giftList null, so the next call tries again.
        if (giftList != null) {
            getView().showGiftList(giftList);
            return;
        }
        model.apiService.giftList()
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<List<GiftListResponse>>() {
                    @Override
                    public void onNext(List<GiftListResponse> response) {
                        // Any non-null response is cached, including an empty list. An empty list
                        // is therefore never fetched again.
                        giftList = response;
                        getView().showGiftList(response);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().onVoiceLoaded(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().hideVoiceLoading();
                    }
                });

    }

    public final void sendGift(final String uid, final GiftListResponse gift) {
        // The request holds only the receiver and the gift id, so exactly one gift is sent and
        // charged.
        SendGiftRequest request = new SendGiftRequest(uid, gift.getId());
        model.apiService.sendGift(request)
                .compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Order on success: deduct one gift price, tell the view loading finished,
                        // then queue the animation.
                        CallBilling.getInstance().deductCoins(gift.getCoins());
                        getView().onLoadFinished();
                        // Posting to the main handler runs the animation on the main thread,
                        // whatever thread onNext arrives on.
                        ThreadUtils.getMainHandler().post(() -> playGiftSvg(gift));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().onError(e.message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onEmptyResponse();
                    }
                });
    }

    public final void block(String uid) {
        // Success and failure are handled in PersonHomePresenter$3.
        model.apiService.block(uid).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new PersonHomePresenter$3(this));
    }

    public final void greet(View view, String uid) {
        // The tapped view travels with PersonHomePresenter$6 so its callbacks can update it.
        model.apiService.greet(uid).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new PersonHomePresenter$6(this, view));
    }

    public final void loadMatchmaker() {
        // The result is shown by PersonHomePresenter$7.
        model.apiService.matchMaker().compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new PersonHomePresenter$7(this));
    }

    public final void saveRemark(RemarkRequest request) {
        // The request is kept by PersonHomePresenter$8 so its remark can be shown after success.
        model.apiService.saveRemark(request).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new PersonHomePresenter$8(this, request));
    }

    public final void likeVoiceSignature(String uid) {
        // The emitted coin count goes to the view through PersonHomePresenter$9.
        model.apiService.voiceSignatureLike(new VoiceSignatureLikeRequest(uid)).compose(RxTransformers.bindActivityLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new PersonHomePresenter$9(this));
    }

    //播放礼物动画
    private static void playGiftSvg(GiftListResponse gift) {
        // The overlay goes on whatever activity is current when the post runs, which may not be
        // the page that sent the gift. A MalformedURLException from the gift's svg URL is printed
        // and dropped, so a bad URL skips the animation without crashing.
        try {
            final Activity activity = AppManager.getInstance().currentActivity();
            SvgaPlayer.InstanceHolder.getInstance().playOverlay(activity, gift.getSvg());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
