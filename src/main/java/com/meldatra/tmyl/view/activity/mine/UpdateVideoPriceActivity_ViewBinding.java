/*
 * Binds the activity's price field and description text to their views by id, and clears both
 * fields again on unbind. findRequiredViewAsType gets the field name so that its error can name
 * the field if a view is missing or is of another type.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class UpdateVideoPriceActivity_ViewBinding implements Unbinder {
  private UpdateVideoPriceActivity target;

  public UpdateVideoPriceActivity_ViewBinding(UpdateVideoPriceActivity target, View source) {
    this.target = target;

    target.updatepricePrice = Utils.findRequiredViewAsType(source, R.id.updateprice_price, "field 'updatepricePrice'", EditText.class);
    target.updatepriceDes = Utils.findRequiredViewAsType(source, R.id.updateprice_des, "field 'updatepriceDes'", TextView.class);
  }

  @Override
  public final void unbind() {
    UpdateVideoPriceActivity target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatepricePrice = null;
    target.updatepriceDes = null;
  }
}
