/*
 * Binds the charging settings screen's eleven view fields into the activity. It makes three price
 * rows clickable and sends their clicks to the activity's onViewClicked, which tells them apart by
 * view id. The two SwitchButtons are only bound here; their change listeners are set by the
 * activity itself. unbind nulls all eleven fields, detaches the three row listeners, and throws if
 * target is already null, so it may run only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

public class ChatChargingSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind uses it to detect a repeated call.
     */
    private ChatChargingSettingsActivity target;
    /**
     * This and the next two fields are the clickable rows, kept only so unbind can remove their
     * click listeners.
     */
    private View settingVoiceView;
    private View settingVideoView;
    private View msgPriceView;

    public ChatChargingSettingsActivity_ViewBinding(final ChatChargingSettingsActivity chatChargingSettingsActivity, View view) {
        this.target = chatChargingSettingsActivity;
        // Every lookup here is required, so a missing id or a wrong type stops binding with the
        // named field in the error.
        chatChargingSettingsActivity.theVoiceAnswered = Utils.findRequiredViewAsType(view, R.id.the_voice_answered, "field 'theVoiceAnswered'", TextView.class);
        chatChargingSettingsActivity.settingVoice = Utils.findRequiredViewAsType(view, R.id.setting_voice, "field 'settingVoice'", SwitchButton.class);
        chatChargingSettingsActivity.settingVoiceTxt = Utils.findRequiredViewAsType(view, R.id.setting_voice_txt, "field 'settingVoiceTxt'", TextView.class);
        // The voice row is fetched once as a plain View, cast to RelativeLayout for the field, and
        // kept for unbind.
        View voiceButton = Utils.findRequiredView(view, R.id.btn_setting_voice, "field 'btnSettingVoice' and method 'onViewClicked'");
        chatChargingSettingsActivity.btnSettingVoice = Utils.castView(voiceButton, R.id.btn_setting_voice, "field 'btnSettingVoice'", RelativeLayout.class);
        this.settingVoiceView = voiceButton;
        // The debounced listener ignores a second click until it re-enables on a later main-thread
        // post, so a quick double tap opens the price editor only once.
        voiceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                chatChargingSettingsActivity.onViewClicked(view2);
            }
        });
        chatChargingSettingsActivity.videoPhone = Utils.findRequiredViewAsType(view, R.id.video_phone, "field 'videoPhone'", TextView.class);
        chatChargingSettingsActivity.settingVideo = Utils.findRequiredViewAsType(view, R.id.setting_video, "field 'settingVideo'", SwitchButton.class);
        chatChargingSettingsActivity.settingVideoTxt = Utils.findRequiredViewAsType(view, R.id.setting_video_txt, "field 'settingVideoTxt'", TextView.class);
        // The video row follows the same pattern: one lookup serves the RelativeLayout field, the
        // click listener and the reference kept for unbind.
        View videoButton = Utils.findRequiredView(view, R.id.btn_setting_video, "field 'btnSettingVideo' and method 'onViewClicked'");
        chatChargingSettingsActivity.btnSettingVideo = Utils.castView(videoButton, R.id.btn_setting_video, "field 'btnSettingVideo'", RelativeLayout.class);
        this.settingVideoView = videoButton;
        videoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                chatChargingSettingsActivity.onViewClicked(view2);
            }
        });
        chatChargingSettingsActivity.dmsPrice = Utils.findRequiredViewAsType(view, R.id.dms_price, "field 'dmsPrice'", TextView.class);
        chatChargingSettingsActivity.settingMsgPrice = Utils.findRequiredViewAsType(view, R.id.setting_msg_price, "field 'settingMsgPrice'", TextView.class);
        // The message price row is wired the same way, although the activity answers its click
        // with a toast only.
        View msgPriceButton = Utils.findRequiredView(view, R.id.btn_msg_price, "field 'btnMsgPrice' and method 'onViewClicked'");
        chatChargingSettingsActivity.btnMsgPrice = Utils.castView(msgPriceButton, R.id.btn_msg_price, "field 'btnMsgPrice'", RelativeLayout.class);
        this.msgPriceView = msgPriceButton;
        msgPriceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                chatChargingSettingsActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public final void unbind() {
        ChatChargingSettingsActivity chatChargingSettingsActivity = this.target;
        // The first call clears state and returns; a second call finds target null and throws.
        if (chatChargingSettingsActivity != null) {
            this.target = null;
            chatChargingSettingsActivity.theVoiceAnswered = null;
            chatChargingSettingsActivity.settingVoice = null;
            chatChargingSettingsActivity.settingVoiceTxt = null;
            chatChargingSettingsActivity.btnSettingVoice = null;
            chatChargingSettingsActivity.videoPhone = null;
            chatChargingSettingsActivity.settingVideo = null;
            chatChargingSettingsActivity.settingVideoTxt = null;
            chatChargingSettingsActivity.btnSettingVideo = null;
            chatChargingSettingsActivity.dmsPrice = null;
            chatChargingSettingsActivity.settingMsgPrice = null;
            chatChargingSettingsActivity.btnMsgPrice = null;
            // Only the three row listeners are removed here; the switch listeners the activity set
            // are not touched.
            this.settingVoiceView.setOnClickListener(null);
            this.settingVoiceView = null;
            this.settingVideoView.setOnClickListener(null);
            this.settingVideoView = null;
            this.msgPriceView.setOnClickListener(null);
            this.msgPriceView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
