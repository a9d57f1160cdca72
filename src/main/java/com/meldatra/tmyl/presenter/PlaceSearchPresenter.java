/*
 * Gets one location fix, then searches for places near it and passes the results to the view.
 * getLocation stores the keyword and registers this presenter with the Tencent location manager.
 * onLocationChanged records the city and street and centres the view on the fix. It then searches
 * with the keyword, or with the street when the keyword is empty, and unregisters. searchPlace
 * needs both a query and a city, so a search can only run after a successful fix has set city;
 * results and errors go to the view through onSearchSuccess and onSearchError.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.model.PlaceSearchModel;

public final class PlaceSearchPresenter extends BasePresenter<SearchPlaceContract.View2, PlaceSearchModel> implements TencentLocationListener, SearchPlaceContract.Model {
    @Override
    public final BaseModel createModel() {
        return new PlaceSearchModel();
    }

    /**
     * Only a successful fix sets this; until then searchPlace returns without making a request.
     */
    public String city;
    public String street;

    public String keyword;

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // On a failed fix or a missing view, the fields stay unchanged and no search runs, but
        // updates are still removed below.
        if (error == TencentLocation.ERROR_OK && getView() != null) {
            city = tencentLocation.getCity();
            street = tencentLocation.getStreet();
            getView().showLocation(new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude()));
            if (!TextUtils.isEmpty(keyword)) {
                searchPlace(keyword);
            }else {
                searchPlace(street);
            }

        }
        // Removing updates after the first callback makes each request one-shot, so a fresh fix
        // needs another getLocation call.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
    }

    public TencentLocationRequest locationRequest;

    /**
     * The keyword is stored because the search runs later, inside the location callback, not here.
     */
    public final void getLocation(String keyword) {
        this.keyword = keyword;
        locationRequest = TencentLocationRequest.create();
        TencentLocationManager.getInstance((Context) getView()).requestLocationUpdates(locationRequest, this);
    }

    public final void searchPlace(String query) {
        // With an empty query or no city yet, no request is made and the view gets no callback at
        // all.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(city)) {
            return;
        }
        // Retrofit encodes the query values itself.
        PlaceSearchModel.searchPlace(query, city)
                .compose(RxTransformers.bindRawLifecycle((LifecycleProvider) getView()))
                .subscribe(this::onSearchSuccess, this::onSearchError);
    }

    private void onSearchSuccess(SearchPlaceBean searchPlaceBean) throws Exception {
        getView().showSearchResult(searchPlaceBean);
    }

    private void onSearchError(Throwable e) throws Exception {
        getView().showError(e.getMessage());
    }

    @Override
    public final void onStatusUpdate(String s, int i, String s1) {

    }
}
