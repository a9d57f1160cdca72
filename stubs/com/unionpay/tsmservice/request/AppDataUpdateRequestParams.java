// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.AppDataUpdateRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AppDataUpdateRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public AppDataUpdateRequestParams() {
    }

    protected AppDataUpdateRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<AppDataUpdateRequestParams> CREATOR = new Parcelable.Creator<AppDataUpdateRequestParams>() {
        @Override
        public AppDataUpdateRequestParams createFromParcel(Parcel in) {
            return new AppDataUpdateRequestParams(in);
        }

        @Override
        public AppDataUpdateRequestParams[] newArray(int size) {
            return new AppDataUpdateRequestParams[size];
        }
    };
}
