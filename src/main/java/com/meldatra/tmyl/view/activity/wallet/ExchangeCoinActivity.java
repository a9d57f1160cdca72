/*
 * Lists the rewards that coins can be exchanged for in a two-column grid with the coin balance
 * above, and starts an exchange when a reward is tapped. The presenter loads the reward list and
 * reports through onRewardLoading, onRewardFailed and showCoinReward. The exchange callbacks
 * onExchanging, onExchangeFailed and showExchangeResult show a wait dialog, errors and the result,
 * and a successful exchange reloads the list. Two header rows open CoinRecordActivity for income
 * or expenditure records.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.comm.lib.view.widgets.state.PageStateHelper;
import com.comm.lib.view.widgets.state.PageStateListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.bean.response.TalentRewardVO;
import com.meldatra.tmyl.contract.TalentRewardContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.model.TalentRewardModel;
import com.meldatra.tmyl.presenter.TalentCoinPresenter;
import com.meldatra.tmyl.presenter.TalentCoinPresenter$2;
import com.meldatra.tmyl.view.adapter.ExchangeCoinAdapter;

public class ExchangeCoinActivity extends MvpActivity<TalentCoinPresenter> implements BaseQuickAdapter.OnItemClickListener, TalentRewardContract.TalentRewardView {

    @BindView(R.id.exchangecoin_recyclerview)
    RecyclerView         exchangecoinRecyclerview;
    @BindView(R.id.exchangecoin_coin)
    TextView             exchangecoinCoin;
    @BindView(R.id.exchangecoin_incomerecord)
    LinearLayout exchangecoinIncomerecord;
    @BindView(R.id.exchangecoin_record)
    LinearLayout exchangecoinRecord;

    /**
     * Reward items in the grid; an empty adapter means nothing has loaded yet, which the loading
     * and failure handlers check.
     */
    private ExchangeCoinAdapter adapter;
    @BindView(R.id.coinrecord_topbg)
    LinearLayout coinrecordTopbg;

    private PageStateHelper statusManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchangecoin;
    }

    @Override
    public void initWithPresenter() {
        showBackTitleRes(R.string.exchange_coin);
        // This overlay is created on the activity itself rather than on a list container; its
        // retry reloads the reward list.
        statusManager = PageStateHelper.create(this, new PageStateListener() {
            private void onRetry(View view) {
                presenter.loadTalentCoinReward();
            }

            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(view -> onRetry(view));
            }
        });

        adapter = new ExchangeCoinAdapter();
        adapter.setOnItemClickListener(this);
        // Two rewards per row.
        exchangecoinRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        exchangecoinRecyclerview.setAdapter(adapter);
        // 开始请求网路
        presenter.loadTalentCoinReward();
    }

    @Override
    public TalentCoinPresenter createPresenter() {
        return new TalentCoinPresenter();
    }

    /**
     * The income-record row opens CoinRecordActivity with INCOME and the other row opens it with
     * EXPEND.
     */
    @OnClick({R.id.exchangecoin_incomerecord, R.id.exchangecoin_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchangecoin_incomerecord:
                CoinRecordActivity.launch(this, ConsumeType.INCOME);
                break;
            case R.id.exchangecoin_record:
                CoinRecordActivity.launch(this, ConsumeType.EXPEND);
                break;
        }
    }

    /**
     * Reads from this activity's adapter rather than the parameter; they are the same object
     * because the listener is registered only on that adapter. Each item must be a TalentRewardVO.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 兑换
        String id = ((TalentRewardVO) this.adapter.getItem(position)).getId();
        // Sends the exchange through the presenter's model API, binds the stream to the
        // presenter's view as an RxLifecycle LifecycleProvider, and hands the result to a
        // TalentCoinPresenter$2 built with the presenter.
        TalentRewardModel model = presenter.model;
        ExchangeTalentRewardRequest request = new ExchangeTalentRewardRequest(id);
        model.api.exchangeTalentReward(request)
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new TalentCoinPresenter$2(presenter));
    }

    @Override
    public void onRewardLoading() {
        // Only an empty grid gets the loading overlay, so a reload after an exchange keeps the old
        // rewards visible.
        if (adapter.getData().size() == 0) {
            statusManager.showLoading();
        }
    }

    @Override
    public void onRewardFailed(String msg) {
        // With rewards already shown, the failure is only toasted.
        if (adapter.getData().size() == 0) {
            statusManager.showError();
        }
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showCoinReward(TalentCoinRewardResponse tm) {
        // Replaces the whole list on each load; this screen has no paging.
        statusManager.showContent();
        exchangecoinCoin.setText(tm.getTalent_coins() + "");
        adapter.replaceData(tm.getList());
    }

    @Override
    public void onExchanging() {
        // The blocking wait dialog stays up until onExchangeFailed or showExchangeResult dismisses
        // it.
        showLoading(R.string.waitting);
    }

    @Override
    public void onExchangeFailed(String msg) {
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showExchangeResult(ExchangeTalentRewardResponse tm) {
        // Closes the wait dialog, reloads the rewards so balance and list are fetched again, then
        // shows the response's popTip text in a hint dialog.
        dismissLoading();
        // 刷新界面
        presenter.loadTalentCoinReward();
        // 显示兑换成功的界面
        DialogManager.getDialog().showHintDialog(ExchangeCoinActivity.this, getString(R.string.hint), tm.getPopTip());
    }
}
