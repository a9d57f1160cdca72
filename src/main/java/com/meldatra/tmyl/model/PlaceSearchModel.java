/*
 * Searches places through the TMapAPI Retrofit service built by the DefaultRetrofitFactory
 * singleton and returns the result as an Observable that the caller subscribes to.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.TMapAPI;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;
import com.meldatra.tmyl.contract.SearchPlaceContract;
import com.meldatra.tmyl.network.DefaultRetrofitFactory;

import io.reactivex.Observable;

public final class PlaceSearchModel implements SearchPlaceContract.Presenter {

    /**
     * The second argument is placed inside the region filter, so "Beijing" becomes
     * "region(Beijing,0)"; the last three search arguments are the same on every call.
     */
    public static Observable<SearchPlaceBean> searchPlace(String location,String longtide ) {

        // search boundary: the given region, without expanding beyond it
         String  region ="region("+longtide+",0)";
        return DefaultRetrofitFactory.InstanceHolder.getInstance().createService(TMapAPI.class)
                .search(location,region,"YOUR_TMAP_KEY",20,1,"_distance");
    }

}
