/*
 * Implements RoomInfoContract.Presenter with no fields or methods of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.RoomInfoContract;

public final class RoomInfoPresenter implements RoomInfoContract.Presenter {
}
