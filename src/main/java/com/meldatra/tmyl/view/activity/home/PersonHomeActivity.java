package com.meldatra.tmyl.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.presenter.PersonHomePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import java.util.List;

/**
 * 个人主页：按 extra "uid" 加载用户资料，可关注和私聊。
 */
public class PersonHomeActivity extends BaseMvpActivity implements PersonHomeContract.PersonHomeView {

    private String uid;
    private UserDetailResponse userDetail;
    private ImageView personhomeAvatar;
    private TextView personhomeNickname;
    private TextView personhomeFollow;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personhome;
    }

    @Override
    public final Presenter createPresenter() {
        return new PersonHomePresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.person_home);
        uid = getIntent().getStringExtra("uid");
        personhomeAvatar = (ImageView) findViewById(R.id.personhome_avatar);
        personhomeNickname = (TextView) findViewById(R.id.personhome_nickname);
        personhomeFollow = (TextView) findViewById(R.id.personhome_follow);
        personhomeFollow.setOnClickListener(v -> ((PersonHomePresenter) presenter).followUser(v, uid));
        findViewById(R.id.personhome_chat).setOnClickListener(v -> {
            if (userDetail != null) {
                ImManager.startPrivateChat(this, userDetail.getId(), userDetail.getNickname(), userDetail.getAvatar());
            }
        });
        ((PersonHomePresenter) presenter).loadUserDetail(uid);
    }

    @Override
    public final void showUserDetail(UserDetailResponse response) {
        userDetail = response;
        ImageLoaderUtil.displayImage(response.getAvatar(), personhomeAvatar);
        personhomeNickname.setText(response.getNickname());
    }

    @Override
    public final void showFollowButton(View view, Boolean isFollowing) {
        view.setEnabled(true);
        personhomeFollow.setText(Boolean.TRUE.equals(isFollowing) ? R.string.followed : R.string.follow);
    }

    @Override
    public final void followStart(View view) {
        view.setEnabled(false);
    }

    @Override
    public final void onFollowFailed(String error) {
        personhomeFollow.setEnabled(true);
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showNetworkError() {
        ToastUtils.showToastRes(this, R.string.network_connection_error);
    }

    @Override
    public final void showAvatar(View view, String avatar) {
        ImageLoaderUtil.displayImage(avatar, personhomeAvatar);
    }

    @Override
    public final void showGreetText(View view, String voiceSignature) {
    }

    @Override
    public final void greetStart(View view) {
    }

    @Override
    public final void greetSuccess(View view) {
    }

    @Override
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public final void showGiftList(List<GiftListResponse> giftList) {
    }

    @Override
    public final void showCoinCount(Integer coinCount) {
    }

    @Override
    public final void showMatchmaker(MatchmakerResponse response) {
    }

    @Override
    public final void onVoiceLoaded(String voiceSignature) {
    }

    @Override
    public final void hideVoiceLoading() {
    }

    @Override
    public final void showEmptyState() {
    }

    @Override
    public final void onError(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onEmptyResponse() {
    }

    @Override
    public final void onGiftFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onMomentFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onSignatureFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onGreetFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onLikeFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void showOperationError(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void refreshUserInfo() {
        ((PersonHomePresenter) presenter).loadUserDetail(uid);
    }

    @Override
    public final void onLoadFinished() {
    }
}
