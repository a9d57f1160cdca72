/*
 * Model for the coin-record contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.CoinRecordContract;

public final class EmptyPresenterImpl4 implements CoinRecordContract.CoinRecordModel {}
