/*
 * Implements MyFollowContract2.Presenter with an empty body and holds no state.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.MyFollowContract2;

public final class MyFollowSecondPresenter implements MyFollowContract2.Presenter {
}
