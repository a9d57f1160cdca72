// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.SendCustomDataRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SendCustomDataRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public SendCustomDataRequestParams() {
    }

    protected SendCustomDataRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<SendCustomDataRequestParams> CREATOR = new Parcelable.Creator<SendCustomDataRequestParams>() {
        @Override
        public SendCustomDataRequestParams createFromParcel(Parcel in) {
            return new SendCustomDataRequestParams(in);
        }

        @Override
        public SendCustomDataRequestParams[] newArray(int size) {
            return new SendCustomDataRequestParams[size];
        }
    };
}
