// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.UniteRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class UniteRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public UniteRequestParams() {
    }

    protected UniteRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<UniteRequestParams> CREATOR = new Parcelable.Creator<UniteRequestParams>() {
        @Override
        public UniteRequestParams createFromParcel(Parcel in) {
            return new UniteRequestParams(in);
        }

        @Override
        public UniteRequestParams[] newArray(int size) {
            return new UniteRequestParams[size];
        }
    };
}
