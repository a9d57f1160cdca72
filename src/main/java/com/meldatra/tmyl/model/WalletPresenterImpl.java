/*
 * Implements ModelContract and declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.ModelContract;

public final class WalletPresenterImpl implements ModelContract {}
