package com.meldatra.tmyl.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.n.a.e_2;
import com.tencent.a.a.b.b_2;
import com.tencent.a.a.c.j;
import com.tencent.a.a.d.c_2;
import com.tencent.a.a.f.d_2;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.WeChatHelper;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;

public class WXEntryActivity extends BaseActivity implements d_2 {
    @Override
    public final void initData(Bundle savedInstanceState) {
        WeChatHelper.InstanceHolder.getInstance().getApi(this).a(getIntent(), this);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatHelper.InstanceHolder.getInstance().getApi(this).a(intent, this);
    }

    @Override
    public final void b(b_2 resp) {
        if (resp.getType() == 19) {
            String result;
            j.b_2 test = (j.b_2) resp;
            result = test.bDV;
            e_2.i(result);
            EventBusHelper.post(new PaySuccessEvent());
            com.chinaums.pppay.f.c_2.ah(this).aNR.a(resp);
            finish();

        } else {
            switch (resp.bDO) {
                case -4:
                case -2:
                case -1:
                    if (resp.getType() == 1) {
                        DialogManager.getInstance();
                        ToastUtils.showToast(WXEntryActivity.this, getString(R.string.loginfail));
                    }
                    finish();
                    break;
                case 0:
                    if (resp.getType() == 1) {
                        String code = ((c_2.b_2) resp).code;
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
