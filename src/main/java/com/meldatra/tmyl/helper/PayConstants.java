/*
 * Declares two constant lookup lists: five status code strings, and the simple class names of the
 * wallet purchase screens, the Alipay SDK's pay and auth activities, and the hybrid browser
 * activity.
 */
package com.meldatra.tmyl.helper;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.auth.AuthActivity;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;
import com.meldatra.tmyl.view_v2.activity.V2BuyCoinActivity;
import com.meldatra.tmyl.view_v2.activity.V2BuyVipActivity;

import java.util.ArrayList;
import java.util.List;

public interface PayConstants {
    /**
     * Interface fields are implicitly public static final; the double-brace block fills an
     * anonymous ArrayList subclass once, when the interface is initialized.
     */
    List<String> statusCodes = new ArrayList<String>() {{
        add("10000");
        add("30000");
        add("20001");
        add("40000");
        add("20000");
    }};

    String[] activityNames = {
            BuyVipActivity.class.getSimpleName(),
            BuyVipV2Activity.class.getSimpleName(),
            V2BuyVipActivity.class.getSimpleName(),
            BuyCoinActivity.class.getSimpleName(),
            V2BuyCoinActivity.class.getSimpleName(),
            H5PayActivity.class.getSimpleName(),
            AuthActivity.class.getSimpleName(),
            CommBrowserActivity.class.getSimpleName(),
    };
}
