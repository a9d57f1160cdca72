/*
 * Callbacks for a screen that shows a loading state, a count or an error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;

public interface CommonContract {

    public interface CommonView extends BaseView {

        void showLoading();

        /**
         * count is a boxed Integer, so a null must be handled before it is unboxed to int.
         */
        void showCount(Integer count);
        void onError(String error);
    }

    public interface CommonPresenter extends Presenter {

    }

    public interface CommonModel extends BaseModel {

    }

}
