/*
 * Butter Knife binding for the chat price screen. The constructor finds each annotated view by id
 * under the source view and assigns it to the matching activity field, and unbind clears those
 * fields again. Every lookup is required, so a layout that lacks one of these ids, or holds a view
 * of a different type under it, makes construction throw. unbind may run once only, because a
 * second call finds target null and throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.MySeekBar;

public class FemaleTalentPriceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private FemaleTalentPriceSettingActivity target;

    public FemaleTalentPriceSettingActivity_ViewBinding (FemaleTalentPriceSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class. The quoted field name appears in that error message.
        target.RecyclerChatRules = Utils.findRequiredViewAsType(source, R.id.recyclerChatRules, "field 'RecyclerChatRules'", RecyclerView.class);
        target.seeBar1 = Utils.findRequiredViewAsType(source, R.id.seeBar1, "field 'seeBar1'", MySeekBar.class);
        target.seeBar2 = Utils.findRequiredViewAsType(source, R.id.seeBar2, "field 'seeBar2'", MySeekBar.class);
        target.seeBar3 = Utils.findRequiredViewAsType(source, R.id.seeBar3, "field 'seeBar3'", MySeekBar.class);
        target.mineanchorVoiceAnswer = Utils.findRequiredViewAsType(source, R.id.mineanchor_voice_answer, "field 'mineanchorVoiceAnswer'", SwitchButton.class);
        target.mineanchorVideoAnswer = Utils.findRequiredViewAsType(source, R.id.mineanchor_video_answer, "field 'mineanchorVideoAnswer'", SwitchButton.class);
        target.msgPrice = Utils.findRequiredViewAsType(source, R.id.msgPrice, "field 'msgPrice'", TextView.class);
        target.audioPrice = Utils.findRequiredViewAsType(source, R.id.audioPrice, "field 'audioPrice'", TextView.class);
        target.videoPrice = Utils.findRequiredViewAsType(source, R.id.videoPrice, "field 'videoPrice'", TextView.class);
        target.descFemale1 = Utils.findRequiredViewAsType(source, R.id.descFemale1, "field 'descFemale1'", TextView.class);
        target.descFemale2 = Utils.findRequiredViewAsType(source, R.id.descFemale2, "field 'descFemale2'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Copied to a local first, so the fields can still be cleared after target has been set to
        // null.
        FemaleTalentPriceSettingActivity femaletalentpricesettingactivity = target;
        if (femaletalentpricesettingactivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before clearing the fields is what makes a repeated unbind fail
        // at the guard above.
        target = null;

        // Clearing every bound field drops the activity's references to its views.
        femaletalentpricesettingactivity.RecyclerChatRules = null;
        femaletalentpricesettingactivity.seeBar1 = null;
        femaletalentpricesettingactivity.seeBar2 = null;
        femaletalentpricesettingactivity.seeBar3 = null;
        femaletalentpricesettingactivity.mineanchorVoiceAnswer = null;
        femaletalentpricesettingactivity.mineanchorVideoAnswer = null;
        femaletalentpricesettingactivity.msgPrice = null;
        femaletalentpricesettingactivity.audioPrice = null;
        femaletalentpricesettingactivity.videoPrice = null;
        femaletalentpricesettingactivity.descFemale1 = null;
        femaletalentpricesettingactivity.descFemale2 = null;
    }
}
