/*
 * Model for the record-detail screen with one call, incomeDetail, which returns the api service's
 * observable for the given request unchanged; the api field comes from BaseApiPresenter.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.contract.RecordDetailContract;

import io.reactivex.Observable;

public final class RecordDetailPresenterImpl extends BaseApiPresenter implements RecordDetailContract.Model {
    public final Observable<BaseResponse2<RecordDetailResponse>> incomeDetail(RecordDetailRequest request) {
        return api.incomeDetail(request);
    }
}
