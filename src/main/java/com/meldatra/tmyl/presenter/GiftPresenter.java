/*
 * Holds the gift groups that GiftGroupsObserver loads through the ApiHolderImpl2 model, and finds
 * the selected gift within one group.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.GiftPanelContract;
import com.meldatra.tmyl.model.ApiHolderImpl2;

import java.util.List;

public final class GiftPresenter extends BasePresenter<GiftPanelContract.GiftPanelView, ApiHolderImpl2>
        implements GiftPanelContract.GiftPanelPresenter {

    List<List<GiftListResponse>> giftGroups;

    @Override
    public BaseModel createModel() {
        return new ApiHolderImpl2();
    }


    /**
     * Returns null when no groups are loaded. Otherwise it returns the first selected gift in the
     * group at index, or null if none is selected. With groups [[a, b selected], [c]], index 0
     * gives b and index 1 gives null. An index outside the list throws IndexOutOfBoundsException.
     */
    public GiftListResponse getSelectedGift(int index) {
        if (giftGroups == null || giftGroups.size() == 0) {
            return null;
        }

        List<GiftListResponse> pureGroupsData = giftGroups.get(index);
        for (GiftListResponse data : pureGroupsData) {
            if (data.isSelected()) {
                return data;
            }

        }
        return null;
    }
}
