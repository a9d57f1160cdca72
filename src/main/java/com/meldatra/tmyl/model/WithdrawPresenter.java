/*
 * Implements WithdrawContract.Presenter with no fields or methods of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.WithdrawContract;

public final class WithdrawPresenter implements WithdrawContract.Presenter {
}
