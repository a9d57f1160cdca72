/*
 * Binds the activity's price field, secret price field and description text to views found by id
 * in the given root view. unbind clears all three fields and detaches the binding from the
 * activity.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class UpdatePriceActivity_ViewBinding implements Unbinder {
    private UpdatePriceActivity target;

    public UpdatePriceActivity_ViewBinding(UpdatePriceActivity target, View source) {
        this.target = target;
        target.updatepricePrice = Utils.findRequiredViewAsType(source, R.id.updateprice_price, "field 'updatepricePrice'", EditText.class);
        target.updatepriceSecretprice = Utils.findRequiredViewAsType(source, R.id.updateprice_secretprice, "field 'updatepriceSecretprice'", EditText.class);
        target.updatepriceDes = Utils.findRequiredViewAsType(source, R.id.updateprice_des, "field 'updatepriceDes'", TextView.class);
    }

    @Override
    public final void unbind() {
        UpdatePriceActivity updatePriceActivity = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (updatePriceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        updatePriceActivity.updatepricePrice = null;
        updatePriceActivity.updatepriceSecretprice = null;
        updatePriceActivity.updatepriceDes = null;
    }
}
