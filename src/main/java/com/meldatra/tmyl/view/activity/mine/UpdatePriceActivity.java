/*
 * Lets the user set a voice call price and, where allowed, a locked-voice (secret) price, each
 * within ranges fetched from the server. initData requests the price scope through
 * VoicePriceScopePresenter. showPriceScope stores the scope, shows the secret field when locked
 * voice calls are enabled and writes the ranges into the hints. Saving validates both fields
 * against the stored scope before an UpdatePriceRequest is sent. The presenter callbacks report
 * progress, results and errors through the View2 methods.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.KeyboardUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.NumberRange;
import com.comm.lib.validator.TextNotEmpty;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeContract;
import com.meldatra.tmyl.presenter.VoicePriceScopePresenter;
import com.meldatra.tmyl.presenter.VoicePriceScopeCallback;
import com.meldatra.tmyl.presenter.VoicePriceScopeSaveCallback;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

public class UpdatePriceActivity extends BaseMvpActivity implements PriceScopeContract.View2 {
    @BindView(R.id.updateprice_des)
    TextView updatepriceDes;
    @BindView(R.id.updateprice_price)
    EditText updatepricePrice;
    @BindView(R.id.updateprice_secretprice)
    EditText updatepriceSecretprice;
    /**
     * Null until showPriceScope runs with a non-null response; while it is null the save action
     * does nothing.
     */
    private PriceScopeResponse priceScope;

    @Override
    public final void initData() {
        showBackTitleRes(R.string.voiceprice);
        // Save sits in the title bar's right text slot.
        setRightTextRes(R.string.save, view -> onSaveClicked(view));
        VoicePriceScopePresenter voicePriceScopePresenter = (VoicePriceScopePresenter) this.presenter;
        // The price scope is fetched once at start and the request is tied to this activity's
        // lifecycle.
        voicePriceScopePresenter.model.api.getVoicePriceScope().compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) voicePriceScopePresenter.getView())).subscribe(new VoicePriceScopeCallback(voicePriceScopePresenter));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_updateprice;
    }

    private void onSaveClicked(View view) {
        if (this.priceScope != null) {
            // validateInput supplies the checks and submitPrice the submit step; submitPrice
            // parses both fields as integers and relies on these checks having passed.
            RxValidation.runValidation(() -> validateInput(), value -> submitPrice(value));
        }
    }

    private void validateInput() throws Exception {
        // Emptiness is checked before range, so an empty field gets the please-input message
        // rather than the range message.
        TextNotEmpty.of(this.updatepricePrice).throwIfInvalidRes(R.string.hint_please_input_voiceprice);
        // The range message includes the bounds; with min 10 and max 100, an input of 5 fails here
        // and the message shows 10 and 100.
        NumberRange.ofRange(this.updatepricePrice, this.priceScope.getMin(), this.priceScope.getMax()).throwIfInvalidMsg(getString(R.string.hint_error_range_voiceprice, Integer.valueOf(this.priceScope.getMin()), Integer.valueOf(this.priceScope.getMax())));
        // The secret price is checked only when its field is visible, which showPriceScope
        // arranges only when locked voice calls are enabled.
        if (this.updatepriceSecretprice.getVisibility() == View.VISIBLE) {
            TextNotEmpty.of(this.updatepriceSecretprice).throwIfInvalidRes(R.string.hint_please_input_secretvoiceprice);
            NumberRange.ofRange(this.updatepriceSecretprice, this.priceScope.getLocked_voice_min(), this.priceScope.getLocked_voice_max()).throwIfInvalidMsg(getString(R.string.hint_error_range_secretvoiceprice, Integer.valueOf(this.priceScope.getLocked_voice_min()), Integer.valueOf(this.priceScope.getLocked_voice_max())));
        }
    }

    private void submitPrice(Boolean bool) throws Exception {
        VoicePriceScopePresenter voicePriceScopePresenter = (VoicePriceScopePresenter) this.presenter;
        // Input is trimmed before parsing so stray spaces do not break the number.
        Integer price = Integer.parseInt(this.updatepricePrice.getText().toString().trim());
        // A hidden secret field sends null rather than a number, so only the voice price is
        // submitted.
        Integer secretPrice = this.updatepriceSecretprice.getVisibility() == View.VISIBLE ? Integer.valueOf(Integer.parseInt(this.updatepriceSecretprice.getText().toString().trim())) : null;
        voicePriceScopePresenter.model.api.updateVoicePrice(new UpdatePriceRequest(price, secretPrice)).compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) voicePriceScopePresenter.getView())).subscribe(new VoicePriceScopeSaveCallback(voicePriceScopePresenter));
    }

    @Override
    public final void showSaveProgress() {
        // Shown while the save request runs.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showPriceScope(PriceScopeResponse priceScopeResponse) {
        dismissLoading();
        this.priceScope = priceScopeResponse;
        // A null response still overwrites priceScope, which leaves saving disabled and the hints
        // unchanged.
        if (priceScopeResponse != null) {
            if (priceScopeResponse.isEnableLockedVoiceCall()) {
                this.updatepriceSecretprice.setVisibility(View.VISIBLE);
                this.updatepriceSecretprice.setHint(getString(R.string.hint_please_input_secretvoiceprice_range, Integer.valueOf(priceScopeResponse.getLocked_voice_min()), Integer.valueOf(priceScopeResponse.getLocked_voice_max())));
            }
            this.updatepricePrice.setHint(getString(R.string.hint_please_input_voiceprice_range, Integer.valueOf(priceScopeResponse.getMin()), Integer.valueOf(priceScopeResponse.getMax())));
            // The description is rendered as HTML markup rather than plain text.
            this.updatepriceDes.setText(Html.fromHtml(priceScopeResponse.getDesc()));
        }
    }

    @Override
    public final void showEmpty() {
        dismissLoading();
        // An empty result closes the screen instead of leaving a form with no ranges.
        finish();
    }

    @Override
    public final void showToast(String str) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String str) {
        dismissLoading();
        DialogManager.getDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void onBackPressedSupport() {
        // The keyboard is hidden for both fields before leaving, since either may hold focus.
        KeyboardUtils.hideKeyboard(this, this.updatepricePrice);
        KeyboardUtils.hideKeyboard(this, this.updatepriceSecretprice);
        super.onBackPressedSupport();
    }

    @Override
    public final Presenter createPresenter() {
        return new VoicePriceScopePresenter();
    }
}
