/*
 * Lets the user set a video price that must fall inside a range fetched from the presenter. On
 * start it sets the title and a save action and asks the presenter for the allowed range.
 * showPriceScope stores that range and fills the field hint and the HTML description. Save does
 * nothing until a range is stored; then the text is checked to be non-empty and within the range,
 * and the parsed integer is passed to the presenter for upload. The error and toast callbacks both
 * close the loading view and any dialog before showing the message.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.KeyboardUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.NumberRange;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.base.MvpActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.contract.PriceScopeSecondContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.presenter.VideoPriceScopePresenter;

@SuppressWarnings("unchecked")
public class UpdateVideoPriceActivity extends MvpActivity
		implements PriceScopeSecondContract.View2 {

	@BindView(R.id.updateprice_des)
	TextView updatepriceDes;
	@BindView(R.id.updateprice_price)
	EditText updatepricePrice;
	/**
	 * Allowed range from the presenter; it is null until showPriceScope runs, or if that call
	 * delivers null.
	 */
	private PriceScopeResponse priceScope;

	@Override public final void initWithPresenter() {
		showBackTitleRes(R.string.videoprice);
		setRightTextRes(R.string.save, this::onSaveClick);
		((VideoPriceScopePresenter) presenter).getVideoPriceScope();
	}

	private void onSaveClick(View v) {
		if (priceScope == null) {
			return;
		}
		// validatePrice reads priceScope's bounds, which is why the null check above has to come
		// first.
		RxValidation.runValidation(this::validatePrice, this::updatePrice);
	}

	private void validatePrice() throws Exception {
		TextNotEmpty.of(updatepricePrice).throwIfInvalidRes(R.string.hint_please_input_vodeoprice);
		// Bounds come from the fetched range; with a min of 10 and a max of 100, an input of 5
		// fails with the range message.
		NumberRange.ofRange(updatepricePrice, priceScope.getMin(), priceScope.getMax())
				.throwIfInvalidMsg(getString(R.string.hint_error_range_voiceprice, priceScope.getMin(), priceScope.getMax()));
	}

	/**
	 * Integer.parseInt throws on text that is not a whole number; trimming first keeps surrounding
	 * spaces from causing that.
	 */
	private void updatePrice(Boolean b)  throws Exception{
		((VideoPriceScopePresenter) presenter).uploadPrice(Integer.parseInt(updatepricePrice.getText().toString().trim()));
	}

	@Override public final void showProgress() {
		showLoading(R.string.waitting);
	}

	@Override public final void showError(String msg) {
		dismissLoading();
		DialogManager.dismissDialog();
		ToastUtils.showToast(this, msg);
	}

	@Override public final void onBackPressedSupport() {
		KeyboardUtils.hideKeyboard(this, updatepricePrice);
		super.onBackPressedSupport();
	}

	@Override public final void showPriceScope(PriceScopeResponse priceScope) {
		dismissLoading();
		// The range is stored before the null check, so a null reply also clears any earlier range
		// and turns save into a no-op.
		this.priceScope = priceScope;
		if (priceScope == null) {
			return;
		}
		updatepricePrice.setHint(
				getString(R.string.hint_please_input_videoprice_range, priceScope.getMin(), priceScope.getMax()));
		updatepriceDes.setText(Html.fromHtml(priceScope.getDesc()));
	}

	@Override public final void hideProgress() {
		showLoading(R.string.waitting);

	}

	@Override public final void showToast(String msg) {
		dismissLoading();
		DialogManager.dismissDialog();
		ToastUtils.showToast(this, msg);
	}

	/**
	 * Closes the screen when the presenter reports there is nothing to show.
	 */
	@Override public final void showEmpty() {
		dismissLoading();
		finish();
	}

	@Override public final int getLayoutId() {
		return R.layout.activity_updateprice;
	}

	@Override public final Presenter createPresenter() {
		return new VideoPriceScopePresenter();
	}
}
