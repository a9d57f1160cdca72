// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetCurrentWalletClientRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetCurrentWalletClientRequestParams() {
    }

    protected GetCurrentWalletClientRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetCurrentWalletClientRequestParams> CREATOR = new Parcelable.Creator<GetCurrentWalletClientRequestParams>() {
        @Override
        public GetCurrentWalletClientRequestParams createFromParcel(Parcel in) {
            return new GetCurrentWalletClientRequestParams(in);
        }

        @Override
        public GetCurrentWalletClientRequestParams[] newArray(int size) {
            return new GetCurrentWalletClientRequestParams[size];
        }
    };
}
