/*
 * Implements BindAccountContract.Presenter with an empty body and holds no state.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.BindAccountContract;

public final class BindAccountPresenter implements BindAccountContract.Presenter {
}
