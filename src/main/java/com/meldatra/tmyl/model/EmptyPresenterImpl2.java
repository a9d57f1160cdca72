/*
 * Model for the dating-theme-list contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.DatingThemeListContract;

public final class EmptyPresenterImpl2 implements DatingThemeListContract.DatingThemeListModel {}
