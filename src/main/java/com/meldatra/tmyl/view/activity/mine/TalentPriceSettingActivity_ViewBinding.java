/*
 * Assigns the four text views of TalentPriceSettingActivity by id when the binding is constructed.
 * No listeners are installed, so unbind only clears the fields. unbind throws if called a second
 * time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TalentPriceSettingActivity_ViewBinding implements Unbinder {
  private TalentPriceSettingActivity target;

  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of at the
   * first setText.
   */
  public TalentPriceSettingActivity_ViewBinding(TalentPriceSettingActivity target, View source) {
    this.target = target;

    target.tpsCurrentChatPrice = Utils.findRequiredViewAsType(source, R.id.tps_current_chat_price, "field 'tpsCurrentChatPrice'", TextView.class);
    target.tpsCurrentAudioPrice = Utils.findRequiredViewAsType(source, R.id.tps_current_audio_price, "field 'tpsCurrentAudioPrice'", TextView.class);
    target.tpsCurrentVideoPrice = Utils.findRequiredViewAsType(source, R.id.tps_current_video_price, "field 'tpsCurrentVideoPrice'", TextView.class);
    target.tpsChatfeeDes = Utils.findRequiredViewAsType(source, R.id.tps_chatfee_des, "field 'tpsChatfeeDes'", TextView.class);
  }

  @Override
  public final void unbind() {
    TalentPriceSettingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpsCurrentChatPrice = null;
    target.tpsCurrentAudioPrice = null;
    target.tpsCurrentVideoPrice = null;
    target.tpsChatfeeDes = null;
  }
}
