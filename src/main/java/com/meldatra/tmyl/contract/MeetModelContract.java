/*
 * Callbacks for a screen listing meet models: loading, the list, or an error. The presenter and
 * model interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.MeetModelBean;

import java.util.List;

public interface MeetModelContract {

    public interface MeetModelView extends BaseView {

        void showLoading();

        void showMeetModels(List<MeetModelBean> data);

        void onError(String error);
    }

    public interface MeetModelPresenter extends Presenter {

    }

    public interface MeetModelModel extends BaseModel {

    }

}
