package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.disposables.Disposable;

/**
 * Window-less screen that hosts the first-charge offer. It loads the coin list for the "payEntry"
 * extra and shows TheFirstFlushAndPoliteDialog with the first-charge product; closing the dialog
 * closes the screen.
 */
public class FirstChargeDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PayEntry payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class).getCoins2List(new ListCoinsRequest(payEntry))
                .compose(new LifecycleTransformer<ListCoinsResponse>())
                .subscribe(new BaseObserver<ListCoinsResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(ListCoinsResponse listCoinsResponse) {
                        if (isFinishing() || listCoinsResponse.getFirstChargeProduct() == null) {
                            finish();
                            return;
                        }
                        TheFirstFlushAndPoliteDialog dialog = new TheFirstFlushAndPoliteDialog(FirstChargeDialog.this);
                        dialog.payEntry = payEntry;
                        dialog.coinProduct = listCoinsResponse.getFirstChargeProduct();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                finish();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        ToastUtils.showToast(FirstChargeDialog.this, apiException.message);
                        finish();
                    }
                });
    }
}
