/*
 * Implements SearchContract.Presenter with an empty body and holds no state.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.SearchContract;

public final class SearchPresenter implements SearchContract.Presenter {
}
