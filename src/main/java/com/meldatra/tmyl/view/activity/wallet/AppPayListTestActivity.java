/*
 * Lets a tester pick a merchant configuration and send a test payment at a typed price. The
 * activity reads the original pay request and the merchant list from its intent and shows the
 * list. On a tap it asks for a price in yuan, fills the shared testPayRequest and sends it to the
 * WeChat or Alipay test endpoint, chosen by the order type. The View2 callbacks below show
 * loading, toasts, plugin install prompts or a browser page.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.theme.EventBusHelper;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ThreadUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.base.MvpActivity;
import com.comm.lib.view.widgets.DividerDecoration;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.WXPayConfigVO;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.contract.AlipayContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.model.ApiPresenter14;
import com.meldatra.tmyl.presenter.AlipayObserver;
import com.meldatra.tmyl.presenter.PayPresenter;
import com.meldatra.tmyl.presenter.WeixinPayObserver;
import com.meldatra.tmyl.view.adapter.AppPayListTestAdapter;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

public class AppPayListTestActivity extends MvpActivity implements BaseQuickAdapter.OnItemClickListener,AlipayContract.View2 {


    @BindView(R.id.apppaylisttest_recyclerview)
    RecyclerView apppaylisttestRecyclerview;

    private AppPayListTestAdapter adapter;

    /**
     * The original request passed in the intent; it supplies the key once and the order type on
     * every submission.
     */
    private AppPayListRequest payRequest;
    /**
     * Reused for every submission: the key is set once in initWithPresenter, while the price and
     * merchant id are overwritten each time the dialog is confirmed.
     */
    private TestPayRequest testPayRequest = new TestPayRequest();
    private AppPayListResponse payResponse;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_apppaylisttest;
    }

    @Override
    public final Presenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public final void initWithPresenter() {
        showBackTitleRes(R.string.pay_test);
        // Both intent extras are required: a missing "payRequest" or "data" makes the next
        // dereference throw NullPointerException.
        payRequest = (AppPayListRequest) getIntent().getSerializableExtra("payRequest");
        testPayRequest.setKey(payRequest.getKey());

        payResponse = (AppPayListResponse) getIntent().getSerializableExtra("data");
        adapter = new AppPayListTestAdapter(payResponse.getList());
        adapter.setOnItemClickListener(this);
        apppaylisttestRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        apppaylisttestRecyclerview.addItemDecoration(new DividerDecoration(this));
        apppaylisttestRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Asks for a decimal number of at most 16 characters; the request is built only when the
        // dialog's input callback runs.
        new MaterialDialog.Builder(this)
                .title("价格")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .inputRange(0, 16)
                .positiveText("提交")
                .input("请输入价格，单位：元", "", (dialog, sequence) ->{
                    dialog.dismiss();
                    // Converts yuan to fen, truncated toward zero: "12.5" gives 1250 and "1.999"
                    // gives 199. Text that does not parse as a float, including empty text, makes
                    // parseFloat throw NumberFormatException, and then nothing is sent.
                    float price;
                    try {
                        price = Float.parseFloat(sequence.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    testPayRequest.setPrice((int) (price*100));
                    // this.adapter names the field, not the method's parameter of the same name.
                    // The tapped item is cast to WXPayConfigVO for both payment kinds, and its id
                    // becomes the merchant id.
                    testPayRequest.setMchId(((WXPayConfigVO)(this.adapter.getItem(position))).getId());
                    // Only WEIXIN_APP and ALIPAY send anything; any other order type closes the
                    // dialog with no request.
                    if (payRequest.getOrderType() == OrderType.WEIXIN_APP) {
                        // The call goes straight to the model's api. The subscription is tied to
                        // the view's lifecycle through bindLifecycle, and the result goes to an
                        // observer built around the presenter.
                        PayPresenter payPresenter = (PayPresenter) presenter;
                        ((ApiPresenter14) payPresenter.model).api.testWxpay(testPayRequest)
                                .compose(RxTransformers.bindLifecycle((LifecycleProvider) payPresenter.getView()))
                                .subscribe(new WeixinPayObserver(payPresenter));
                    } else if (payRequest.getOrderType() == OrderType.ALIPAY) {
                        PayPresenter payPresenter = (PayPresenter) presenter;
                        ((ApiPresenter14) payPresenter.model).api.testAlipay(testPayRequest)
                                .compose(RxTransformers.bindLifecycle((LifecycleProvider) payPresenter.getView()))
                                .subscribe(new AlipayObserver(payPresenter));
                    }
                }).show();
    }


    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideProgress() {
        dismissLoading();
    }

    @Override
    public final void showAlipayResult(AlipayResult.AlipayType alipayType, String msg) {
        // Every result is shown as a toast; the Aibei variant also gets a hint dialog.
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            DialogManager.getDialog();
            AppDialogs.showAibeiPayHintDialog(this);

        }
    }

    @Override
    public final void showError(String message) {
        dismissLoading();
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, message);
    }

    /**
     * Reports success with a toast and posts a PaySuccessEvent on the event bus.
     */
    @Override
    public final void showEmpty() {
        DialogManager.getToastUtils();
        ToastUtils.showToastRes(this, R.string.pay_success);
        EventBusHelper.post(new PaySuccessEvent());
    }

    /**
     * Opens msg in the common browser under the R.string.pay title, then closes this screen.
     */
    @Override
    public final void showToast(String msg) {
        BrowserNavigator.openCommBrowser(this, getString(R.string.pay), msg);
        finish();
    }

    /**
     * A confirm dialog offers to install the missing plugin; its button passes po to the
     * presenter's downloadPlugin.
     */
    @Override
    public final void showWarning(String po) {
        DialogManager
                .getDialog()
                .showConfirmDialog(this, getString(R.string.hint), getString(R.string.title_plugin_not_install), getString(R.string.install),
                        view -> installPlugin(po, view));
    }

    private void installPlugin(String po, View v) {
        ((PayPresenter) presenter).downloadPlugin(po);
    }

    /**
     * Same flow as showWarning, worded for a plugin that needs updating; both end in
     * downloadPlugin(po).
     */
    @Override
    public final void showInfo(String po) {
        DialogManager
                .getDialog()
                .showConfirmDialog(this, getString(R.string.hint), getString(R.string.title_plugin_need_update), getString(R.string.install),
                        view -> updatePlugin(po, view));
    }

    private void updatePlugin(String po, View v) {
        ((PayPresenter) presenter).downloadPlugin(po);
    }

    private void showPluginDownloading() {
        showLoading(R.string.plugin_downing);
    }

    /**
     * Posted to the main handler, so this and hideRetry may be called off the main thread and the
     * loading dialog is still changed on the main thread.
     */
    @Override
    public final void showRetry() {
        ThreadUtils.getMainHandler().post(this::showPluginDownloading);
    }

    @Override
    public final void showDialog(String msg) {
        DialogManager.getToastUtils();
        ToastUtils.showToast(this, msg);
    }

    private void hideLoadingThenCallback() {
        dismissLoading();
    }

    @Override
    public final void hideRetry() {
        ThreadUtils.getMainHandler().post(this::hideLoadingThenCallback);
    }




}
