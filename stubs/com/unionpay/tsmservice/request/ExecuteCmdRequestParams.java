// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.ExecuteCmdRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExecuteCmdRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public ExecuteCmdRequestParams() {
    }

    protected ExecuteCmdRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<ExecuteCmdRequestParams> CREATOR = new Parcelable.Creator<ExecuteCmdRequestParams>() {
        @Override
        public ExecuteCmdRequestParams createFromParcel(Parcel in) {
            return new ExecuteCmdRequestParams(in);
        }

        @Override
        public ExecuteCmdRequestParams[] newArray(int size) {
            return new ExecuteCmdRequestParams[size];
        }
    };
}
