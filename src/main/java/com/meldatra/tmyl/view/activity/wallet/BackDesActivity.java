/*
 * A static tip screen: the layout supplies the content and initData only sets the title from
 * R.string.back_des. This class never writes to its two bound TextViews.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseTipActivity;

public class BackDesActivity extends BaseTipActivity {


    @BindView(R.id.backdes_title1)
    TextView backdesTitle1;
    @BindView(R.id.backdes_sub_title1)
    TextView backdesSubTitle1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_backdes;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.back_des);
    }
}
