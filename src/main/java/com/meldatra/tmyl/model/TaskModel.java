package com.meldatra.tmyl.model;

import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public class TaskModel implements BaseModel {
    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
}
