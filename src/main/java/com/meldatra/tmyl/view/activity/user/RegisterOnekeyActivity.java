package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.CommonUtils;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validate.ValidationException;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.widgets.DialogFactory;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.contract.RandomNickNameContract;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.presenter.RegisterPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

/**
 * 一键注册：头像、昵称（可取随机昵称）、性别、生日和所在地，保存后登录进入主页。extras "loginType"、
 * "mobile" 和 "code" 来自登录页（PerfectInfoActivity 沿用本页）。定位权限通过后取一次位置一并提交。
 */
public class RegisterOnekeyActivity extends BaseMvpActivity implements RandomNickNameContract.View2 {

    EditText nickname;
    ImageView avatar;
    RadioGroup gender;
    private TextView birthday;
    private TextView area;
    private File avatarFile;
    String headUrl;
    private String loginType;
    private final SaveRegRequest request = new SaveRegRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_registeronekey;
    }

    @Override
    public final Presenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initData() {
        showBackTitleRes(R.string.register_onekey);
        loginType = getIntent().getStringExtra("loginType");
        request.setMobile(getIntent().getStringExtra("mobile"));
        request.setCode(getIntent().getStringExtra("code"));
        nickname = (EditText) findViewById(R.id.registeronekey_nickname);
        avatar = (ImageView) findViewById(R.id.registeronekey_avatar);
        gender = (RadioGroup) findViewById(R.id.registeronekey_gender);
        birthday = (TextView) findViewById(R.id.registeronekey_birthday);
        area = (TextView) findViewById(R.id.registeronekey_area);
        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        gender.setOnCheckedChangeListener((group, id) -> {
            if (nickname.length() == 0) {
                registerPresenter.loadRandomNickName(selectedGender());
            }
        });
        findViewById(R.id.registeronekey_random).setOnClickListener(v -> registerPresenter.loadRandomNickName(selectedGender()));
        avatar.setOnClickListener(v -> pickAvatar());
        findViewById(R.id.registeronekey_avatar_tv).setOnClickListener(v -> pickAvatar());
        birthday.setOnClickListener(v -> DialogFactory.showDatePicker(this, (date, view) ->
                birthday.setText(CommonUtils.formatDate(date, "yyyy-MM-dd")), new boolean[]{true, true, true, false, false, false}));
        area.setOnClickListener(v -> AppDialogs.showAddressPickerDialog(this, getString(R.string.choose_place_of_abode),
                registerPresenter.provinces, registerPresenter.cities, this::onAreaSelected));
        findViewById(R.id.registeronekey_save).setOnClickListener(v -> RxValidation.runValidation(this::checkInput, this::submit));
        findViewById(R.id.registeronekey_other).setOnClickListener(v -> openActivity(LoginActivity.class));
        registerPresenter.loadProvinces();
        requestPermissions();
    }

    void requestPermissions() {
        RegisterOnekeyPermissions.requestPermissions(this);
    }

    /**
     * Called once location, phone state and storage are granted: the location goes with the
     * registration.
     */
    void requestPermission() {
        RegisterPresenter registerPresenter = (RegisterPresenter) presenter;
        registerPresenter.locationRequest = TencentLocationRequest.create();
        TencentLocationManager.getInstance(this).requestLocationUpdates(registerPresenter.locationRequest, registerPresenter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RegisterOnekeyPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    private Gender selectedGender() {
        return gender.getCheckedRadioButtonId() == R.id.registeronekey_male ? Gender.MALE : Gender.FEMALE;
    }

    private void pickAvatar() {
        Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
        // Request code 1 is handled in onActivityResult as the gallery pick.
        EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance()).start(1);
    }

    private void onAreaSelected(int options1, int options2, int options3, View v) {
        String state = ((RegisterPresenter) presenter).provinces.get(options1).getPickerViewText();
        String city = ((RegisterPresenter) presenter).cities.get(options1).get(options2);
        request.setState(state);
        request.setCity(city);
        area.setText(state + "," + city);
    }

    /**
     * Checks run in screen order and the first missing field throws, so each tap shows one
     * message. A WeChat head stands in for an uploaded avatar.
     */
    private void checkInput() throws Exception {
        if (avatarFile == null && headUrl == null) {
            throw new ValidationException(getString(R.string.hint_please_upload_avatar));
        }
        TextNotEmpty.of(nickname).throwIfInvalidRes(R.string.hint_please_input_nickname);
        if (gender.getCheckedRadioButtonId() == View.NO_ID) {
            throw new ValidationException(getString(R.string.hint_please_choose_gender));
        }
        TextNotEmpty.of(birthday).throwIfInvalidRes(R.string.hint_please_choose_birthday);
        TextNotEmpty.of(area).throwIfInvalidRes(R.string.hint_please_choose_area);
    }

    /**
     * A picked avatar is uploaded first and the registration saved after it.
     */
    private void submit(Boolean valid) {
        request.setNickname(nickname.getText().toString().trim());
        request.setGender(selectedGender());
        request.setBirthday(birthday.getText().toString());
        if (avatarFile != null) {
            ((RegisterPresenter) presenter).uploadAvatar(request, loginType, headUrl, avatarFile);
        } else {
            ((RegisterPresenter) presenter).saveRegistration(request, loginType, headUrl, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) { // return from gallery
            List<String> result = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
            if (result.size() > 0) {
                File cropped = new File(FileUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + FileUtils.generatePhotoFileName());
                UCrop.of(Uri.fromFile(new File(result.get(0))), Uri.fromFile(cropped)).withAspectRatio(1, 1).start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) { // cropped result
            avatarFile = new File(UCrop.getOutput(data).getPath());
            ImageLoaderUtil.displayImageNoPlaceholder(avatarFile.getAbsolutePath(), avatar);
        }
    }

    /**
     * The located place fills the area until the user picks one.
     */
    @Override
    public final void updateLocation(String province, String city, double latitude, double longitude) {
        request.setLat(String.valueOf(latitude));
        request.setLng(String.valueOf(longitude));
        if (area.length() == 0) {
            request.setState(province);
            request.setCity(city);
            area.setText(province + "," + city);
        }
    }

    @Override
    public final void showRandomNickName(RandomNickNameBean response) {
        nickname.setText(response.getNickName());
    }

    /**
     * The presenter calls this as the upload or the save starts.
     */
    @Override
    public final void hideProgress() {
        showLoading(R.string.waitting);
    }

    /**
     * The presenter calls this once the user is registered and logged in.
     */
    @Override
    public final void showProgress() {
        dismissLoading();
        BrowserNavigator.goToAnchorRecruitOrMain(this);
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

    /**
     * loadProvinces calls this when the area data cannot be read.
     */
    @Override
    public final void dismissDialog() {
        ToastUtils.showToastRes(this, R.string.error_init_province);
    }
}
