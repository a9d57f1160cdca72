/*
 * Declares the place-search view callbacks: a search result bean, an error message, and a position
 * given as the Tencent map SDK's LatLng; the other interfaces add no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SearchPlaceBean;

public interface SearchPlaceContract {

    interface View2 extends BaseView {
        void showSearchResult(SearchPlaceBean searchPlaceBean);
        void showError(String errorMsg);
        void showLocation(com.tencent.mapsdk.raster.model.LatLng position);
    }

    interface Presenter extends BaseModel {

    }

    interface Model extends com.comm.lib.mvp.Presenter {

    }
}
