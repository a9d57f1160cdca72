package com.meldatra.tmyl.view.activity.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;

/**
 * 关于我们：显示应用名和版本号，以及用户协议和隐私政策的入口。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.about_us);
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.aboutus_version)).setText(getString(R.string.app_name) + " " + versionName);
        findViewById(R.id.aboutus_agreement).setOnClickListener(v -> PrivacyActivity.start(this, Privacy.Register));
        findViewById(R.id.aboutus_privacy).setOnClickListener(v -> PrivacyActivity.start(this, Privacy.Privacy));
    }
}
