// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetCardInfoRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetCardInfoRequestParams() {
    }

    protected GetCardInfoRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetCardInfoRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoRequestParams>() {
        @Override
        public GetCardInfoRequestParams createFromParcel(Parcel in) {
            return new GetCardInfoRequestParams(in);
        }

        @Override
        public GetCardInfoRequestParams[] newArray(int size) {
            return new GetCardInfoRequestParams[size];
        }
    };
}
