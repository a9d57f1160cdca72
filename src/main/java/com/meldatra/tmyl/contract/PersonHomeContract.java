/*
 * Gathers the callbacks a user home page implements, from per-item ones that take an android View,
 * such as avatar, greeting and follow button, to page-level ones for detail, gifts, coins and
 * matchmaker data, with a separate failure callback for each action. The nested Model is the one
 * interface here that declares a request method; the presenter adds nothing to Presenter.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface PersonHomeContract {
    public interface PersonHomeView extends BaseView {

        void showNetworkError();

        void showAvatar(View view, String avatar);

        void showGreetText(View view, String voiceSignature);

        void greetStart(View view);

        void greetSuccess(View view);

        void hideLoading();

        void showUserDetail(UserDetailResponse response);

        /**
         * isFollowing is a boxed Boolean, so a null must be handled before it picks the button
         * state.
         */
        void showFollowButton(View view, Boolean isFollowing);

        void followStart(View view);

        void showGiftList(List<GiftListResponse> giftList);

        /**
         * coinCount is a boxed Integer and may be null.
         */
        void showCoinCount(Integer coinCount);

        void showMatchmaker(MatchmakerResponse response);

        void onVoiceLoaded(String voiceSignature);

        void hideVoiceLoading();

        void showEmptyState();

        void onError(String error);

        void onEmptyResponse();

        void onFollowFailed(String error);

        void onGiftFailed(String error);

        void onMomentFailed(String error);

        void onSignatureFailed(String error);

        void onGreetFailed(String error);

        void onLikeFailed(String error);

        /**
         * A general error path next to the per-action failure callbacks above.
         */
        void showOperationError(String error);

        void refreshUserInfo();

        void onLoadFinished();
    }

    public interface PersonHomePresenter extends Presenter{

    }

    /**
     * Named just Model, so outside code refers to it as PersonHomeContract.Model.
     */
    public interface Model extends BaseModel {
        /**
         * The request object is serialized as the HTTP body, and the result wraps a BaseResponse2
         * carrying an Integer.
         */
        Observable<BaseResponse2<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);
    }
}
