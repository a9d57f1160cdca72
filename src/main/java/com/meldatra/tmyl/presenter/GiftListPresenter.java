package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftListContract;
import com.meldatra.tmyl.model.ProfileModel;

import java.util.List;

public final class GiftListPresenter extends BasePresenter<GiftListContract.View2, ProfileModel>
        implements GiftListContract.Model {

    /**
     * Holds one inner list per page. It is null until the first gift list arrives and is replaced
     * by each later one.
     */
    List<List<GiftListResponse>> giftGroups;

    @Override
    public final BaseModel createModel() {
        return new ProfileModel();
    }


    /**
     * Once groups exist, page must be a valid index. Returns null if nothing is loaded or if no
     * gift on that page is selected.
     */
    public final GiftListResponse getSelectedGift(int page) {
        if (giftGroups == null || giftGroups.size() == 0) {
            return null;
        }
        for (GiftListResponse giftRoomRsp : giftGroups.get(page)) {
            if (giftRoomRsp.isSelected()) {
                return giftRoomRsp;
            }
        }
        return null;
    }
}
