/*
 * Wallet home screen: it shows the coin balance and the maximum withdrawal, and opens the
 * recharge, withdraw, exchange and record screens. The wallet is loaded through MyWalletPresenter
 * on every resume and on each pull-to-refresh. showMyWallet stores the reply, which the withdraw
 * button then passes on. In initData the user's role decides which entries are shown: normal users
 * lose the withdraw entries and the income detail, and see coin exchange only when the
 * talent-income setting is enabled.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.ui.NumberUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.contract.MyWalletContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.MyWalletPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;

public class WalletActivity extends BaseMvpActivity
        implements MyWalletContract.View2 {

    @BindView(R.id.mywallet_amount)
    TextView mywalletAmount;
    @BindView(R.id.wallet_vip_recharge)
    TextView walletVipRecharge;
    @BindView(R.id.wallet_recharge_detail)
    TextView walletRechargeDetail;
    @BindView(R.id.wallet_recharge)
    LinearLayout walletRecharge;
    @BindView(R.id.wallet_withdraw)
    LinearLayout walletWithdraw;

    @BindView(R.id.wallet_withdraw_detail)
    TextView walletWithdrawDetail;
    @BindView(R.id.wallet_expend_detail)
    TextView walletExpendDetail;
    @BindView(R.id.wallet_income_detail)
    TextView walletIncomeDetail;
    @BindView(R.id.wallet_right_btn)
    FrameLayout walletRightBtn;
    @BindView(R.id.wallet_refresh)
    SwipeRefreshLayout walletRefresh;


    @BindView(R.id.wallet_coin_exchange)
    LinearLayout walletCoinExchange;

    @BindView(R.id.wallet_withdraw_max_amount)
    TextView walletWithdrawMaxAmount;

    /**
     * Last wallet reply; it stays null until the first load finishes, and that null is what the
     * withdraw screen receives if tapped sooner.
     */
    private MyWalletResponse walletResponse;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.mywallet);

        walletRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pulling down calls the same load as onResume, and the indicator is stopped by the
        // delayed callbacks in showMyWallet or showError.
        walletRefresh.setOnRefreshListener(this::refreshWallet);

        // Visibility is set once here from the cached user info; a role change shows up only when
        // the screen is opened again.
        if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            walletWithdraw.setVisibility(View.GONE);
            walletWithdrawDetail.setVisibility(View.GONE);

            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTalentIncomeSetting()) {
                walletRightBtn.setVisibility(View.VISIBLE);
                walletCoinExchange.setVisibility(View.VISIBLE);
            } else {
                walletRightBtn.setVisibility(View.GONE);
                walletCoinExchange.setVisibility(View.GONE);
            }

            walletIncomeDetail.setVisibility(View.GONE);

        } else {
            // Non-normal roles get withdraw and income entries but never the coin-exchange entry.
            walletRightBtn.setVisibility(View.VISIBLE);
            walletWithdraw.setVisibility(View.VISIBLE);
            walletWithdrawDetail.setVisibility(View.VISIBLE);
            walletCoinExchange.setVisibility(View.GONE);
            walletIncomeDetail.setVisibility(View.VISIBLE);

        }
    }

    private void refreshWallet() {
        ((MyWalletPresenter) presenter).loadMyWallet();
    }

    @Override
    public final MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyWalletPresenter) presenter).loadMyWallet();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.wallet_vip_recharge, R.id.wallet_recharge_detail, R.id.wallet_recharge,
            R.id.wallet_withdraw, R.id.wallet_withdraw_detail, R.id.wallet_expend_detail, R.id.wallet_income_detail, R.id.wallet_coin_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_vip_recharge:
                if (UserManager.InstanceHolder.getInstance().userInfo.isVip()) {
                    // A user who is already VIP must confirm first; only a confirmed dialog
                    // reaches onVipRechargeConfirmed.
                    DialogManager.getDialog().showConfirmDialog(
                            this, getString(R.string.hint),
                            getString(R.string.hint_already_have_vip),
                            getString(R.string.cancel),
                            getString(R.string.confirm),
                            v -> onVipRechargeConfirmed(v));
                } else {
                    BrowserNavigator.openBuyVip(this, PayEntry.USER_CENTER);
                }
                break;
            case R.id.wallet_recharge_detail:
                openActivity(RechargeRecordActivity.class);
                break;
            case R.id.wallet_recharge:
                BrowserNavigator.openBuyCoin(this, PayEntry.USER_CENTER);
                break;
            case R.id.wallet_withdraw:
                // Normal users are turned away here as well, even though initData already hides
                // this entry for them.
                if (UserManager.InstanceHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(this, R.string.error_withdraw_role_limit);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", walletResponse);
                openActivityWithBundle(WithDrawActivity.class,bundle);
                break;
            case R.id.wallet_withdraw_detail:
                openActivity(WithdrawRecordActivity.class);
                break;
            case R.id.wallet_expend_detail:
                IncomeExpendActivity.launch(this, ConsumeType.EXPEND);
                break;
            case R.id.wallet_income_detail:
                IncomeExpendActivity.launch(this, ConsumeType.INCOME);
                break;
            case R.id.wallet_coin_exchange:
                // Users without talent income are sent to talent authentication instead of the
                // exchange screen.
                if (!UserManager.InstanceHolder.getInstance().userInfo.isEnableTalentIncome()) {
                    DialogManager.dismissDialog();
                    ToastUtils.showToastRes(this, R.string.hint_open_talent_first);
                    openActivity(TalentAuthActivity.class);
                    return;
                }
                openActivity(ExchangeCoinActivity.class);
                break;
        }
    }

    private void onVipRechargeConfirmed(View v) {
        // The charge version decides whether a recharge dialog opens on this screen or the
        // separate BuyCoinActivity starts.
        if (UserManager.InstanceHolder.getInstance().isChargeVersionV2()) {
            DialogManager.getDialog().loadCoinsAndShowRecharge(WalletActivity.this, PayEntry.USER_CENTER);
        } else {
            BuyCoinActivity.start(WalletActivity.this, PayEntry.USER_CENTER);
        }
    }

    @Override
    public final void showError(String str) {
        // The indicator stops one second later rather than at once, so it stays visible even after
        // a very fast reply.
        walletRefresh.postDelayed(this::stopRefreshAfterError, 1000);
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    /**
     * The null check keeps the delayed callback from touching the view field if it has been
     * cleared before the second is up.
     */
    private void stopRefreshAfterError() {
        if (walletRefresh != null) {
            walletRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void showMyWallet(MyWalletResponse myWalletResponse) {
        walletResponse = myWalletResponse;
        walletRefresh.postDelayed(this::stopRefreshAfterLoad, 1000);
        if (myWalletResponse != null) {
            // The balance is shown as the raw coin count with no formatting.
            mywalletAmount.setText("" + myWalletResponse.getCoins());
            // The maximum-withdrawal line follows the role in the reply, not the cached user info
            // used in initData.
            walletWithdrawMaxAmount.setVisibility(myWalletResponse.getRole() == Role.NORMAL ? View.GONE : View.VISIBLE);
            // The amount is passed to formatTwoDecimals exactly as returned, without the cent
            // conversion that the withdraw screen applies.
            walletWithdrawMaxAmount.setText(
                    getString(R.string.withdraw_max_amount,
                            NumberUtils.formatTwoDecimals(Double.valueOf(myWalletResponse.getAmount()))
                    )
            );
        }
    }

    private void stopRefreshAfterLoad() {
        if (walletRefresh != null) {
            walletRefresh.setRefreshing(false);
        }
    }
}
