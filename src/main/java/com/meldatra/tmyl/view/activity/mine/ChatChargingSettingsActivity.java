/*
 * Settings screen for the prices a user charges for messages, voice calls and video calls. Each
 * onResume requests the user's info through SettingsPresenter. showChargingSettings reads the
 * shared UserManager userInfo to set both switches and the three price labels. Flipping a switch
 * sends the matching switch request and hands the new checked value to its callback. Tapping the
 * voice or video price row opens the matching price editor, while the message price row only shows
 * a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.contract.VerifyContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.SettingsModel;
import com.meldatra.tmyl.presenter.SettingsPresenter;
import com.meldatra.tmyl.presenter.UserInfoCallback;
import com.meldatra.tmyl.presenter.VideoSwitchCallback;
import com.meldatra.tmyl.presenter.VoiceSwitchCallback;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

public class ChatChargingSettingsActivity extends BaseMvpActivity implements CompoundButton.OnCheckedChangeListener, VerifyContract.VerifyView {
    @BindView(R.id.btn_msg_price)
    RelativeLayout btnMsgPrice;
    @BindView(R.id.btn_setting_video)
    RelativeLayout btnSettingVideo;
    @BindView(R.id.btn_setting_voice)
    RelativeLayout btnSettingVoice;
    @BindView(R.id.dms_price)
    TextView dmsPrice;
    @BindView(R.id.setting_msg_price)
    TextView settingMsgPrice;
    @BindView(R.id.setting_video)
    SwitchButton settingVideo;
    @BindView(R.id.setting_video_txt)
    TextView settingVideoTxt;
    @BindView(R.id.setting_voice)
    SwitchButton settingVoice;
    @BindView(R.id.setting_voice_txt)
    TextView settingVoiceTxt;
    @BindView(R.id.the_voice_answered)
    TextView theVoiceAnswered;
    @BindView(R.id.video_phone)
    TextView videoPhone;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_charging_settings;
    }

    @Override
    public final void initData() {
        showBackTitle(getString(R.string.chat_charging_settings));
        // The activity listens to both switches itself, and onCheckedChanged tells them apart by
        // view id.
        this.settingVideo.setOnCheckedChangeListener(this);
        this.settingVoice.setOnCheckedChangeListener(this);
    }

    @Override
    public final Presenter createPresenter() {
        return new SettingsPresenter();
    }

    /**
     * The user info is fetched on every resume rather than once in initData, so coming back from a
     * price editor requests fresh values.
     */
    @Override
    public void onResume() {
        super.onResume();
        SettingsPresenter presenter = (SettingsPresenter) this.presenter;
        ((SettingsModel) presenter.model).api.getUserInfo().compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new UserInfoCallback(presenter));
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // The message price row cannot be changed from this screen and only shows a toast.
        if (id == R.id.btn_msg_price) {
            DialogManager.dismissDialog();
            ToastUtils.showToastRes(this, R.string.msg_fee_unsupport_update);
        } else if (id == R.id.btn_setting_video) {
            openActivity(UpdateVideoPriceActivity.class);
        } else if (id == R.id.btn_setting_voice) {
            openActivity(UpdatePriceActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int id = compoundButton.getId();
        if (id == R.id.setting_video) {
            // The request body is a new BaseRequest with no field set here; the new state z goes
            // only to VideoSwitchCallback.
            SettingsPresenter presenter = (SettingsPresenter) this.presenter;
            ((SettingsModel) presenter.model).api.switchVideoCall(new BaseRequest()).compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                    .subscribe(new VideoSwitchCallback(presenter, z));
        } else if (id == R.id.setting_voice) {
            // Same pattern for voice: an empty BaseRequest goes to the switch API, and z goes to
            // VoiceSwitchCallback.
            SettingsPresenter presenter = (SettingsPresenter) this.presenter;
            ((SettingsModel) presenter.model).api.switchVoiceCall(new BaseRequest()).compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                    .subscribe(new VoiceSwitchCallback(presenter, z));
        }
    }

    @Override
    public final void onRequestFailed(String str) {
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showChargingSettings() {
        // setCheckedNoEvent updates the switch without firing onCheckedChanged, so showing the
        // stored state does not send another switch request.
        this.settingVoice.setCheckedNoEvent(UserManager.InstanceHolder.getInstance().userInfo.isVoiceSwitch());
        this.settingVideo.setCheckedNoEvent(UserManager.InstanceHolder.getInstance().userInfo.isVideoSwitch());
        int voicePrice = UserManager.InstanceHolder.getInstance().userInfo.getVoicePrice();
        // The message price uses the jewel_strip format and both call prices use jewel_min, each
        // with one integer argument.
        this.settingMsgPrice.setText(getString(R.string.jewel_strip, Integer.valueOf(UserManager.InstanceHolder.getInstance().userInfo.getMsgPrice())));
        this.settingVideoTxt.setText(getString(R.string.jewel_min, Integer.valueOf(UserManager.InstanceHolder.getInstance().userInfo.getVideoPrice())));
        this.settingVoiceTxt.setText(getString(R.string.jewel_min, Integer.valueOf(voicePrice)));
    }
}
