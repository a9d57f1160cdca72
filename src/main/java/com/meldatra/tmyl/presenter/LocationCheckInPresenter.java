/*
 * Reports the device's location to the server through the ApiPresenter12 model. The presenter is a
 * Tencent location listener. On a fix with ERROR_OK it copies the latitude, longitude, province
 * and city into an LbsLocationRequest and sends it, bound to the view's activity lifecycle.
 * Whatever the outcome, it then removes itself from the TencentLocationManager, so it handles one
 * fix per registration. Several callbacks, for config, matchmaker, popup notice and update
 * requests, report to this presenter's view.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.contract.PopupNoticeContract;
import com.meldatra.tmyl.model.ApiPresenter12;

import io.reactivex.functions.Consumer;

public final class LocationCheckInPresenter extends BasePresenter<PopupNoticeContract.View2, ApiPresenter12> implements TencentLocationListener, PopupNoticeContract.Model {
    public TencentLocationRequest locationRequest;

    // The result of the location registration is not used.
    private static void ignoreLbsResult(String result) throws Exception {
    }

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Any error code skips the registration and goes straight to removing updates.
        if (error == TencentLocation.ERROR_OK) {
            LbsLocationRequest lbsLocationRequest = new LbsLocationRequest();
            // Coordinates are sent as their decimal string form; for example, the double 39.9
            // becomes "39.9".
            lbsLocationRequest.setLat(String.valueOf(tencentLocation.getLatitude()));
            lbsLocationRequest.setLng(String.valueOf(tencentLocation.getLongitude()));
            lbsLocationRequest.setProvince(tencentLocation.getProvince());
            lbsLocationRequest.setCity(tencentLocation.getCity());
            // Without a view there is no lifecycle to bind, so the request is skipped. The removal
            // of updates below still runs.
            if (getView() != null) {
                ((ApiPresenter12) this.model).api.registerLbs(lbsLocationRequest).compose(RxTransformers.bindActivityLifecycle((LifecycleProvider) getView())).subscribe((Consumer<String>) result -> ignoreLbsResult(result));
            }
        }
        // The view is cast to Context here, so it must be one.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
    }

    @Override
    public final BaseModel createModel() {
        return new ApiPresenter12();
    }

    @Override
    public final void onStatusUpdate(String str, int i, String str2) {
    }
}
