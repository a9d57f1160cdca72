/*
 * Shows the talent-certification screen, with text and images chosen by the user's gender: male
 * users get the talent variant, and everyone else gets the quality-girl variant with an extra
 * photo requirement row. onResume refreshes the done/not-done labels from the cached user info
 * each time the screen returns, for example after the verification or album screens. The open
 * button sends a switch-talent-income request through the presenter's model, bound to the view's
 * lifecycle. hideProgress does more than hide the dialog: it opens the price-setting screen that
 * matches the gender and finishes this one.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.contract.UserTagContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.TalentIncomeModel;
import com.meldatra.tmyl.presenter.TalentIncomePresenter;
import com.meldatra.tmyl.presenter.SwitchIncomeCallback;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;

/**
 * 达人认证
 */

public class TalentAuthActivity extends MvpActivity implements UserTagContract.View2 {
    @BindView(R.id.talentauth_auth)
    TextView talentauthAuth;
    @BindView(R.id.talentauth_open)
    TextView talentauthOpen;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgLinear)
    LinearLayout imgLinear;
    @BindView(R.id.img_auth)
    TextView imgAuth;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_talentauth;
    }

    @Override
    public final Presenter createPresenter() {
        return new TalentIncomePresenter();
    }

    @Override
    public final void initWithPresenter() {
        // Only Gender.MALE takes the first branch. Any other value, including null, gets the
        // second layout.
        if(UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE) {
            showBackTitleRes(R.string.talent_male_auth);
            banner.setImageResource(R.drawable.img_talentauth);
            msg.setText(getString(R.string.talentauth_des));
            title.setText(getString(R.string.talentauth_condition));
            talentauthOpen.setText(getString(R.string.open_chatfee));
            // Male users have no photo requirement, so that row is hidden.
            imgLinear.setVisibility(View.GONE);
        } else {
            showBackTitle(getString(R.string.quality_girl_certification));
            banner.setImageResource(R.drawable.img_quality_girl_certification);
            msg.setText(getString(R.string.quality_girl_certification_desc));
            title.setText(getString(R.string.quality_girl_certification_talentauth_condition));
            talentauthOpen.setText(R.string.price_chat);
            imgLinear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.talentauth_auth, R.id.talentauth_open,R.id.img_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.talentauth_auth:
                // Opens real-name verification only while face verification is incomplete. Once it
                // is done, the tap does nothing.
                if (!UserManager.InstanceHolder.getInstance().userInfo.isFaceVerify()) {
                    RealnameAuthActivity.start(this);
                }
                break;
            case R.id.img_auth:
                // Opens the album while the user has fewer than 5 photos. With 3 photos it opens;
                // with 5 it doesn't.
                if (UserManager.InstanceHolder.getInstance().userInfo.getPhotos().size() < 5) {
                    openActivity(MyAlbumActivity.class);
                }
                break;
            case R.id.talentauth_open:
                // 开启达人收益
                TalentIncomePresenter talentIncomePresenter = (TalentIncomePresenter) presenter;
                TalentIncomeModel model = talentIncomePresenter.model;
                // TRUE asks the server to switch talent income on.
                SwitchTalentIncomeRequest request = new SwitchTalentIncomeRequest(Boolean.TRUE);
                // The call is tied to the view's lifecycle, and SwitchIncomeCallback reports the
                // outcome back through the presenter.
                model.api.switchTalentIncome(request)
                        .compose(RxTransformers.bindLifecycle((LifecycleProvider) talentIncomePresenter.getView()))
                        .subscribe(new SwitchIncomeCallback(talentIncomePresenter));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than initWithPresenter so the labels reflect changes made on
        // screens opened from here.
        talentauthAuth.setText(UserManager.InstanceHolder.getInstance().userInfo.isFaceVerify() ? R.string.have_done : R.string.go_complete);
        // The photo row counts as done at 2 or more photos.
        imgAuth.setText(UserManager.InstanceHolder.getInstance().userInfo.getPhotos().size() >= 2 ? R.string.have_done : R.string.go_complete);
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this,msg);
    }

    @Override
    public final void hideProgress() {
        dismissLoading();
        // Male users get a success toast and the talent price screen. Others go to the female
        // price screen with no toast. finish() then removes this screen from the back stack.
        if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE){
            DialogManager.getDialog();
            ToastUtils.showToastRes(this, R.string.open_success);
            openActivity(TalentPriceSettingActivity.class);
        } else {
            openActivity(FemaleTalentPriceSettingActivity.class);
        }
        finish();
    }
}
