/*
 * Edits the cached user's profile. It fills the form from UserManager's user info, gathers edits
 * into one ChangeProfileRequest, and on save hands that request to ProfilePresenter. The birthday,
 * place, height, education and income pickers, and the child screens for tags and signature, each
 * update both the visible field and changeRequest. If a new avatar was cropped, saving first
 * fetches an upload token and passes the file and request to ProfilePresenter$1; otherwise it
 * calls modifyProfile directly. The marriage, education, income and height fields are shown and
 * validated only when AppConfig.isRegPageV3() is true.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.ui.AudioPlayer;
import com.comm.lib.ui.CommonUtils;
import com.comm.lib.ui.FileUtils;
import com.comm.lib.ui.KeyboardUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.widgets.DialogFactory;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.setting.Setting;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.VoiceSignatureVerifyState;
import com.meldatra.tmyl.image.GlideImageLoader;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImageLoaderUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.emums.Marriage;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserInfoContract;
import com.meldatra.tmyl.model.BasePresenterImpl;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.presenter.ProfilePresenter$1;
import com.meldatra.tmyl.presenter.ProfilePresenter;
import com.meldatra.tmyl.presenter.ProfilePresenter$2;
import com.meldatra.tmyl.util.TimeFormatUtils;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditUserInfoActivity extends BaseMvpActivity implements UserInfoContract.UserInfoView {

    @BindView(R.id.edituserinfo_head)
    RoundAngleImageView edituserinfoHead;
    @BindView(R.id.edituserinfo_nickname)
    EditText edituserinfoNickname;
    @BindView(R.id.edituserinfo_album)
    TextView edituserinfoAlbum;
    @BindView(R.id.edituserinfo_lable)
    TextView edituserinfoLable;
    @BindView(R.id.edituserinfo_signature)
    TextView edituserinfoSignature;
    @BindView(R.id.edituserinfo_birthday)
    TextView edituserinfoBirthday;
    @BindView(R.id.edituserinfo_place_of_abode)
    TextView edituserinfoPlaceOfAbode;
    @BindView(R.id.edittext_voice_signatures)
    TextView edittextVoiceSignatures;
    @BindView(R.id.voice_signatures)
    LinearLayout voice_signatures;

    @BindView(R.id.edituserinfo_v2_content)
    LinearLayout edituserinfoV2Content;
    @BindView(R.id.edituserinfo_marriage_ds)
    RadioButton edituserinfoMarriageDs;
    @BindView(R.id.edituserinfo_marriage_ly)
    RadioButton edituserinfoMarriageLy;
    @BindView(R.id.edituserinfo_marriage_yh)
    RadioButton edituserinfoMarriageYh;
    @BindView(R.id.edituserinfo_education)
    TextView edituserinfoEducation;
    @BindView(R.id.edituserinfo_month_income)
    TextView edituserinfoMonthIncome;

    @BindView(R.id.edituserinfo_height)
    TextView edituserinfoHeight;

    /**
     * Set each time the height row is tapped, so the height callbacks can read from or dismiss the
     * current picker.
     */
    private OptionsPickerView heightPicker;


    /**
     * initData seeds this with the cached profile, and every later edit is written into it. It is
     * sent whole on save, so fields the user did not touch keep their seeded values.
     */
    private ChangeProfileRequest changeRequest = new ChangeProfileRequest();
    /**
     * Used only in onResume, to read the voice signature's length for its label.
     */
    private AudioPlayer audioPlayer = new AudioPlayer();

    @Override
    public final Presenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edituserinfo;
    }


    @Override
    public final void initData() {
        showBackTitleRes(R.string.edit_info);
        setRightTextRes(R.string.save, this::onSaveClicked);


        // The same flag guards the V3 checks in checkInput and the marriage mapping in
        // submitProfile.
        edituserinfoV2Content.setVisibility(AppConfig.isRegPageV3() ? View.VISIBLE : View.GONE);

        // do query province/cities
        ((ProfilePresenter) presenter).loadAreaData();

        // init data
        ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
        // heights from 140 to 200
        profilePresenter.stringOptions.clear();
        // The inclusive bound gives 61 entries, so picker position p maps to height 140 + p; for
        // example, position 30 is "170".
        for (int i = 140; i <= 200; i++) {
            profilePresenter.stringOptions.add(String.valueOf(i));
        }
        // Both lists are cleared before filling, so running initData again does not duplicate
        // entries. Their order is the order the dialogs show and the order the selection callbacks
        // index into.
        profilePresenter.educations.clear();
        profilePresenter.educations.add(Education._1);
        profilePresenter.educations.add(Education._2);
        profilePresenter.educations.add(Education._3);
        profilePresenter.educations.add(Education._4);
        profilePresenter.educations.add(Education._5);
        profilePresenter.incomes.clear();
        profilePresenter.incomes.add(Income._1);
        profilePresenter.incomes.add(Income._2);
        profilePresenter.incomes.add(Income._3);
        profilePresenter.incomes.add(Income._4);
        profilePresenter.incomes.add(Income._5);

        // The profile is read from the UserManager cache rather than fetched, so userInfo must
        // already be loaded at this point.
        UserInfoBean userInfo = UserManager.InstanceHolder.getInstance().userInfo;
        ImageLoaderUtil.displayImage(userInfo.getAvatar(), edituserinfoHead);
        edituserinfoNickname.setText(userInfo.getNickname());
        edituserinfoBirthday.setText(userInfo.getBirthday());
        // The field shows "state,city", the same format that onAreaSelected writes.
        edituserinfoPlaceOfAbode.setText(userInfo.getState() + "," + userInfo.getCity());


        setTags(userInfo.getTags());
        if (!TextUtils.isEmpty(userInfo.getMomentSlogan())) {
            edituserinfoSignature.setText(userInfo.getMomentSlogan());
        }
        // getPhotos() must be non-null; its size fills the album count string.
        edituserinfoAlbum.setText(getString(R.string.count_of_album, userInfo.getPhotos().size()));

        // Seeding the request with current values means a save with no edits resends them
        // unchanged.
        changeRequest.setAvatar(userInfo.getAvatar());
        changeRequest.setBirthday(userInfo.getBirthday());
        changeRequest.setCity(userInfo.getCity());
        changeRequest.setState(userInfo.getState());
        changeRequest.setNickname(userInfo.getNickname());
        changeRequest.setSlogan(userInfo.getMomentSlogan());
        changeRequest.setTags(userInfo.getTags());

        if (AppConfig.isRegPageV3()) {
            // Switching on an enum throws NullPointerException for null, so getMarriage() must be
            // non-null on this path. The same applies to getEducation() and getIncome() on the
            // lines below.
            switch (userInfo.getMarriage()) {
                case SOLO:
                    edituserinfoMarriageDs.setChecked(true);
                    break;
                case DIVORCE:
                    edituserinfoMarriageLy.setChecked(true);
                    break;
                case MARRIED:
                    edituserinfoMarriageYh.setChecked(true);
                    break;
            }

            edituserinfoEducation.setText(userInfo.getEducation().getDesc());
            edituserinfoMonthIncome.setText(userInfo.getIncome().getDesc());
            edituserinfoHeight.setText(userInfo.getHeight());
        }

        // A null state clears the label. PASS leaves it for onResume to fill with the signature's
        // length, while REJECT and IN_REVIEW show fixed status text.
        if (userInfo.getVoiceSignatureVerifyState() == null) {
            edittextVoiceSignatures.setText("");
        } else {
            switch (userInfo.getVoiceSignatureVerifyState()) {
                case PASS:
                    break;
                case REJECT:
                    edittextVoiceSignatures.setText("审核未通过");
                    break;
                case IN_REVIEW:
                    edittextVoiceSignatures.setText("审核中");
                    break;
            }
        }
    }

    /**
     * Non-null means a new avatar was cropped, and saving must take the token path
     * below.
     */
    private File avatarFile;

    /** Crop output for the photo being cropped, written only once cropping finishes. */
    private File pendingAvatarFile;

    /**
     * Pairs checkInput with submitProfile as its follow-up step.
     */
    private void onSaveClicked(View view) {
        RxValidation.runValidation(this::checkInput, this::submitProfile);
    }

    private void checkInput() throws Exception {
        // Checks run in this order, so an empty nickname is reported before any of the V3 fields.
        TextNotEmpty.of(edituserinfoNickname).throwIfInvalidRes(R.string.hint_please_input_nickname);

        if (AppConfig.isRegPageV3()) {
            TextNotEmpty.of(edituserinfoEducation).throwIfInvalidRes(R.string.hint_please_choose_education);
            TextNotEmpty.of(edituserinfoMonthIncome).throwIfInvalidRes(R.string.hint_please_choose_month_income);
            TextNotEmpty.of(edituserinfoHeight).throwIfInvalidRes(R.string.hint_please_choose_height);
        }
    }

    private void submitProfile(Boolean flag) throws Exception {
        // The nickname is read from the text box at save time, not on each edit, and trimmed; "
        // abc " is sent as "abc".
        changeRequest.setNickname(edituserinfoNickname.getText().toString().trim());

        if (AppConfig.isRegPageV3()) {
            // Marriage is written only when one of the three radios is checked. With none checked,
            // the request keeps whatever marriage it already held.
            if (edituserinfoMarriageDs.isChecked()) {
                changeRequest.setMarriage(Marriage.SOLO);
            } else if (edituserinfoMarriageLy.isChecked()) {
                changeRequest.setMarriage(Marriage.DIVORCE);
            } else if (edituserinfoMarriageYh.isChecked()) {
                changeRequest.setMarriage(Marriage.MARRIED);
            }
        }

        ProfilePresenter profilePresenter = (ProfilePresenter) presenter;
        // Without a new avatar, the request goes straight to modifyProfile and keeps the avatar
        // seeded in initData. Otherwise the token request below runs, bound to the view's
        // lifecycle, and its subscriber receives both the file and the request.
        if (avatarFile == null) {
            profilePresenter.modifyProfile(changeRequest);
            return;
        }
        // fetch an OSS token to upload the new avatar
        ((BasePresenterImpl) profilePresenter.model).api.getOssToken()
                .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) profilePresenter.getView()))
                .subscribe(new ProfilePresenter$1(profilePresenter, avatarFile, changeRequest));
    }

    @Override
    public void onResume() {
        super.onResume();


        // This runs on every resume, so returning from the voice screen refreshes the label.
        // Integer division truncates: 65999 ms becomes 65 seconds.
        // A rejected or in-review signature keeps its state label instead of a length.
        String temp = UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignature();
        VoiceSignatureVerifyState state = UserManager.InstanceHolder.getInstance().userInfo.getVoiceSignatureVerifyState();
        // TextUtils.isEmpty also covers null, so a missing signature leaves whatever label
        // initData set.
        if (!TextUtils.isEmpty(temp) && state != VoiceSignatureVerifyState.REJECT && state != VoiceSignatureVerifyState.IN_REVIEW) {
            long duration = audioPlayer.getDuration(temp);
            edittextVoiceSignatures.setText(TimeFormatUtils.formatSeconds(duration / 1000));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard tied to the nickname box whenever the screen is left.
        KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
    }

    @OnClick({R.id.edituserinfo_head, R.id.edituserinfo_nickname, R.id.edituserinfo_album, R.id.edituserinfo_lable,
            R.id.edituserinfo_signature, R.id.edituserinfo_birthday, R.id.edituserinfo_place_of_abode,
            R.id.edituserinfo_height, R.id.edituserinfo_month_income, R.id.edituserinfo_education,
            R.id.voice_signatures
    })
    public void onViewClicked(View view) {
        // The nickname id is bound here but matches no case, so a tap on it takes no action in
        // this method.
        switch (view.getId()) {
            case R.id.edituserinfo_head:    // choose head icon
                // Request code 1 routes the picked photo to the gallery branch of
                // onActivityResult.
                AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, false, GlideImageLoader.getInstance());
                Setting.fileProviderAuthority = "com.mxehvn.fileprovider";
                albumBuilder.start(1);
                break;
            case R.id.edituserinfo_album:
                openActivity(MyAlbumActivity.class);
                break;
            case R.id.edituserinfo_lable:
                Bundle bundle = new Bundle();
                // Pre-checks boxes from the cached profile's tags. Request code 7 routes the
                // returned list to the tag branch of onActivityResult.
                bundle.putSerializable("tags", UserManager.InstanceHolder.getInstance().userInfo.getTags());
                openActivityForResultWithBundle(ChooseLableActivity.class, bundle, 7);
                break;
            case R.id.edituserinfo_signature:
                Bundle bundle1 = new Bundle();
                // The current trimmed text goes to SignatureActivity under "text", and request
                // code 5 brings the edited text back.
                bundle1.putString("text", edituserinfoSignature.getText().toString().trim());
                openActivityForResultWithBundle(SignatureActivity.class, bundle1, 5);
                break;
            case R.id.edituserinfo_birthday:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogManager.getDialog();
                Calendar.getInstance();
                // The chosen date is delivered to onBirthdaySelected.
                DialogFactory.showDatePicker(this, this::onBirthdaySelected, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.edituserinfo_place_of_abode:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogManager.getDialog();

                // Provinces and their per-province city lists come from the presenter's area data.
                // onAreaSelected indexes both lists with the positions the dialog returns.
                AppDialogs.showAddressPickerDialog(this, getString(R.string.choose_place_of_abode),
                        ((ProfilePresenter) presenter).provinces, ((ProfilePresenter) presenter).cities, this::onAreaSelected);
                break;
            case R.id.voice_signatures:
                ProfilePresenter userInfoPresenter = (ProfilePresenter) presenter;
                // Fetches fresh user info rather than using the cached copy, so the review state
                // acted on comes from the server. ProfilePresenter$2 handles the reply under the
                // view's lifecycle.
                ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getUserInfo()
                        .compose(RxTransformers.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) userInfoPresenter.getView()))
                        .subscribe(new ProfilePresenter$2(userInfoPresenter));
                break;
            case R.id.edituserinfo_height:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogManager.getDialog();
                //条件选择器
                heightPicker = AppDialogs.showWheelPickerDialog(this, getString(R.string.height), ((ProfilePresenter) presenter).stringOptions, this::onHeightSelected, this::onHeightConfirmed);
                break;
            case R.id.edituserinfo_education:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                // Both list dialogs show the presenter's lists in insertion order, so a clicked
                // position indexes back into the same list.
                DialogManager.getDialog().showList(this, getString(R.string.education), ((ProfilePresenter) presenter).educations, this::onEducationSelected);
                break;
            case R.id.edituserinfo_month_income:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogManager.getDialog().showList(this, getString(R.string.month_income), ((ProfilePresenter) presenter).incomes, this::onIncomeSelected);
                break;
        }
    }

    private void onIncomeSelected(AdapterView parent, View itemView, int position, long rowId) {
        // position indexes the incomes list built in initData; for example, position 0 is
        // Income._1.
        changeRequest.setIncome(((ProfilePresenter) presenter).incomes.get(position));
        edituserinfoMonthIncome.setText(((ProfilePresenter) presenter).incomes.get(position).getDesc());
    }

    private void onEducationSelected(AdapterView parent, View itemView, int position, long rowId) {
        changeRequest.setEducation(((ProfilePresenter) presenter).educations.get(position));
        edituserinfoEducation.setText(((ProfilePresenter) presenter).educations.get(position).getDesc());
    }

    private void onHeightSelected(int options1, int option2, int options3, View v) {
        // Only options1 is read because the picker has a single column. Position 30 gives "170",
        // which is stored as a string and shown as-is.
        String choiseString = ((ProfilePresenter) presenter).stringOptions.get(options1);
        changeRequest.setHeight(choiseString);
        edituserinfoHeight.setText(choiseString);
        heightPicker.dismiss();
    }

    private void onHeightConfirmed(View view) {
        // returnData makes the picker report its current selection to onHeightSelected before the
        // dialog closes.
        heightPicker.returnData();
        heightPicker.dismiss();
    }

    private void onBirthdaySelected(Date date, View v) {
        // The pattern yields a four-digit year with two-digit month and day. The same text is sent
        // and shown.
        String birthday = CommonUtils.formatDate(date, "yyyy-MM-dd");
        changeRequest.setBirthday(birthday);
        edituserinfoBirthday.setText(birthday);
    }

    private void onAreaSelected(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = ((ProfilePresenter) presenter).provinces.get(options1).getPickerViewText();
        // cities holds one list per province, so options1 selects the province's list and options2
        // the city within it. The third level is ignored.
        String city = ((ProfilePresenter) presenter).cities.get(options1).get(options2);
        changeRequest.setState(tx);
        changeRequest.setCity(city);
        edituserinfoPlaceOfAbode.setText(tx + "," + city);
    }

    /**
     * Turns tag indices into names from the gender's array and joins them with commas. With names
     * A, B and C, the list [2, 0] yields "C,A". A null or empty list leaves the label unchanged.
     */
    private void setTags(List<Integer> tags) {
        if (tags == null || tags.size() <= 0) {
            return;
        }
        String[] tagArray = getResources().getStringArray(
                UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE
                        ? R.array.daddy_tags
                        : R.array.baby_tags
        );
        StringBuffer tagBuffer = new StringBuffer();
        for (Integer tag : tags) {
            // Indices outside the array are skipped instead of throwing.
            if (tag >= 0 && tag < tagArray.length) {
                tagBuffer.append(tagArray[tag] + ",");
            }
        }
        // Strips the trailing comma. If every index was out of range, nothing was appended and the
        // label stays as it was.
        if (tagBuffer.toString().length() > 0) {
            edituserinfoLable.setText(tagBuffer.toString().substring(0, tagBuffer.toString().length() - 1));
        }
    }


    @Override
    public final void showLoading() {
        DialogManager.getToastUtils();
        // Shows the province-loading error string as a toast.
        ToastUtils.showToastRes(this, R.string.error_init_province);
    }

    @Override
    public final void hideLoading() {
        // Shows the waiting dialog that dismissLoading closes in the other callbacks.
        showLoading(R.string.waitting);
    }

    @Override
    public final void onUpdateFailed(String errMessage) {
        // Closes the waiting dialog, then toasts the given message. The screen stays open.
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, errMessage);
    }

    @Override
    public final void onLoadFinished() {
        dismissLoading();
        // Closes the waiting dialog and leaves the screen.
        finish();
    }

    @Override
    public final void onLoadUserInfoFailed(String errMessage) {
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, errMessage);
    }

    @Override
    public final void showUserInfo(UserInfoBean userInfo) {
        dismissLoading();

        // A null state or PASS opens the voice screen directly. REJECT toasts a warning and then
        // opens it. IN_REVIEW stays on this screen, updating the label and showing a toast.
        if (userInfo.getVoiceSignatureVerifyState() == null) {
            openActivity(VoiceSignaturesActivity.class);
        } else {
            switch (userInfo.getVoiceSignatureVerifyState()) {
                case PASS:
                    openActivity(VoiceSignaturesActivity.class);
                    break;
                case REJECT:
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.voice_signature_failed);
                    openActivity(VoiceSignaturesActivity.class);
                    break;
                case IN_REVIEW:
                    edittextVoiceSignatures.setText("审核中");
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.voice_signature_review);
                    break;
            }
        }
    }

    @Override
    public final void onEmpty() {
        showLoading(R.string.waitting);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code, so a cancelled crop
        // leaves avatarFile unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) { // return form gallery
                List<String> result = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                // result must be non-null; only the first picked path is cropped.
                if (result.size() > 0) {

                    // The crop output goes to a new file in the cache directory. avatarFile points
                    // there only once cropping finishes.
                    pendingAvatarFile = new File(FileUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + FileUtils.generatePhotoFileName());
                    UCrop.Options options = new UCrop.Options();
                    // set options that meet your requirements.
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                    // Crops to a 1:1 square, writing into pendingAvatarFile. UCrop reports back
                    // with REQUEST_CROP.
                    UCrop.of(Uri.fromFile(new File(result.get(0))), Uri.fromFile(pendingAvatarFile))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) { // cropped result

                // From here on, submitProfile uploads this file through the token path instead of
                // calling modifyProfile directly.
                avatarFile = pendingAvatarFile;
                ImageLoaderUtil.displayImageNoPlaceholder(avatarFile.getAbsolutePath(), edituserinfoHead);
            } else if (requestCode == 5) {  // return form sign
                String temp = data.getStringExtra("text");
                edituserinfoSignature.setText(temp);
                // The returned text becomes the request's slogan, the same field that initData
                // seeded from getMomentSlogan.
                changeRequest.setSlogan(temp);

            } else if (requestCode == 7) {  // return from choose lable
                // The index list from ChooseLableActivity updates both the label and the request.
                List<Integer> tags = (List<Integer>) data.getExtras().getSerializable("tags");
                setTags(tags);
                changeRequest.setTags(tags);
            }
        }
    }

}
