/*
 * Model for the follow contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.MyFollowContract;

public final class EmptyPresenterImpl3 implements MyFollowContract.MyFollowModel {}
