// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetDefaultCardRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetDefaultCardRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetDefaultCardRequestParams() {
    }

    protected GetDefaultCardRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetDefaultCardRequestParams> CREATOR = new Parcelable.Creator<GetDefaultCardRequestParams>() {
        @Override
        public GetDefaultCardRequestParams createFromParcel(Parcel in) {
            return new GetDefaultCardRequestParams(in);
        }

        @Override
        public GetDefaultCardRequestParams[] newArray(int size) {
            return new GetDefaultCardRequestParams[size];
        }
    };
}
