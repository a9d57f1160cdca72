// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetAccountInfoRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountInfoRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetAccountInfoRequestParams() {
    }

    protected GetAccountInfoRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetAccountInfoRequestParams> CREATOR = new Parcelable.Creator<GetAccountInfoRequestParams>() {
        @Override
        public GetAccountInfoRequestParams createFromParcel(Parcel in) {
            return new GetAccountInfoRequestParams(in);
        }

        @Override
        public GetAccountInfoRequestParams[] newArray(int size) {
            return new GetAccountInfoRequestParams[size];
        }
    };
}
