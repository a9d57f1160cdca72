/*
 * Callbacks for a song list: loading control and the list of songs. The presenter and model
 * interfaces only extend the library types.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;
import com.comm.lib.mvp.Presenter;
import com.meldatra.tmyl.bean.other.Song;

import java.util.List;

public interface SongListContract {

    public interface SongListView extends BaseView {

        void showLoading();

        void hideLoading();

        void showSongs(List<Song> songs);
    }

    public interface SongListPresenter extends Presenter {

    }

    public interface SongListModel extends BaseModel {

    }

}
