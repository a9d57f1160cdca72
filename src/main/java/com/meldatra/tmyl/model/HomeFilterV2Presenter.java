/*
 * Implements HomeFilterV2Contract.Presenter with no fields or methods of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.HomeFilterV2Contract;

public final class HomeFilterV2Presenter implements HomeFilterV2Contract.Presenter {
}
