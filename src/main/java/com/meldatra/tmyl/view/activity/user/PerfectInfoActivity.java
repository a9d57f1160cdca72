package com.meldatra.tmyl.view.activity.user;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

/**
 * 完善资料：注册的最后一步，表单同一键注册。extras "loginType"（wechat / mobile），微信注册带 "wxData"
 * （微信资料 JSON：昵称、性别、头像，预先填好），手机注册带 "mobile" 和 "code"。
 */
public class PerfectInfoActivity extends RegisterOnekeyActivity {

    @Override
    public final void initData() {
        super.initData();
        showBackTitleRes(R.string.perfect_info);
        findViewById(R.id.registeronekey_other).setVisibility(View.GONE);
        String wxData = getIntent().getStringExtra("wxData");
        if (wxData != null) {
            JsonObject wx = new JsonParser().parse(wxData).getAsJsonObject();
            nickname.setText(wx.get("nickname").getAsString());
            gender.check(wx.get("sex").getAsInt() == 1 ? R.id.registeronekey_male : R.id.registeronekey_female);
            headUrl = wx.get("headimgurl").getAsString();
            ImageLoaderUtil.displayImage(headUrl, avatar);
        }
    }

    @Override
    final void requestPermissions() {
        PerfectInfoPermissions.requestPermissions(this);
    }

    void onPermissionsGranted() {
        requestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PerfectInfoPermissions.onPermissionsResult(this, requestCode, grantResults);
    }
}
