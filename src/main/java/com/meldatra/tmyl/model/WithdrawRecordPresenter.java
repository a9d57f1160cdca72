/*
 * Implements WithdrawRecordContract.Presenter without adding any state or behaviour.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.WithdrawRecordContract;

public final class WithdrawRecordPresenter implements WithdrawRecordContract.Presenter {
}
