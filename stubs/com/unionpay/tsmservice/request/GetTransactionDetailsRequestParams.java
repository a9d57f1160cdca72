// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetTransactionDetailsRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetTransactionDetailsRequestParams() {
    }

    protected GetTransactionDetailsRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetTransactionDetailsRequestParams> CREATOR = new Parcelable.Creator<GetTransactionDetailsRequestParams>() {
        @Override
        public GetTransactionDetailsRequestParams createFromParcel(Parcel in) {
            return new GetTransactionDetailsRequestParams(in);
        }

        @Override
        public GetTransactionDetailsRequestParams[] newArray(int size) {
            return new GetTransactionDetailsRequestParams[size];
        }
    };
}
