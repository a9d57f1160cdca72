/*
 * Lists the callbacks for a screen shown before a chat. Some take an android View and act on that
 * one view; others handle the info response, empty and error results and the end of loading. The
 * presenter and model interfaces add nothing of their own.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

public interface BeforeChatContract {

    public interface BeforeChatView extends BaseView {

        void showAvatar(View view);

        void showGreetText(View view, String text);

        /**
         * Pairs the gift list with the View that should show it.
         */
        void showGiftList(View view, List<GiftListResponse> giftDetailResponses);

        void showBeforeChatInfo(BeforeChatInfoResponse response, boolean isMore);

        void showTip(int position, String valueOf);

        void onEmptyResponse();

        void onLoadFinished();

        void onError(String error);
    }

    public interface BeforeChatPresenter extends Presenter {

    }

    public interface BeforeChatModel extends BaseModel {

    }

}
