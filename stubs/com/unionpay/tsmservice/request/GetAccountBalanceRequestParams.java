// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetAccountBalanceRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountBalanceRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetAccountBalanceRequestParams() {
    }

    protected GetAccountBalanceRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetAccountBalanceRequestParams> CREATOR = new Parcelable.Creator<GetAccountBalanceRequestParams>() {
        @Override
        public GetAccountBalanceRequestParams createFromParcel(Parcel in) {
            return new GetAccountBalanceRequestParams(in);
        }

        @Override
        public GetAccountBalanceRequestParams[] newArray(int size) {
            return new GetAccountBalanceRequestParams[size];
        }
    };
}
