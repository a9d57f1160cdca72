// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetAppDetailRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetAppDetailRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetAppDetailRequestParams() {
    }

    protected GetAppDetailRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetAppDetailRequestParams> CREATOR = new Parcelable.Creator<GetAppDetailRequestParams>() {
        @Override
        public GetAppDetailRequestParams createFromParcel(Parcel in) {
            return new GetAppDetailRequestParams(in);
        }

        @Override
        public GetAppDetailRequestParams[] newArray(int size) {
            return new GetAppDetailRequestParams[size];
        }
    };
}
