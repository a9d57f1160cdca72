/*
 * Model for the dating-theme-detail contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.DatingThemeDetailContract;

public final class EmptyPresenterImpl implements DatingThemeDetailContract.DatingThemeDetailModel {}
