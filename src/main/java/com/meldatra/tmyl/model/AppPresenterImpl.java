/*
 * Model for the common contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.CommonContract;

public final class AppPresenterImpl implements CommonContract.CommonModel {}
