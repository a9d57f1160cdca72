// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.CloseChannelRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CloseChannelRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public CloseChannelRequestParams() {
    }

    protected CloseChannelRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<CloseChannelRequestParams> CREATOR = new Parcelable.Creator<CloseChannelRequestParams>() {
        @Override
        public CloseChannelRequestParams createFromParcel(Parcel in) {
            return new CloseChannelRequestParams(in);
        }

        @Override
        public CloseChannelRequestParams[] newArray(int size) {
            return new CloseChannelRequestParams[size];
        }
    };
}
