// Stand-in for the WeChat app (com.tencent.mm), which the served WeChat SDK hands pay requests to. It is not available,
// so its answer is "not paid". The start command (step wechat:pay or wechat:miniprogram) and the tests play that answer;
// it reaches the app as WeChat's does: an intent to the app's .wxapi entry carrying the response and the SDK's checksum.
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /** "Not paid": a failed pay (type 5), or the UMS mini program's failed order (type 19). */
    public static BaseResp notPaid(int type) {
        BaseResp resp;
        if (type == 19) {
            WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
            mini.extMsg = "{\"errCode\":\"2003\",\"errStr\":\"not paid\"}";
            resp = mini;
        } else {
            resp = new PayResp();
        }
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "not paid";
        return resp;
    }

    /** WeChat's answer to the app: pay answers go to .wxapi.WXPayEntryActivity, others to .wxapi.WXEntryActivity. */
    public static Intent reply(Context context, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        String entry = context.getPackageName() + (resp.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        return new Intent().setClassName(context.getPackageName(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, PACKAGE));
    }
}
