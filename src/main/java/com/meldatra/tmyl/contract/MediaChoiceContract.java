/*
 * Callbacks for a media picker: loading, the media list, the chosen items, and errors, with upload
 * failures kept apart. The presenter and model interfaces add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.request.MediaChoseBean;

import java.util.List;

public interface MediaChoiceContract {

    public interface MediaChoiceView extends BaseView {

        void showLoading();

        void hideLoading();

        /**
         * Both this and showSelectedMedia take the same bean type, so the method called decides
         * which list is updated.
         */
        void showMediaList(List<MediaChoseBean> list);

        void showSelectedMedia(List<MediaChoseBean> list);

        void onError(String error);

        void onUploadFailed(String error);
    }

    public interface MediaChoicePresenter extends Presenter {

    }

    public interface MediaChoiceModel extends BaseModel {

    }

}
