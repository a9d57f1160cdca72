/*
 * Displays the current message, voice and video chat prices, plus a description. initWithPresenter
 * sets the title and asks ChatPricePresenter to load the prices. The presenter then calls
 * showChatPrice, which dismisses the loading dialog and fills the four text views. showError
 * reports failures with a toast. There are no click handlers, so the screen is read-only.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.contract.ChatPriceContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.ChatPricePresenter;

/**
 * 达人聊天费用设置
 */

public class TalentPriceSettingActivity extends MvpActivity implements ChatPriceContract.View2 {

    @BindView(R.id.tps_current_chat_price)
    TextView tpsCurrentChatPrice;
    @BindView(R.id.tps_current_audio_price)
    TextView tpsCurrentAudioPrice;
    @BindView(R.id.tps_current_video_price)
    TextView tpsCurrentVideoPrice;
    @BindView(R.id.tps_chatfee_des)
    TextView tpsChatfeeDes;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_talentpricesetting;
    }

    @Override
    public final Presenter createPresenter() {
        return new ChatPricePresenter();
    }

    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.talent_chatfee);
        ((ChatPricePresenter) presenter).loadChatPrice();
    }

    @Override
    public final void showChatPrice(ChatPriceResponse chatPriceResponse) {
        dismissLoading();
        // Each price is inserted into a formatted string resource, so a message price of 10 fills
        // the placeholder in current_message_price.
        tpsCurrentChatPrice.setText(getString(R.string.current_message_price, chatPriceResponse.getMsgPrice()));
        tpsCurrentAudioPrice.setText(getString(R.string.current_voice_price, chatPriceResponse.getAudioPrice()));
        tpsCurrentVideoPrice.setText(getString(R.string.current_video_price2, chatPriceResponse.getVideoPrice()));
        // Uses the male description text from the response.
        tpsChatfeeDes.setText(chatPriceResponse.getDescMale());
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

}
