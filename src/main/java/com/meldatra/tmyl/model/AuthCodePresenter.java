/*
 * Implements AuthCodeContract.Presenter without adding any state or behaviour.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.AuthCodeContract;

public final class AuthCodePresenter implements AuthCodeContract.Presenter {
}
