/*
 * Declares the MVP roles for search. View2 gets an empty state, a SearchResponse or an error
 * message.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.SearchResponse;

public interface SearchContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {
        void showEmpty();

        /**
         * Results come as one response with no hasMore flag, unlike the paged lists in this
         * package.
         */
        void showSearchResult(SearchResponse response);

        void showError(String msg);
    }

    interface Presenter extends BaseModel {

    }

}
