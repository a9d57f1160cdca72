// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.OpenChannelRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OpenChannelRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public OpenChannelRequestParams() {
    }

    protected OpenChannelRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<OpenChannelRequestParams> CREATOR = new Parcelable.Creator<OpenChannelRequestParams>() {
        @Override
        public OpenChannelRequestParams createFromParcel(Parcel in) {
            return new OpenChannelRequestParams(in);
        }

        @Override
        public OpenChannelRequestParams[] newArray(int size) {
            return new OpenChannelRequestParams[size];
        }
    };
}
