/*
 * Implements AudioRecordContract.Presenter with no fields or methods of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.AudioRecordContract;

public final class AudioRecordPresenter implements AudioRecordContract.Presenter {
}
