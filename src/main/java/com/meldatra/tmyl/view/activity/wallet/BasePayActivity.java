package com.meldatra.tmyl.view.activity.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.CoinProductVO;
import com.meldatra.tmyl.contract.PayContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

import java.util.List;

/**
 * 购买金币和购买会员页共用的部分：商品列表（单选）、支付宝/微信两个支付按钮，以及支付结果的回调。
 * extra "payEntry" 是支付入口。
 */
public abstract class BasePayActivity extends BaseMvpActivity implements PayContract.View2 {

    protected PayEntry payEntry;
    protected CoinProductVO selectedProduct;
    protected BaseQuickAdapter<CoinProductVO, BaseViewHolder> productAdapter;

    protected abstract void pay(PayRequest request, boolean alipay);

    protected abstract void downloadPlugin(String url);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buyproduct;
    }

    protected final void initProductList() {
        payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        if (payEntry == null) {
            payEntry = PayEntry.USER_CENTER;
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.buyproduct_recyclerview);
        productAdapter = new BaseQuickAdapter<CoinProductVO, BaseViewHolder>(R.layout.item_buyproduct) {
            @Override
            protected void convert(BaseViewHolder helper, CoinProductVO item) {
                helper.setText(R.id.item_buyproduct_title, item.getTitle());
                helper.setText(R.id.item_buyproduct_price, item.getPrice());
                helper.itemView.setSelected(item == selectedProduct);
            }
        };
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedProduct = productAdapter.getItem(position);
            productAdapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(productAdapter);
        findViewById(R.id.buyproduct_alipay).setOnClickListener(v -> payWith(true));
        findViewById(R.id.buyproduct_wxpay).setOnClickListener(v -> payWith(false));
    }

    protected final void showProducts(List<CoinProductVO> products, CoinProductVO selected) {
        selectedProduct = selected;
        productAdapter.replaceData(products);
    }

    private void payWith(boolean alipay) {
        if (selectedProduct == null) {
            return;
        }
        PayRequest payRequest = new PayRequest();
        payRequest.setPayEntry(payEntry);
        payRequest.setPid(selectedProduct.getId());
        payRequest.setUid(UserManager.InstanceHolder.getInstance().userInfo.getId());
        payRequest.setTargetTel(UserManager.InstanceHolder.getInstance().userInfo.getMobile());
        payRequest.setChargeVersion(UserManager.InstanceHolder.getInstance().userInfo.getChargeVersion());
        pay(payRequest, alipay);
    }

    @Override
    public final void showPluginInstallDialog(String pluginUrl, String installTips) {
        DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint), installTips,
                getString(R.string.cancel), getString(R.string.install), v -> downloadPlugin(pluginUrl));
    }

    @Override
    public final void showPluginUpdateDialog(String pluginUrl, String updateTips) {
        DialogManager.getDialog().showConfirmDialog(this, getString(R.string.hint), updateTips,
                getString(R.string.cancel), getString(R.string.install), v -> downloadPlugin(pluginUrl));
    }

    @Override
    public final void onPayNotCompleted(AlipayResult.AlipayType type, String result) {
        dismissLoading();
        ToastUtils.showToast(this, result);
    }

    @Override
    public final void onPayRequestFailed(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void openPayPage(String url) {
        dismissLoading();
        BrowserNavigator.openCommBrowser(this, getString(R.string.pay), url);
    }

    @Override
    public final void openUnionPayPage(String url) {
        dismissLoading();
        BrowserNavigator.openCommBrowser(this, getString(R.string.pay), url);
    }

    @Override
    public final void onPluginDownloadError(String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public final void showToast(String toast) {
        ToastUtils.showToast(this, toast);
    }

    @Override
    public final void onPayRequestStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onPayRequestSuccess() {
        dismissLoading();
    }

    @Override
    public final void onPaySuccess() {
        dismissLoading();
        ToastUtils.showToastRes(this, R.string.pay_success);
        finish();
    }

    @Override
    public final void onPluginDownloadStart() {
        showLoading(R.string.plugin_downing);
    }

    @Override
    public final void onPluginDownloadFinish() {
        dismissLoading();
    }
}
