/*
 * Implements MyWalletContract.Presenter without adding any state or behaviour.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.MyWalletContract;

public final class MyWalletPresenter implements MyWalletContract.Presenter {
}
