/*
 * Before-chat model whose only member is a public SAPI service built by the shared Retrofit
 * factory.
 */
package com.meldatra.tmyl.model;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.contract.BeforeChatContract;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

public final class ApiHolderImpl implements BeforeChatContract.BeforeChatModel {

    public SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
}
