/*
 * Extends BaseApiModel to act as MicSettingContract.Presenter, without adding any members.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.MicSettingContract;

public final class MicSettingPresenter extends BaseApiModel implements MicSettingContract.Presenter {
}
