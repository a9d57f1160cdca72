package com.meldatra.tmyl.view.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.AudioPlayer;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.PersonHomePresenter;
import com.meldatra.tmyl.view.activity.moment.UserMomentsActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;

import java.util.List;

/**
 * 个人主页：按 extra "uid" 加载用户资料、相册和语音签名，可看Ta的动态、关注、打招呼、送礼物、找红娘、私聊、通话、举报和拉黑。
 * "position" 是宿缘列表中的行，拉黑后移除；"isFromChat" 时私聊回到原会话。
 */
public class PersonHomeActivity extends BaseMvpActivity implements PersonHomeContract.PersonHomeView {

    private String uid;
    private int position;
    private boolean isFromChat;
    private UserDetailResponse userDetail;
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private Dialog giftDialog;
    private ImageView personhomeAvatar;
    private TextView personhomeNickname;
    private TextView personhomeInfo;
    private TextView personhomeSentence;
    private EditText personhomeRemark;
    private LinearLayout personhomePhotos;
    private TextView personhomeVoice;
    private TextView personhomeVoiceLike;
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
        position = getIntent().getIntExtra("position", -1);
        isFromChat = getIntent().getBooleanExtra("isFromChat", false);
        PersonHomePresenter personHomePresenter = (PersonHomePresenter) presenter;
        personhomeAvatar = (ImageView) findViewById(R.id.personhome_avatar);
        personhomeNickname = (TextView) findViewById(R.id.personhome_nickname);
        personhomeInfo = (TextView) findViewById(R.id.personhome_info);
        personhomeSentence = (TextView) findViewById(R.id.personhome_sentence);
        personhomeRemark = (EditText) findViewById(R.id.personhome_remark);
        personhomePhotos = (LinearLayout) findViewById(R.id.personhome_photos);
        personhomeVoice = (TextView) findViewById(R.id.personhome_voice);
        personhomeVoiceLike = (TextView) findViewById(R.id.personhome_voice_like);
        personhomeFollow = (TextView) findViewById(R.id.personhome_follow);
        personhomeFollow.setOnClickListener(v -> personHomePresenter.followUser(v, uid));
        findViewById(R.id.personhome_greet).setOnClickListener(v -> personHomePresenter.greet(v, uid));
        findViewById(R.id.personhome_gift).setOnClickListener(v -> personHomePresenter.loadGiftList());
        findViewById(R.id.personhome_matchmaker).setOnClickListener(v -> personHomePresenter.loadMatchmaker());
        findViewById(R.id.personhome_remark_save).setOnClickListener(v ->
                personHomePresenter.saveRemark(new RemarkRequest(uid, personhomeRemark.getText().toString().trim())));
        personhomeVoiceLike.setOnClickListener(v -> personHomePresenter.likeVoiceSignature(uid));
        personhomeVoice.setOnClickListener(v -> {
            if (userDetail != null && !TextUtils.isEmpty(userDetail.getVoiceSignature())) {
                personhomeVoice.setText(R.string.person_voice_playing);
                audioPlayer.play(userDetail.getVoiceSignature());
            }
        });
        audioPlayer.listener = new AudioPlayer.PlayerListener() {
            @Override
            public void onProgress(int second) {
            }

            @Override
            public void onStop() {
                personhomeVoice.setText(R.string.person_voice_play);
            }
        };
        findViewById(R.id.personhome_chat).setOnClickListener(v -> {
            if (isFromChat) {
                finish();
            } else if (userDetail != null) {
                ImManager.startPrivateChat(this, userDetail.getId(), userDetail.getNickname(), userDetail.getAvatar());
            }
        });
        findViewById(R.id.personhome_call).setOnClickListener(v -> {
            if (userDetail != null) {
                ImManager.getInstance().startCall(this, userDetail.getId(), userDetail.getNickname(), userDetail.getAvatar());
            }
        });
        findViewById(R.id.personhome_report).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            openActivityWithBundle(ReportActivity.class, bundle);
        });
        findViewById(R.id.personhome_block).setOnClickListener(v -> personHomePresenter.block(uid));
        findViewById(R.id.personhome_moments).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            openActivityWithBundle(UserMomentsActivity.class, bundle);
        });
        personHomePresenter.loadUserDetail(uid);
    }

    @Override
    public void onDestroy() {
        audioPlayer.stop();
        super.onDestroy();
    }

    @Override
    public final void showUserDetail(UserDetailResponse response) {
        userDetail = response;
        ImageLoaderUtil.displayImage(response.getAvatar(), personhomeAvatar);
        personhomeNickname.setText(response.getNickname());
        personhomeInfo.setText(getString(R.string.fate_info, response.getAge(), response.getCity()));
        personhomeSentence.setText(TextUtils.isEmpty(response.getSentence()) ? getString(R.string.no_slogan) : response.getSentence());
        personhomeRemark.setText(response.getRemark());
        personhomeVoice.setText(TextUtils.isEmpty(response.getVoiceSignature()) ? R.string.there_is_no_voice_signature_yet : R.string.person_voice_play);
        personhomeFollow.setText(response.isFollow() ? R.string.followed : R.string.follow);
        personhomePhotos.removeAllViews();
        for (String photo : response.getPhotos()) {
            ImageView photoView = new ImageView(this);
            personhomePhotos.addView(photoView, ScreenUtils.dp2px(this, 96.0F), ScreenUtils.dp2px(this, 96.0F));
            ImageLoaderUtil.displayImage(photo, photoView);
        }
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
        showLoading(R.string.waitting);
    }

    @Override
    public final void showAvatar(View view, String avatar) {
        view.setEnabled(true);
        ToastUtils.showToast(this, avatar);
    }

    @Override
    public final void showGreetText(View view, String voiceSignature) {
    }

    @Override
    public final void greetStart(View view) {
        view.setEnabled(false);
    }

    @Override
    public final void greetSuccess(View view) {
        ((TextView) view).setText(R.string.person_greeted);
    }

    @Override
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public final void showGiftList(List<GiftListResponse> giftList) {
        giftDialog = AppDialogs.showGiftListDialog(this, giftList, uid, personhomeNickname.getText().toString(), false,
                new GiftListDialog.GiftSubmitListener() {
                    @Override
                    public void onSubmit(boolean sufficient, String selectUsers, GiftListResponse giftInfo) {
                        if (giftInfo == null) {
                            ToastUtils.showToastRes(PersonHomeActivity.this, R.string.hint_please_choose_a_gift);
                            return;
                        }
                        giftDialog.dismiss();
                        if (sufficient) {
                            ((PersonHomePresenter) presenter).sendGift(uid, giftInfo);
                        } else {
                            BrowserNavigator.openBuyCoin(PersonHomeActivity.this, PayEntry.SEND_GIFT);
                        }
                    }

                    @Override
                    public void onRecharge() {
                        giftDialog.dismiss();
                        BrowserNavigator.openBuyCoin(PersonHomeActivity.this, PayEntry.SEND_GIFT);
                    }
                });
    }

    @Override
    public final void showCoinCount(Integer coinCount) {
        dismissLoading();
        personhomeVoiceLike.setText(getString(R.string.person_voice_likes, coinCount));
    }

    @Override
    public final void showMatchmaker(MatchmakerResponse response) {
        dismissLoading();
        AppDialogs.showMatchmakerDialog(this, response, null);
    }

    @Override
    public final void onVoiceLoaded(String voiceSignature) {
        ToastUtils.showToast(this, voiceSignature);
    }

    @Override
    public final void hideVoiceLoading() {
        dismissLoading();
    }

    @Override
    public final void showEmptyState() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onError(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onEmptyResponse() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onGiftFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onMomentFailed(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onSignatureFailed(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onGreetFailed(String error) {
        dismissLoading();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void onLikeFailed(String error) {
        personhomeRemark.setText(error);
        ToastUtils.showToastRes(this, R.string.set_success);
    }

    @Override
    public final void showOperationError(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public final void refreshUserInfo() {
        ToastUtils.showToastRes(this, R.string.person_block_success);
        EventBusHelper.post(new HomeUserBlockEvent(position));
        finish();
    }

    @Override
    public final void onLoadFinished() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.givegift_succ);
    }
}
