// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetAppListRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetAppListRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetAppListRequestParams() {
    }

    protected GetAppListRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetAppListRequestParams> CREATOR = new Parcelable.Creator<GetAppListRequestParams>() {
        @Override
        public GetAppListRequestParams createFromParcel(Parcel in) {
            return new GetAppListRequestParams(in);
        }

        @Override
        public GetAppListRequestParams[] newArray(int size) {
            return new GetAppListRequestParams[size];
        }
    };
}
