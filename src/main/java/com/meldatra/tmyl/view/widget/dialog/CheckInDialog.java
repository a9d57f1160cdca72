/*
 * Shows the daily check-in dialog and, on confirm, sends the check-in request through the SAPI
 * service built in the constructor. While the request runs, a loading dialog is shown. Success
 * closes both dialogs, and failure closes the loading dialog and toasts the server's message.
 * Every callback first checks that this dialog is still showing, so a response that arrives after
 * it was closed touches neither window.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.view.widgets.DialogFactory;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.view.adapter.CheckInAdapter;

public class CheckInDialog extends Dialog {
    private SAPI api;
    @BindView(R.id.checkin_recyclerview)
    public  RecyclerView checkinRecyclerview;
    @BindView(R.id.checkin_daycount)
    public  TextView checkinDaycount;
    public CheckInAdapter adapter;

    public CheckInDialog(Context context) {
        super(context, R.style.ACPLDialog);
        api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_checkin, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.checkin_confirm)
    public void onViewClicked() {
        DialogManager.getDialog();
        // A new loading dialog is made on each click and captured by the observer below, so each
        // request dismisses its own loading dialog.
        Dialog loadingDialog = DialogFactory.createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        api.checkInClick().compose(new LifecycleTransformer()).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object model) {
                if (CheckInDialog.this.isShowing()) {
                    loadingDialog.dismiss();
                    CheckInDialog.this.dismiss();
                }
            }

            @Override
            public final void onFailure(ApiException e) {
                if (CheckInDialog.this.isShowing()) {
                    loadingDialog.dismiss();
                    DialogManager.getDialog();
                    ToastUtils.showToast(CheckInDialog.this.getContext(), e.message);
                }
            }

            // Under RxJava's contract onSubscribe runs before any result, so the loading dialog is
            // up before onNext or onFailure can dismiss it.
            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable d) {
                if (CheckInDialog.this.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }
}
