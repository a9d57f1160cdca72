/*
 * Feedback form that checks the text is not empty, submits it through PayListPresenter's model and
 * closes the screen on success. Tapping the title also leads to a password prompt whose input is
 * sent with OrderType.WEIXIN_APP to request a pay list, and the response opens
 * AppPayListTestActivity with both the request and the response. Presenter results arrive through
 * the AppPayView methods: onFeedbackStarted, onFeedbackFailed and onFeedbackSuccess for the form,
 * and onEmpty, onPayFailed and showPayList for the pay list.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.TextNotEmpty;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.contract.AppPayContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.model.AppPayModel;
import com.meldatra.tmyl.presenter.PayListPresenter;
import com.meldatra.tmyl.presenter.PayListPresenter$1;
import com.meldatra.tmyl.presenter.PayListPresenter$2;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;

public class FeedbackActivity extends BaseMvpActivity implements AppPayContract.AppPayView {
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_submit)
    Button feedbackSubmit;
    /**
     * Counts title taps since the last prompt; it goes back to 0 when it reaches 8.
     */
    private int tapCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.v2feedback);
        this.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FeedbackActivity.this.onTitleTapped(view);
            }
        });
    }

    // Every eighth tap on the title opens a password prompt that loads the pay list test screen.
    private void onTitleTapped(View view) {
        this.tapCount++;
        if (this.tapCount == 8) {
            final OrderType orderType = OrderType.WEIXIN_APP;
            // inputRange(0, 16) allows at most 16 characters, and a minimum of 0 lets an empty
            // entry be submitted.
            new MaterialDialog.Builder(this).title("密码").inputType(8289).inputRange(0, 16).positiveText("提交")
                    .input("请输入密码", "", (dialog, input) -> fetchWxAppPayList(orderType, dialog, input)).show();
            // The reset happens right after the prompt is shown, so another eight taps are needed
            // for the next one.
            this.tapCount = 0;
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new PayListPresenter();
    }

    private void validateContent() throws Exception {
        // Throws with the hint text as its message when the field is empty.
        TextNotEmpty.of(this.feedbackContent).throwIfInvalidRes(R.string.hint_please_input_feedback_content);
    }

    @OnClick
    public void onViewClicked() {
        // validateContent supplies the check and submitFeedback the action that follows a passing
        // check.
        RxValidation.runValidation(() -> validateContent(), bool -> submitFeedback(bool));
    }

    private void submitFeedback(Boolean bool) throws Exception {
        PayListPresenter presenter = (PayListPresenter) this.presenter;
        // The content is trimmed, so leading and trailing spaces are not sent.
        FeedbackRequest request = new FeedbackRequest(this.feedbackContent.getText().toString().trim());
        ((AppPayModel) presenter.model).api.feedback(request).compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new PayListPresenter$1(presenter));
    }

    @Override
    public final void onFeedbackStarted() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onFeedbackFailed(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void onFeedbackSuccess() {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToastRes(this, R.string.submit_success);
        // The screen closes only after a successful submit; on failure it stays open with the text
        // kept.
        finish();
    }

    @Override
    public final void onEmpty() {
        // Shows the same waiting dialog as a feedback submit; showPayList and onPayFailed both
        // dismiss it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void onPayFailed(String str) {
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, str);
    }

    @Override
    public final void showPayList(AppPayListRequest appPayListRequest, AppPayListResponse appPayListResponse) {
        dismissLoading();
        Bundle bundle = new Bundle();
        // The response and the request are put as Serializable extras under the keys data and
        // payRequest for the opened screen.
        bundle.putSerializable("data", appPayListResponse);
        bundle.putSerializable("payRequest", appPayListRequest);
        openActivityWithBundle(AppPayListTestActivity.class, bundle);
    }

    private void fetchWxAppPayList(OrderType orderType, MaterialDialog dialog, CharSequence charSequence) {
        // The dialog is closed first; the entered text becomes the request's first argument,
        // paired with the order type chosen when the prompt was built.
        dialog.dismiss();
        PayListPresenter presenter = (PayListPresenter) this.presenter;
        AppPayListRequest request = new AppPayListRequest(charSequence.toString(), orderType);
        ((AppPayModel) presenter.model).api.getWxAppPayList(request).compose(RxTransformers.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new PayListPresenter$2(presenter, request));
    }
}
