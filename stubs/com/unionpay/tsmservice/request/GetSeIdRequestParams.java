// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetSeIdRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetSeIdRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetSeIdRequestParams() {
    }

    protected GetSeIdRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetSeIdRequestParams> CREATOR = new Parcelable.Creator<GetSeIdRequestParams>() {
        @Override
        public GetSeIdRequestParams createFromParcel(Parcel in) {
            return new GetSeIdRequestParams(in);
        }

        @Override
        public GetSeIdRequestParams[] newArray(int size) {
            return new GetSeIdRequestParams[size];
        }
    };
}
