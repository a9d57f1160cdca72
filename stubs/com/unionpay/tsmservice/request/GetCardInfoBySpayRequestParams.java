// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoBySpayRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetCardInfoBySpayRequestParams() {
    }

    protected GetCardInfoBySpayRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetCardInfoBySpayRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoBySpayRequestParams>() {
        @Override
        public GetCardInfoBySpayRequestParams createFromParcel(Parcel in) {
            return new GetCardInfoBySpayRequestParams(in);
        }

        @Override
        public GetCardInfoBySpayRequestParams[] newArray(int size) {
            return new GetCardInfoBySpayRequestParams[size];
        }
    };
}
