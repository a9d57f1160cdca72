/*
 * Copies one Tencent location fix into a registration request and then unregisters itself. On
 * success it fills in province, city, latitude and longitude; on an error the request is left
 * unchanged.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.meldatra.tmyl.bean.request.SaveRegRequest;

public final class LocationUpdateListener implements TencentLocationListener {
    final RegistrationPresenter presenter;
    final SaveRegRequest request;

    public LocationUpdateListener(RegistrationPresenter registrationPresenter, SaveRegRequest request) {
        this.presenter = registrationPresenter;
        this.request = request;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            request.setState(tencentLocation.getProvince());
            request.setCity(tencentLocation.getCity());
            // Coordinates are stored as decimal strings made from the doubles, e.g. 39.9 becomes
            // "39.9".
            request.setLat(String.valueOf(tencentLocation.getLatitude()));
            request.setLng(String.valueOf(tencentLocation.getLongitude()));
        }
        //remove update
        TencentLocationManager.getInstance((Context) this.presenter.getView()).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
