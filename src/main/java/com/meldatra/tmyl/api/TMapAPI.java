/*
 * Retrofit description of a keyword place search sent as a GET to the map web service. Each
 * parameter becomes a query-string field, and the reply arrives as an RxJava Observable of
 * SearchPlaceBean.
 */
package com.meldatra.tmyl.api;

import com.meldatra.tmyl.bean.response.SearchPlaceBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TMapAPI {

    String BASE_URL = "https://apis.map.qq.com/";

    @GET("ws/place/v1/search")
    Observable<SearchPlaceBean> search(@Query("keyword") String keyword, @Query("boundary") String boundary,
                                 @Query("key") String key, @Query("page_size") int pageSize, @Query("page_index") int pageIndex, @Query("orderby") String orderby);
}
