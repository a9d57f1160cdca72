/*
 * Fetches wallet data through the SAPI service that the BaseApiPresenter constructor builds before
 * this empty constructor runs.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.comm.lib.bean.BaseResponse2;

import io.reactivex.Observable;

public final class WalletPresenter extends BaseApiPresenter implements WalletContract.Presenter {
    public WalletPresenter() {
    }

    /**
     * The observable is returned without being subscribed or scheduled.
     */
    public final Observable<BaseResponse2<WalletResponse>> getWallet() {
        return this.api.getWallet();
    }
}
