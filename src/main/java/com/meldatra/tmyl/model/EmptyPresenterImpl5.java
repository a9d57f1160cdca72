/*
 * Model for the point-record contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.PointRecordContract;

public final class EmptyPresenterImpl5 implements PointRecordContract.PointRecordModel {}
