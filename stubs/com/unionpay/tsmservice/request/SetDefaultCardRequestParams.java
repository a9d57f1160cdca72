// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.SetDefaultCardRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SetDefaultCardRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public SetDefaultCardRequestParams() {
    }

    protected SetDefaultCardRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<SetDefaultCardRequestParams> CREATOR = new Parcelable.Creator<SetDefaultCardRequestParams>() {
        @Override
        public SetDefaultCardRequestParams createFromParcel(Parcel in) {
            return new SetDefaultCardRequestParams(in);
        }

        @Override
        public SetDefaultCardRequestParams[] newArray(int size) {
            return new SetDefaultCardRequestParams[size];
        }
    };
}
