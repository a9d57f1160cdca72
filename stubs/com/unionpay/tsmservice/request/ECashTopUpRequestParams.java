// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.ECashTopUpRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ECashTopUpRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public ECashTopUpRequestParams() {
    }

    protected ECashTopUpRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<ECashTopUpRequestParams> CREATOR = new Parcelable.Creator<ECashTopUpRequestParams>() {
        @Override
        public ECashTopUpRequestParams createFromParcel(Parcel in) {
            return new ECashTopUpRequestParams(in);
        }

        @Override
        public ECashTopUpRequestParams[] newArray(int size) {
            return new ECashTopUpRequestParams[size];
        }
    };
}
