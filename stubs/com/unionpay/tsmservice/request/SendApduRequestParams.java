// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.SendApduRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SendApduRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public SendApduRequestParams() {
    }

    protected SendApduRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<SendApduRequestParams> CREATOR = new Parcelable.Creator<SendApduRequestParams>() {
        @Override
        public SendApduRequestParams createFromParcel(Parcel in) {
            return new SendApduRequestParams(in);
        }

        @Override
        public SendApduRequestParams[] newArray(int size) {
            return new SendApduRequestParams[size];
        }
    };
}
