/*
 * Shows an anchor's wallet: up to three balance sections, an optional talent verification row and
 * a remark, all filled from one WalletResponse. The presenter loads the wallet on every resume and
 * again whenever the error page is tapped, and reports back through showProgress, showError and
 * showWallet. The walletResponse field also acts as a flag. Until the first successful load, the
 * page-state helper shows full-screen loading or error states; after that, reloads keep the old
 * content visible and failures only show a toast. Taps are routed by view id to the detail lists,
 * the withdraw screen or the talent screens.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.presenter.WalletPresenter;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;

public class WalletAnchorActivity extends MvpActivity<WalletPresenter> implements WalletContract.View2 {
    /**
     * Switches the page between loading, error and content states. It is created in
     * initWithPresenter and must exist before the presenter calls back into this view.
     */
    private PageStateHelper loadingHelper;
    @BindView(R.id.wallet_detail1)
    TextView walletDetail1;
    @BindView(R.id.wallet_amount1)
    TextView walletAmount1;
    @BindView(R.id.wallet_withdraw1)
    TextView walletWithdraw1;
    @BindView(R.id.wallet_ll1)
    LinearLayout walletLl1;
    @BindView(R.id.wallet_detail2)
    TextView walletDetail2;
    @BindView(R.id.wallet_amount2)
    TextView walletAmount2;
    @BindView(R.id.wallet_withdraw2)
    TextView walletWithdraw2;
    @BindView(R.id.wallet_ll2)
    LinearLayout walletLl2;
    @BindView(R.id.wallet_detail3)
    TextView walletDetail3;
    @BindView(R.id.wallet_amount3)
    TextView walletAmount3;
    @BindView(R.id.wallet_withdraw3)
    TextView walletWithdraw3;
    @BindView(R.id.wallet_ll3)
    LinearLayout walletLl3;
    @BindView(R.id.wallet_talent)
    ImageView walletTalent;
    @BindView(R.id.wallet_des)
    TextView walletDes;
    /**
     * Null until the first showWallet call. showProgress and showError check it to decide whether
     * to cover the page.
     */
    private WalletResponse walletResponse;

    @Override
    public final WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_walletanchor;
    }

    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.wallet);
        // onErrorRetry does not reload by itself. It installs a click listener on the error view,
        // so tapping that view calls loadWallet again.
        loadingHelper = PageStateHelper.create(this, new PageStateListener() {
            @Override
            public final void onErrorRetry(View root) {
                root.setOnClickListener(v -> reload(v));
            }

            private void reload(View v) {
                presenter.loadWallet();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so balances refresh after returning from a withdraw or detail
        // screen.
        presenter.loadWallet();
    }

    @OnClick({R.id.wallet_detail1, R.id.wallet_withdraw1, R.id.wallet_detail2, R.id.wallet_withdraw2, R.id.wallet_detail3, R.id.wallet_withdraw3, R.id.wallet_talent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_talent:
                // Users whose talent income is not enabled yet are sent to authentication;
                // everyone else goes straight to price setting.
                if (!UserManager.InstanceHolder.getInstance().userInfo.isEnableTalentIncome()) {
                    openActivity(TalentAuthActivity.class);
                } else {
                    openActivity(TalentPriceSettingActivity.class);
                }
                break;
            case R.id.wallet_detail1:
                //跳转到流水明细
                CommWalletDetailActivity.launch(this, RecordDetailType.INCOME_AMOUNT);
                break;

            case R.id.wallet_withdraw1:
                // Users with the NORMAL role cannot withdraw and only see a toast. Every other
                // role opens the withdraw screen with a "type" extra that selects which balance to
                // use.
                if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(this, R.string.error_withdraw_role_limit);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "money");
                    openActivityWithBundle(V2WithDrawActivity.class, bundle3);
                }
                break;
            case R.id.wallet_detail2:
                //跳转到流水明细
                CommWalletDetailActivity.launch(this, RecordDetailType.COINS);
                break;
            case R.id.wallet_withdraw2:
                if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(this, R.string.error_withdraw_role_limit);
                } else {
                    Bundle bundle4 = new Bundle();
                    // Opens the same screen as the first withdraw button; only the "type" extra
                    // differs.
                    bundle4.putString("type", "zuanshi");
                    openActivityWithBundle(V2WithDrawActivity.class, bundle4);
                }
                break;

            case R.id.wallet_detail3:
                CommWalletDetailActivity.launch(this, RecordDetailType.TALENT_COINS);
                break;

            case R.id.wallet_withdraw3:
                break;
        }
    }

    @Override
    public final void showProgress() {
        // Only the first load shows the loading state. Later reloads from onResume leave the shown
        // balances in place.
        if (walletResponse == null) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public final void showError(String message) {
        // The error page replaces the content only when nothing has loaded yet. The message is
        // shown as a toast in both cases.
        if (walletResponse == null) {
            loadingHelper.showError();
        }
        DialogManager.getDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    public final void showWallet(WalletResponse response) {
        // Content is shown before the fields are filled. The response is stored so that later
        // showProgress and showError calls leave the page alone.
        loadingHelper.showContent();
        walletResponse = response;
        walletLl1.setVisibility(response.isShowWalletBalance() ? View.VISIBLE : View.GONE);
        walletLl2.setVisibility(response.isShowCoinBalance() ? View.VISIBLE : View.GONE);
        walletLl3.setVisibility(response.isShowTalentCoinsBalance() ? View.VISIBLE : View.GONE);
        ((View) walletTalent.getParent()).setVisibility(response.isShowTalentVer() ? View.VISIBLE : View.GONE);
        // The income amount goes through NumberUtils.formatCents, while both coin counts are
        // printed as plain numbers by string concatenation; for example, 120 coins shows as "120".
        walletAmount1.setText(NumberUtils.formatCents(response.getIncomeAmount()));
        walletAmount2.setText(response.getCoins() + "");
        walletAmount3.setText(response.getTalentCoins() + "");
        walletDes.setText(response.getRemark());
    }
}
