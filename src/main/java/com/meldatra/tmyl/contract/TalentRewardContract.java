/*
 * Callbacks for a talent reward screen, with separate loading and failure callbacks for fetching
 * the coin reward and for exchanging it. The presenter and model add nothing.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;

public interface TalentRewardContract {

    public interface TalentRewardView extends BaseView {

        void onRewardLoading();
        void onExchanging();

        void showCoinReward(TalentCoinRewardResponse response);

        void showExchangeResult(ExchangeTalentRewardResponse response);
        void onExchangeFailed(String error);

        void onRewardFailed(String error);
    }

    public interface TalentRewardPresenter extends Presenter {

    }

    public interface TalentRewardModel extends BaseModel {

    }

}
