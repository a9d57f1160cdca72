/*
 * Shows app settings: two notification switches backed by preferences, links to other screens, the
 * cache size with a clear action, and logout. initData loads the stored switch values and asks
 * CachePresenter for the cache size. The presenter reports back through these view callbacks:
 * hideEmpty shows the loading indicator, showEmpty shows the reading text, hideProgress marks a
 * clear as running, showToast shows the resulting text, and showProgress closes every activity and
 * opens login after logout. Repeated taps on the title, and then on the dialog it opens, lead to a
 * pay type choice and an input dialog. These fetch a pay list and open a test screen with it.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.ui.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.contract.AppPayListContract;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.CacheModel;
import com.meldatra.tmyl.presenter.PayListObserver;
import com.meldatra.tmyl.presenter.CachePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

public class SettingActivity extends BaseMvpActivity implements CompoundButton.OnCheckedChangeListener, AppPayListContract.View2 {

    @BindView(R.id.setting_aboutus)
    TextView settingAboutus;

    @BindView(R.id.setting_blockusers)
    TextView settingBlockusers;

    @BindView(R.id.setting_clean_cache)
    TextView settingCleanCache;

    @BindView(R.id.setting_gift_noti)
    SwitchButton settingGiftNoti;

    @BindView(R.id.setting_logout)
    TextView settingLogout;

    @BindView(R.id.setting_msg_sound_noti)
    SwitchButton settingMsgSoundNoti;
    /**
     * Set by hideProgress when a clear starts and reset by showToast or showError. While it is
     * set, another clear tap only shows a hint.
     */
    private boolean cleaningCache;
    /**
     * Tap counters for the two dialog steps. Each one resets to zero when it reaches 8, so taps
     * 16, 24 and so on open the dialog again.
     */
    private int dialogClickCount = 0;
    private int titleClickCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final Presenter createPresenter() {
        return new CachePresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.setting);
        // The logout row is visible when the v3 register page config is on or the current user's
        // role is ANCHOR; otherwise it is set to GONE. This reads userInfo, so a user must be
        // loaded.
        settingLogout.setVisibility((AppConfig.isRegPageV3() || UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.ANCHOR) ? View.VISIBLE : View.GONE);
        // Both switches default to on when nothing is stored. Each listener is attached after
        // setChecked, so setting the starting state does not write the preference back.
        settingGiftNoti.setChecked(PrefsHelper.SingletonHolder.getInstance().getBoolean("noti_gift", true));
        settingGiftNoti.setOnCheckedChangeListener(this);
        settingMsgSoundNoti.setChecked(PrefsHelper.SingletonHolder.getInstance().getBoolean("rc.notification", true));
        settingMsgSoundNoti.setOnCheckedChangeListener(this);
        this.title.setOnClickListener(view -> showAppInfoDialog(view));
        ((CachePresenter) this.presenter).loadCacheSize();
    }

    // Eight taps on the title open the app info dialog
    private void showAppInfoDialog(View view) {
        this.titleClickCount++;
        if (this.titleClickCount == 8) {
            // The layout is inflated without a parent, and only its app info TextView is used as
            // the dialog's custom view.
            TextView textView = (TextView) View.inflate(this, R.layout.dialog_eggs, null).findViewById(R.id.dialog_eggs_appinfo);
            MaterialDialog dialog = new MaterialDialog.Builder(this).title(R.string.app_name).customView(textView, true).show();
            // The dialog text is the channel that AppChannelUtil reports for the application.
            textView.setText("" + AppChannelUtil.getChannel(AppContext.application) + "");
            textView.setOnClickListener(clickedView -> onAppInfoDialogClick(dialog, clickedView));
            this.titleClickCount = 0;
        }
    }

    // Eight taps on the app info open the pay type test dialog
    private void onAppInfoDialogClick(MaterialDialog dialog, View view) {
        this.dialogClickCount++;
        if (this.dialogClickCount == 8) {
            dialog.dismiss();
            // A two-item single-choice list with index 0 preselected; onPayTypeSelected handles
            // the choice.
            new MaterialDialog.Builder(this).title("").items(new String[]{"", ""})
                    .itemsCallbackSingleChoice(0, (selectedDialog, itemView, index, text) -> onPayTypeSelected(selectedDialog, itemView, index, text))
                    .positiveText("").show();
            this.dialogClickCount = 0;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each switch writes its value at once under its own key. The message sound switch also
        // sets ImManager's flag, so the change takes effect without reading the preference.
        int id = compoundButton.getId();
        if (id == R.id.setting_gift_noti) {
            PrefsHelper.SingletonHolder.getInstance().putBoolean2("noti_gift", isChecked);
        } else if (id == R.id.setting_msg_sound_noti) {
            ImManager.getInstance().notificationEnabled = isChecked;
            PrefsHelper.SingletonHolder.getInstance().putBoolean2("rc.notification", isChecked);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_aboutus:
                openActivity(AboutUsActivity.class);
                return;
            case R.id.setting_blockusers:
                openActivity(BlackListActivity.class);
                return;
            case R.id.setting_clean_cache:
                // While a clear is running, a second tap shows a hint instead of opening another
                // confirm dialog.
                if (this.cleaningCache) {
                    DialogManager.getToastUtils();
                    ToastUtils.showToastRes(this, R.string.cache_cleaning_hint);
                    return;
                }
                DialogManager.getDialog().showConfirmDialog(this, getString(R.string.clean_cache_title), getString(R.string.clean_cache_content), getString(R.string.cancel), getString(R.string.clean_cache_confirm),
                        confirmView -> onCleanCacheConfirmed(confirmView));
                return;
            // The follow radar and link assistant rows open the same dialog with the same
            // arguments.
            case R.id.setting_follow_radar:
                DialogManager.getDialog();
                AppDialogs.showLinkAssistantDialog(getSupportFragmentManager(), "");
                return;
            case R.id.setting_link_assistant:
                DialogManager.getDialog();
                AppDialogs.showLinkAssistantDialog(getSupportFragmentManager(), "");
                return;
            case R.id.setting_logout:
                // Logout needs confirmation first; onLogoutConfirmed does the work.
                DialogManager.getDialog().showConfirmDialog(this, getString(R.string.exit_hint), getString(R.string.exit_is_confirm), getString(R.string.cancel), getString(R.string.exit),
                        confirmView -> onLogoutConfirmed(confirmView));
                return;
            case R.id.setting_privacy:
                openActivity(PrivacySettingActivity.class);
                return;
            default:
                return;
        }
    }

    private void onCleanCacheConfirmed(View view) {
        ((CachePresenter) this.presenter).clearCache();
    }

    private void onLogoutConfirmed(View view) {
        UserManager instance = UserManager.InstanceHolder.getInstance();
        CachePresenter cachePresenter = (CachePresenter) this.presenter;
        cachePresenter.getView();
        // After UserManager.logout, the view's showProgress is called, which here dismisses
        // loading, closes every activity and opens login.
        instance.logout();
        cachePresenter.getView().showProgress();
    }

    @Override
    public final void hideProgress() {
        // Called when a clear starts. It blocks new clear taps and shows the "cleaning" text.
        this.cleaningCache = true;
        this.settingCleanCache.setText(getString(R.string.clean_cache_ing));
    }

    @Override
    public final void showEmpty() {
        this.settingCleanCache.setText(getString(R.string.read_cache_ing));
    }

    @Override
    public final void showError(String str) {
        this.cleaningCache = false;
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showToast(String str) {
        this.cleaningCache = false;
        // The text from the presenter replaces the cache label, and clearing is allowed again.
        this.settingCleanCache.setText(str);
    }

    @Override
    public final void showProgress() {
        dismissLoading();
        // The whole activity stack is closed so Back cannot lead into screens of the logged-out
        // session.
        AppManager.getInstance().finishAllActivity();
        openActivity(LoginActivity.class);
    }

    @Override
    public final void hideEmpty() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showPayError(String str) {
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showPayList(AppPayListRequest appPayListRequest, AppPayListResponse appPayListResponse) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", appPayListResponse);
        bundle.putSerializable("payRequest", appPayListRequest);
        // The request and the response are passed together, under "payRequest" and "data", to the
        // test screen.
        openActivityWithBundle(AppPayListTestActivity.class, bundle);
    }

    private void requestAppPayList(OrderType orderType, MaterialDialog dialog, CharSequence charSequence) {
        dialog.dismiss();
        CachePresenter cachePresenter = (CachePresenter) this.presenter;
        // The request is built from the typed text and the chosen order type. PayListObserver also
        // gets the request, so showPayList can hand it on together with the response.
        AppPayListRequest request = new AppPayListRequest(charSequence.toString(), orderType);
        ((CacheModel) cachePresenter.model).api.getAppPayList(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) cachePresenter.getView()))
                .subscribe(new PayListObserver(cachePresenter, request));
    }

    private boolean onPayTypeSelected(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        dialog.dismiss();
        // Index 0 maps to WEIXIN_APP, and any other index maps to ALIPAY.
        final OrderType orderType = i == 0 ? OrderType.WEIXIN_APP : OrderType.ALIPAY;
        // The input accepts up to 16 characters. The chosen order type is captured for
        // requestAppPayList.
        new MaterialDialog.Builder(this).title("").inputType(8289).inputRange(0, 16).positiveText("")
                .input("", "", (inputDialog, input) -> requestAppPayList(orderType, inputDialog, input)).show();
        // Returning true tells MaterialDialogs to accept the selection.
        return true;
    }
}
