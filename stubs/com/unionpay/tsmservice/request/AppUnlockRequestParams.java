// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.AppUnlockRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AppUnlockRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public AppUnlockRequestParams() {
    }

    protected AppUnlockRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<AppUnlockRequestParams> CREATOR = new Parcelable.Creator<AppUnlockRequestParams>() {
        @Override
        public AppUnlockRequestParams createFromParcel(Parcel in) {
            return new AppUnlockRequestParams(in);
        }

        @Override
        public AppUnlockRequestParams[] newArray(int size) {
            return new AppUnlockRequestParams[size];
        }
    };
}
