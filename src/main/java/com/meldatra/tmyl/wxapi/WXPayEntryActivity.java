/*
 * Receives WeChat Pay results. The intent is handed to the helper's IWXAPI, which calls onResp
 * here. A pay response posts PaySuccessEvent on errCode 0, or shows a pay failure toast on -1 or
 * -2.
 */
package com.meldatra.tmyl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public final void initData(Bundle savedInstanceState) {
        // getApi is dereferenced directly, so the helper must already hold an API when WeChat
        // returns here.
        WeChatHelper.InstanceHolder.getInstance().getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatHelper.InstanceHolder.getInstance().getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only type 5 responses are handled, and the activity finishes after any of them, whatever
        // the code; other types neither post nor finish.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2:
                case -1:
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(WXPayEntryActivity.this, R.string.pay_fail);
                    break;
                case 0:
                    EventBusHelper.post(new PaySuccessEvent());
                    break;
                default:
                    break;
            }
            finish();
        }
    }
}
