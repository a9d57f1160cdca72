/*
 * Model for the user-info contract that takes everything from BaseApiModel and adds nothing.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.UserInfoContract;

public final class BasePresenterImpl extends BaseApiModel implements UserInfoContract.UserInfoModel {}
