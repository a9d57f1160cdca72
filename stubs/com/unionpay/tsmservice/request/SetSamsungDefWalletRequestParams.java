// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SetSamsungDefWalletRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public SetSamsungDefWalletRequestParams() {
    }

    protected SetSamsungDefWalletRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<SetSamsungDefWalletRequestParams> CREATOR = new Parcelable.Creator<SetSamsungDefWalletRequestParams>() {
        @Override
        public SetSamsungDefWalletRequestParams createFromParcel(Parcel in) {
            return new SetSamsungDefWalletRequestParams(in);
        }

        @Override
        public SetSamsungDefWalletRequestParams[] newArray(int size) {
            return new SetSamsungDefWalletRequestParams[size];
        }
    };
}
