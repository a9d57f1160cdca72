/*
 * Binds the SettingActivity layout: it fills six activity fields (four TextViews that are also
 * clickable and two SwitchButtons) and gives seven views a debounced listener. Each listener
 * forwards to onViewClicked(View), which branches on the view id. Every clickable view is held in
 * a field of its own so that unbind can detach its listener; the privacy, link assistant and
 * follow radar rows have no activity field. unbind clears everything once, and a second call
 * throws IllegalStateException.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks a repeated call.
     */
    private SettingActivity target;
    private View viewBlockusers;
    private View viewCleanCache;
    private View viewAboutus;
    private View viewLogout;
    private View viewPrivacy;
    private View viewLinkAssistant;
    private View viewFollowRadar;

    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        this.target = settingActivity;
        // The view is found once as a View, cast for the field, and the same instance gets the
        // listener. A missing id or wrong type throws, with the quoted field name in the message.
        View blockusers = Utils.findRequiredView(view, R.id.setting_blockusers, "field 'settingBlockusers' and method 'onViewClicked'");
        settingActivity.settingBlockusers = Utils.castView(blockusers, R.id.setting_blockusers, "field 'settingBlockusers'", TextView.class);
        this.viewBlockusers = blockusers;
        // A fast double tap on any bound view reaches onViewClicked only once, because the
        // debouncing listener ignores clicks until it is re-enabled on the main thread.
        blockusers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        // The two switches are bound only as fields. Their change listener is set later by
        // SettingActivity.initData, not here.
        settingActivity.settingGiftNoti = Utils.findRequiredViewAsType(view, R.id.setting_gift_noti, "field 'settingGiftNoti'", SwitchButton.class);
        settingActivity.settingMsgSoundNoti = Utils.findRequiredViewAsType(view, R.id.setting_msg_sound_noti, "field 'settingMsgSoundNoti'", SwitchButton.class);
        View cleanCache = Utils.findRequiredView(view, R.id.setting_clean_cache, "field 'settingCleanCache' and method 'onViewClicked'");
        settingActivity.settingCleanCache = Utils.castView(cleanCache, R.id.setting_clean_cache, "field 'settingCleanCache'", TextView.class);
        this.viewCleanCache = cleanCache;
        cleanCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        View aboutus = Utils.findRequiredView(view, R.id.setting_aboutus, "field 'settingAboutus' and method 'onViewClicked'");
        settingActivity.settingAboutus = Utils.castView(aboutus, R.id.setting_aboutus, "field 'settingAboutus'", TextView.class);
        this.viewAboutus = aboutus;
        aboutus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        View logout = Utils.findRequiredView(view, R.id.setting_logout, "field 'settingLogout' and method 'onViewClicked'");
        settingActivity.settingLogout = Utils.castView(logout, R.id.setting_logout, "field 'settingLogout'", TextView.class);
        this.viewLogout = logout;
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        // The privacy, link assistant and follow radar rows are bound only for clicks; the
        // activity keeps no field for them.
        View privacy = Utils.findRequiredView(view, R.id.setting_privacy, "method 'onViewClicked'");
        this.viewPrivacy = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        View linkAssistant = Utils.findRequiredView(view, R.id.setting_link_assistant, "method 'onViewClicked'");
        this.viewLinkAssistant = linkAssistant;
        linkAssistant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
        View followRadar = Utils.findRequiredView(view, R.id.setting_follow_radar, "method 'onViewClicked'");
        this.viewFollowRadar = followRadar;
        followRadar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                settingActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public final void unbind() {
        SettingActivity settingActivity = this.target;
        if (settingActivity != null) {
            // target is cleared first, so a second unbind sees null and throws instead of clearing
            // again.
            this.target = null;
            settingActivity.settingBlockusers = null;
            settingActivity.settingGiftNoti = null;
            settingActivity.settingMsgSoundNoti = null;
            settingActivity.settingCleanCache = null;
            settingActivity.settingAboutus = null;
            settingActivity.settingLogout = null;
            // Each listener holds the activity, so detaching them stops the views from keeping it
            // reachable.
            this.viewBlockusers.setOnClickListener(null);
            this.viewBlockusers = null;
            this.viewCleanCache.setOnClickListener(null);
            this.viewCleanCache = null;
            this.viewAboutus.setOnClickListener(null);
            this.viewAboutus = null;
            this.viewLogout.setOnClickListener(null);
            this.viewLogout = null;
            this.viewPrivacy.setOnClickListener(null);
            this.viewPrivacy = null;
            this.viewLinkAssistant.setOnClickListener(null);
            this.viewLinkAssistant = null;
            this.viewFollowRadar.setOnClickListener(null);
            this.viewFollowRadar = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
