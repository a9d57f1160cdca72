/*
 * A bill screen with no logic of its own: it inflates activity_bill and sets the title from
 * R.string.bill.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseTipActivity;

public class BillActivity extends BaseTipActivity {


    @Override
    public final int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.bill);
    }
}
