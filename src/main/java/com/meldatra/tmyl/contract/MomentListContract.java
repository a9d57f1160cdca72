/*
 * Callbacks for a moment list where some calls target a single TextView inside an item rather than
 * the whole list. The presenter and model interfaces add nothing.
 */
package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;

import java.util.List;

public interface MomentListContract {

    public interface MomentListView extends BaseView {

        void showLoading();

        void showMoments(List<MomentBean> data, boolean refresh);

        void onPageChanged(int loadType);

        /**
         * This and the next two callbacks receive the TextView to change, so a like or counter
         * update touches only that item.
         */
        void showText(TextView text, String data);

        void onError(String error);

        void showCounter(TextView view);

        void showPraise(TextView view, PraiseBean data);

        void onLikeFailed(String error);
    }

    public interface MomentListPresenter extends Presenter {

    }

    public interface MomentListModel extends BaseModel {

    }

}
