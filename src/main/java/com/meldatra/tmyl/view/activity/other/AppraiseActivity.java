/*
 * Shows a rating screen for a finished call and sends the rating to the server. initData builds
 * one checkable tag for each string in the comment_tags array, reads the callId extra and asks the
 * presenter to load that call's record. showAudioRecord fills in the avatar, duration and cost,
 * and stores the anchor id in the shared request. A submit click joins the checked tags and the
 * free text into the content, adds the star level, and sends the request through the model's api
 * with the subscription bound to the view's lifecycle.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.liangfeizc.flowlayout.FlowLayout;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.response.AudioRecordVO;
import com.meldatra.tmyl.contract.AudioRecordVOContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.AudioRecordModel;
import com.meldatra.tmyl.presenter.AnchorCommentObserver;
import com.meldatra.tmyl.presenter.AudioRecordPresenter2;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

public class AppraiseActivity extends BaseMvpActivity implements AudioRecordVOContract.View2 {

    @BindView(R.id.appraise_timedur)
    TextView appraiseTimedur;
    @BindView(R.id.appraise_coin)
    TextView appraiseCoin;
    @BindView(R.id.appraise_coin_ll)
    RelativeLayout appraiseCoinLl;
    @BindView(R.id.appraise_rating)
    RatingBar appraiseRating;
    @BindView(R.id.appraise_tag)
    FlowLayout appraiseTag;
    @BindView(R.id.appraise_other)
    EditText appraiseOther;
    @BindView(R.id.appraise_submit)
    TextView appraiseSubmit;
    @BindView(R.id.appraise_head)
    CircleImageView appraiseHead;

    /**
     * Call whose record is shown. Each new intent replaces it, so a reused instance shows the
     * latest call.
     */
    private String callId;

    /**
     * One request object reused by every submit. showAudioRecord sets its anchor id and
     * onViewClicked sets its content and star level, so a submit before the record arrives carries
     * whatever anchor id the request already holds.
     */
    AnchorCommentRequest anchorRequest = new AnchorCommentRequest();

    @Override
    public final void initData() {
        showBackTitle("");
        // Hides the cost row when the user info says all prices are hidden.
        appraiseCoinLl.setVisibility(
                UserManager.InstanceHolder.getInstance().userInfo.isHideAllPrice() ?
                        View.GONE : View.VISIBLE);

        appraiseTag.setHorizontalSpacing(ScreenUtils.dp2px(this, 10));
        appraiseTag.setVerticalSpacing(ScreenUtils.dp2px(this, 5));
        // Each tag becomes a CheckBox with its button drawable removed, so only the selector
        // background and text colour show whether it is checked.
        for (String str : Arrays.asList(getResources().getStringArray(R.array.comment_tags))) {
            CheckBox check = new CheckBox(this);
            check.setButtonDrawable(null);
            check.setBackgroundResource(R.drawable.selector_comment_tag);
            check.setTextColor(getResources().getColorStateList(R.color.selector_tvc_comment_tag));
            check.setPadding(
                    ScreenUtils.dp2px(this, 7),
                    ScreenUtils.dp2px(this, 4),
                    ScreenUtils.dp2px(this, 7),
                    ScreenUtils.dp2px(this, 4));
            check.setText(str);
            appraiseTag.addView(check);
        }
        // getExtras() is not null-checked, so starting this screen without extras throws here.
        callId = getIntent().getExtras().getString("callId");

        ((AudioRecordPresenter2) presenter).loadAudioRecord(callId);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent swaps in its callId and reloads the record. The tag checks and any text
        // typed so far are kept.
        callId = intent.getExtras().getString("callId");

        ((AudioRecordPresenter2) presenter).loadAudioRecord(callId);
    }

    @OnClick(R.id.appraise_submit)
    public void onViewClicked() {
        // Example: with tags A and C checked and the text " good ", the content becomes
        // "A,C,good". With nothing checked and no text, it is an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < appraiseTag.getChildCount(); i++) {
            CheckBox check = (CheckBox) appraiseTag.getChildAt(i);
            if (check.isChecked()) {
                sb.append(check.getText().toString() + ",");
            }
        }
        StringBuffer strBuf = new StringBuffer();
        // The trailing comma is cut only when at least one tag was appended.
        strBuf.append(sb.toString().length() > 0 ?
                sb.toString().substring(0, sb.length() - 1) : "");    //去掉最后的','

        if (appraiseOther.getText().toString().trim().length() > 0) {
            strBuf.append("," + appraiseOther.getText().toString().trim());
        }

        anchorRequest.setContent(strBuf.toString());
        // getRating() returns a float and the cast truncates it, so 3.5 stars is sent as 3.
        anchorRequest.setStarLevel((int) appraiseRating.getRating());

        // The request goes through the presenter's model api. bindLifecycle needs the presenter's
        // view to be a LifecycleProvider, or the cast fails. AnchorCommentObserver receives the
        // presenter so it can report the outcome.
        AudioRecordPresenter2 audioPresenter = (AudioRecordPresenter2) this.presenter;
        ((AudioRecordModel) audioPresenter.model).api.comment(anchorRequest)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) audioPresenter.getView()))
                .subscribe(new AnchorCommentObserver(audioPresenter));
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * An error closes both the loading indicator and any DialogManager dialog before it shows the
     * toast.
     */
    @Override
    public final void showError(String error) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    public final Presenter createPresenter() {
        return new AudioRecordPresenter2();
    }

    /**
     * Fills the header from the loaded record. The cost is the count followed by the jewel unit
     * string, so a count of 20 shows as "20" plus that unit. The anchor id stored here is what a
     * later submit sends.
     */
    @Override
    public final void showAudioRecord(AudioRecordVO audioRecordVO) {
        dismissLoading();
        ImageLoaderUtil.displayImage(
                audioRecordVO.getUser().getAvatar(),
                appraiseHead);
        appraiseTimedur.setText(audioRecordVO.getChatTime());
        appraiseCoin.setText(audioRecordVO.getCount() + getString(R.string.jewel));

        anchorRequest.setAnchorId(audioRecordVO.getUser().getId());
    }

    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showToast(String toast) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, toast);
    }

    /**
     * An empty record closes the screen, since there is no call to rate.
     */
    @Override
    public final void showEmpty() {
        dismissLoading();
        finish();
    }

    /**
     * After the normal back handling, opens the main screen if it is not alive, so leaving this
     * screen never ends with no main screen.
     */
    @Override
    public final void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (!AppManager.getInstance().isActivityAlive(BrowserNavigator.getMainClass()))
            openActivity(BrowserNavigator.getMainClass());
    }

}
