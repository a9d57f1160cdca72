package com.meldatra.tmyl.view.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.contract.RandomNickNameContract;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.RegisterPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 完善资料：注册的最后一步。extras "loginType"（wechat / mobile / onekey），微信注册带 "wxData"，
 * 手机注册带 "mobile" 和 "code"。定位权限通过后取一次位置一并提交。
 */
public class PerfectInfoActivity extends BaseMvpActivity implements RandomNickNameContract.View2 {

    private EditText perfectinfoNickname;
    private RadioButton perfectinfoMale;
    private String loginType;
    private final SaveRegRequest request = new SaveRegRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_perfectinfo;
    }

    @Override
    public final Presenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.perfect_info);
        loginType = getIntent().getStringExtra("loginType");
        request.setMobile(getIntent().getStringExtra("mobile"));
        request.setCode(getIntent().getStringExtra("code"));
        perfectinfoNickname = (EditText) findViewById(R.id.perfectinfo_nickname);
        perfectinfoMale = (RadioButton) findViewById(R.id.perfectinfo_male);
        findViewById(R.id.perfectinfo_random).setOnClickListener(v -> ((RegisterPresenter) presenter).loadRandomNickName(selectedGender()));
        findViewById(R.id.perfectinfo_confirm).setOnClickListener(v -> submit());
        PerfectInfoPermissions.requestPermissions(this);
    }

    void onPermissionsGranted() {
        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        registerPresenter.locationRequest = TencentLocationRequest.create();
        TencentLocationManager.getInstance(this).requestLocationUpdates(registerPresenter.locationRequest, registerPresenter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PerfectInfoPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    private Gender selectedGender() {
        return perfectinfoMale.isChecked() ? Gender.MALE : Gender.FEMALE;
    }

    private void submit() {
        String nickname = perfectinfoNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(this, perfectinfoNickname.getHint().toString());
            return;
        }
        request.setNickname(nickname);
        request.setGender(selectedGender());
        ((RegisterPresenter) presenter).saveRegistration(request, loginType, null, null);
    }

    @Override
    public final void updateLocation(String province, String city, double latitude, double longitude) {
        request.setState(province);
        request.setCity(city);
        request.setLat(String.valueOf(latitude));
        request.setLng(String.valueOf(longitude));
    }

    @Override
    public final void showRandomNickName(RandomNickNameBean response) {
        perfectinfoNickname.setText(response.getNickName());
    }

    /**
     * saveRegistration calls this when the request starts.
     */
    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * saveRegistration calls this once the user is registered and logged in.
     */
    @Override
    public final void showProgress() {
        dismissLoading();
        BrowserNavigator.goToAnchorRecruitOrMain(this);
        finish();
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showToast(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void dismissDialog() {
        dismissLoading();
    }
}
