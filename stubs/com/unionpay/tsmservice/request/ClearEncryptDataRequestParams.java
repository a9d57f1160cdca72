// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.ClearEncryptDataRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClearEncryptDataRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public ClearEncryptDataRequestParams() {
    }

    protected ClearEncryptDataRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<ClearEncryptDataRequestParams> CREATOR = new Parcelable.Creator<ClearEncryptDataRequestParams>() {
        @Override
        public ClearEncryptDataRequestParams createFromParcel(Parcel in) {
            return new ClearEncryptDataRequestParams(in);
        }

        @Override
        public ClearEncryptDataRequestParams[] newArray(int size) {
            return new ClearEncryptDataRequestParams[size];
        }
    };
}
