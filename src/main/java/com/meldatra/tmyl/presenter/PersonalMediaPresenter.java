/*
 * Presenter for the media choice screen, backed by PersonalMediaModel. Its static toMediaChoseList
 * turns a list of photo strings into the entries the view shows, and both PhotoAddObserver and
 * PhotoRefreshObserver use it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.contract.MediaChoiceContract;
import com.meldatra.tmyl.model.PersonalMediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PersonalMediaPresenter extends BasePresenter<MediaChoiceContract.MediaChoiceView, PersonalMediaModel> implements MediaChoiceContract.MediaChoicePresenter {
    @Override
    public final BaseModel createModel() {
        return new PersonalMediaModel();
    }

    public static List<MediaChoseBean> toMediaChoseList(List<String> photos) {
        List<MediaChoseBean> list = (List) (new ArrayList());
        Iterator iterator;
        // Null and empty input both skip the loop, so the result then holds only the add entry.
        // Two photos give three entries, and only the last one is tagged.
        if (photos != null && photos.isEmpty() ^ true) {
            iterator = photos.iterator();

            while (iterator.hasNext()) {
                String photo = (String) iterator.next();
                list.add(new MediaChoseBean(photo));
            }
        }

        // Trailing entry that acts as the "add" item
        MediaChoseBean addMedia = new MediaChoseBean();
        addMedia.setAddTag(true);
        list.add(addMedia);

        return list;
    }

}
