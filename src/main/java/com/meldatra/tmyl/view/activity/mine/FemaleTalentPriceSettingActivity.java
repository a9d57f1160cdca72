/*
 * Shows the user's current message, voice and video chat prices, weekly progress bars measured
 * against gradient steps, and tables of pricing rules, and lets the user turn voice and video call
 * answering on or off. During setup both switches are wired to this activity, the
 * ChatPricePresenter is asked to load prices, and the switches are set from the cached user info.
 * The presenter reports back through showProgress, showError and showChatPrice. Flipping a switch
 * sends a request through the presenter's model API, tied to the view's lifecycle, and passes the
 * new checked state to an observer.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.MvpActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.HomeTableDataVO;
import com.meldatra.tmyl.bean.response.TableDataVO;
import com.meldatra.tmyl.contract.ChatPriceContract;
import com.meldatra.tmyl.model.ApiPresenter6;
import com.meldatra.tmyl.presenter.ChatPricePresenter;
import com.meldatra.tmyl.presenter.SwitchVideoCallObserver;
import com.meldatra.tmyl.presenter.SwitchVoiceCallObserver;
import com.meldatra.tmyl.view.adapter.RecyclerChatRulesAdapter;
import com.meldatra.tmyl.view.widget.MySeekBar;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.rx.lifecycle.RxTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatPriceContract.View2 so the presenter can drive loading and results, and
 * OnCheckedChangeListener so one method handles both switches.
 */
public class FemaleTalentPriceSettingActivity extends MvpActivity implements CompoundButton.OnCheckedChangeListener, ChatPriceContract.View2 {
    @BindView(R.id.recyclerChatRules)
    RecyclerView RecyclerChatRules; // 列表数据
    // 切换语音接听的开关
    @BindView(R.id.mineanchor_voice_answer)
    SwitchButton mineanchorVoiceAnswer;
    // 切换视频接听的开关
    @BindView(R.id.mineanchor_video_answer)
    SwitchButton mineanchorVideoAnswer;
    // 文字价格
    @BindView(R.id.msgPrice)
    TextView msgPrice;
    // 语音价格
    @BindView(R.id.audioPrice)
    TextView audioPrice;
    // 视频价格
    @BindView(R.id.videoPrice)
    TextView videoPrice;

    /**
     * Weekly message income drawn against the message gradient, with "元" as the unit.
     */
    @BindView(R.id.seeBar1)
    MySeekBar seeBar1;
    /**
     * Weekly voice figure drawn against the voice gradient, with hours as the unit.
     */
    @BindView(R.id.seeBar2)
    MySeekBar seeBar2;
    /**
     * Weekly video figure drawn against the video gradient, with hours as the unit.
     */
    @BindView(R.id.seeBar3)
    MySeekBar seeBar3;

    // 列表关联适配器
    RecyclerChatRulesAdapter chatRulesAdapter;
    @BindView(R.id.descFemale1)
    TextView descFemale1;
    @BindView(R.id.descFemale2)
    TextView descFemale2;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_femaletalentpricesetting;
    }

    /**
     * The listeners are attached before the initial state is set, so that state must be applied
     * with setCheckedNoEvent. A plain setChecked would call onCheckedChanged and send a switch
     * request just because the page opened.
     */
    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.talent_chatfee);
        // 切换语音接听状态,绑定监听器
        mineanchorVoiceAnswer.setOnCheckedChangeListener(this);
        // 切换视频接听状态,绑定监听器
        mineanchorVideoAnswer.setOnCheckedChangeListener(this);
        // 拉取聊天价格数据
        ((ChatPricePresenter) presenter).loadChatPrice();
        // 同步开关状态,不触发切换事件
        mineanchorVoiceAnswer.setCheckedNoEvent(UserManager.InstanceHolder.getInstance().userInfo.isVoiceSwitch());
        // 同步开关状态,不触发切换事件
        mineanchorVideoAnswer.setCheckedNoEvent(UserManager.InstanceHolder.getInstance().userInfo.isVideoSwitch());

    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String error) {
        // Closes the loading dialog opened by showProgress before the toast shows.
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, error);
    }

    @Override
    // 填充ui数据
    public final void showChatPrice(ChatPriceResponse chatPriceResponse) {
        dismissLoading();
        // With a null response the loading dialog is still closed, and every view keeps whatever
        // it showed before.
        if (chatPriceResponse == null)
            return;
        msgPrice.setText(getString(R.string.current_message_price, chatPriceResponse.getMsgPrice()));
        if (chatPriceResponse.getWeekMsgGradient() != null) {
            // The max is the last gradient entry, so the array must be non-empty and should be
            // ascending. The progress is set after setMax because ProgressBar clamps progress to
            // the current max. For example, gradient {100, 300, 500} and income 320 give max 500
            // and progress 320.
            int p = (int) chatPriceResponse.getWeekMsgIncome();
            // Disabled and not clickable, so the bar is display-only and the user cannot drag it.
            seeBar1.setClickable(false);
            seeBar1.setEnabled(false);
            seeBar1.setMax((int) chatPriceResponse.getWeekMsgGradient()[chatPriceResponse.getWeekMsgGradient().length - 1]);
            long[] a = chatPriceResponse.getWeekMsgGradient();
            seeBar1.setProgress(p);
            seeBar1.setData(a, "元");
            // Asks for a redraw so the new gradient data is painted.
            seeBar1.invalidate();
        }
        audioPrice.setText(getString(R.string.current_voice_price, chatPriceResponse.getAudioPrice()));
        if (chatPriceResponse.getWeekAudioGradient() != null) {
            // The same steps as the message bar, using the voice gradient and voice income.
            int p = (int) chatPriceResponse.getWeekAudioIncome();
            seeBar2.setClickable(false);
            seeBar2.setEnabled(false);
            seeBar2.setMax((int) chatPriceResponse.getWeekAudioGradient()[chatPriceResponse.getWeekAudioGradient().length - 1]);
            long[] a = chatPriceResponse.getWeekAudioGradient();
            seeBar2.setProgress(p);
            seeBar2.setData(a, "小时");
            seeBar2.invalidate();
        }
        videoPrice.setText(getString(R.string.current_video_price2, chatPriceResponse.getVideoPrice()));
        if (chatPriceResponse.getWeekVideoGradient() != null) {
            // The same steps again, using the video gradient and video income.
            int p = (int) chatPriceResponse.getWeekVideoIncome();
            seeBar3.setClickable(false);
            seeBar3.setEnabled(false);
            seeBar3.setMax((int) chatPriceResponse.getWeekVideoGradient()[chatPriceResponse.getWeekVideoGradient().length - 1]);
            long[] a = chatPriceResponse.getWeekVideoGradient();
            seeBar3.setProgress(p);
            seeBar3.setData(a, "小时");
            seeBar3.invalidate();
        }

        descFemale1.setText(chatPriceResponse.getDescFemale1());
        descFemale2.setText(chatPriceResponse.getDescFemale2());

        // Builds one section for each table that is not null, so the list holds between zero and
        // three sections, in message, voice, video order.
        List<HomeTableDataVO> list = new ArrayList<>();
        if (chatPriceResponse.getMsgTableData() != null) {
            // Inserts a header row at index 0 of the response's own list. That list must therefore
            // be mutable, and a response object should be shown only once, or it gains a second
            // header.
            chatPriceResponse.getMsgTableData().add(0, new TableDataVO(getString(R.string.text_chat_revenue_tasks), getString(R.string.text_chat_price)));
            list.add(new HomeTableDataVO(getString(R.string.text_chat_price_rules), chatPriceResponse.getMsgTableData()));
        }
        if (chatPriceResponse.getVoiceTableData() != null) {
            chatPriceResponse.getVoiceTableData().add(0, new TableDataVO(getString(R.string.voice_chat_duration_tasks), getString(R.string.voice_chat_price)));
            list.add(new HomeTableDataVO(getString(R.string.voice_chat_pricing_rules), chatPriceResponse.getVoiceTableData()));
        }
        if (chatPriceResponse.getVideoTableData() != null) {
            chatPriceResponse.getVideoTableData().add(0, new TableDataVO(getString(R.string.video_chat_duration_tasks), getString(R.string.video_chat_price)));
            list.add(new HomeTableDataVO(getString(R.string.video_chat_price_rules), chatPriceResponse.getVideoTableData()));
        }

        // A new adapter and layout manager are created on every call and replace any earlier ones.
        chatRulesAdapter = new RecyclerChatRulesAdapter();
        chatRulesAdapter.replaceData(list);
        RecyclerChatRules.setLayoutManager(new LinearLayoutManager(this));
        RecyclerChatRules.setAdapter(chatRulesAdapter);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Chooses the request by the id of the switch that changed. Any other view is ignored.
        switch (buttonView.getId()) {
            case R.id.mineanchor_video_answer: {
                // Casts the presenter and its model. They must be ChatPricePresenter and
                // ApiPresenter6, or this throws ClassCastException.
                ChatPricePresenter chatPricePresenter = (ChatPricePresenter) this.presenter;
                ((ApiPresenter6) chatPricePresenter.model).api.switchVideoCall(new BaseRequest())
                        .compose(RxTransformers.bindLifecycle((LifecycleProvider) chatPricePresenter.getView()))
                        .subscribe(new SwitchVideoCallObserver(chatPricePresenter, isChecked));
                break;
            }
            case R.id.mineanchor_voice_answer: {
                ChatPricePresenter chatPricePresenter = (ChatPricePresenter) this.presenter;
                ((ApiPresenter6) chatPricePresenter.model).api.switchVoiceCall(new BaseRequest())
                        .compose(RxTransformers.bindLifecycle((LifecycleProvider) chatPricePresenter.getView()))
                        .subscribe(new SwitchVoiceCallObserver(chatPricePresenter, isChecked));
                // This return has the same effect as a break, because nothing follows the switch.
                return;
            }
            default:
                break;
        }
    }

    /**
     * The casts in this class depend on this being a ChatPricePresenter.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new ChatPricePresenter();
    }

}
