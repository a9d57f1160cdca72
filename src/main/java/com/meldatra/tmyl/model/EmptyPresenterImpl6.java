/*
 * Model for the song-list contract that declares no members of its own.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.SongListContract;

public final class EmptyPresenterImpl6 implements SongListContract.SongListModel {}
