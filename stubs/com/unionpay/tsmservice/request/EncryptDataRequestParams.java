// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.EncryptDataRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EncryptDataRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public EncryptDataRequestParams() {
    }

    protected EncryptDataRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<EncryptDataRequestParams> CREATOR = new Parcelable.Creator<EncryptDataRequestParams>() {
        @Override
        public EncryptDataRequestParams createFromParcel(Parcel in) {
            return new EncryptDataRequestParams(in);
        }

        @Override
        public EncryptDataRequestParams[] newArray(int size) {
            return new EncryptDataRequestParams[size];
        }
    };
}
