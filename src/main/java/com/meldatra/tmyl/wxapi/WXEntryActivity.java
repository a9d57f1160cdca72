/*
 * Receives WeChat SDK callbacks for login and mini program launches and turns them into app
 * events. Each incoming intent is handed to an IWXAPI, which calls onResp on this activity, and
 * the response type picks the branch. A mini program response posts PaySuccessEvent and is
 * forwarded to the UMS pay SDK. A successful login posts WeChatLoginEvent with its auth code, and
 * a failed login shows a toast.
 */
package com.meldatra.tmyl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public final void initData(Bundle savedInstanceState) {
        handleIntent(getIntent());
    }

    /**
     * No WeChat app id is stored when the user never logged in by WeChat; a UMS mini program
     * still answers here.
     */
    private void handleIntent(Intent intent) {
        // When the helper returns null, a new API without an app id is created only to parse the
        // intent.
        IWXAPI api = WeChatHelper.InstanceHolder.getInstance().getApi(this);
        (api != null ? api : WXAPIFactory.createWXAPI(this, null, false)).handleIntent(intent, this);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Type 19 is cast to WXLaunchMiniProgram.Resp, so only mini program responses reach this
        // branch; errCode is not read here.
        if (resp.getType() == 19) {
            String result;
            WXLaunchMiniProgram.Resp test = (WXLaunchMiniProgram.Resp) resp;
            result = test.extMsg;
            Logger.i(result);
            EventBusHelper.post(new PaySuccessEvent());
            com.chinaums.pppay.f.PaySdkManager.getInstance(this).responseHandler.onResponse(resp);
            finish();

        } else {
            // For type 1, the cast to SendAuth.Resp gives the one-time code. Other types with
            // these codes only finish. Codes outside the listed ones fall to default and do not
            // finish.
            switch (resp.errCode) {
                case -4:
                case -2:
                case -1:
                    if (resp.getType() == 1) {
                        DialogManager.getDialog();
                        ToastUtils.showToast(WXEntryActivity.this, getString(R.string.loginfail));
                    }
                    finish();
                    break;
                case 0:
                    if (resp.getType() == 1) {
                        String code = ((SendAuth.Resp) resp).code;
                        // 登录
                        EventBusHelper.post(new WeChatLoginEvent(code));
                    }
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
