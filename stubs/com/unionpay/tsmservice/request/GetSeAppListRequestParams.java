// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetSeAppListRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetSeAppListRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetSeAppListRequestParams() {
    }

    protected GetSeAppListRequestParams(Parcel in) {
        params = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }

    public static final Parcelable.Creator<GetSeAppListRequestParams> CREATOR = new Parcelable.Creator<GetSeAppListRequestParams>() {
        @Override
        public GetSeAppListRequestParams createFromParcel(Parcel in) {
            return new GetSeAppListRequestParams(in);
        }

        @Override
        public GetSeAppListRequestParams[] newArray(int size) {
            return new GetSeAppListRequestParams[size];
        }
    };
}
