/*
 * Declares the MVP roles for a list of audio records. View2 receives pages, an empty state and a
 * progress signal.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;

public interface AudioRecordContract {

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void showEmpty();

        /**
         * hasMore tells the view whether a further page may follow this response.
         */
        void showAudioRecords(AudioRecordResponse response, boolean hasMore);

        void showProgress();
    }

    interface Presenter extends BaseModel {

    }

}
