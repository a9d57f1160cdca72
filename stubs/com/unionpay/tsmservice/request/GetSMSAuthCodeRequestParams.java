// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetSMSAuthCodeRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetSMSAuthCodeRequestParams() {
    }

    protected GetSMSAuthCodeRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetSMSAuthCodeRequestParams> CREATOR = new Parcelable.Creator<GetSMSAuthCodeRequestParams>() {
        @Override
        public GetSMSAuthCodeRequestParams createFromParcel(Parcel in) {
            return new GetSMSAuthCodeRequestParams(in);
        }

        @Override
        public GetSMSAuthCodeRequestParams[] newArray(int size) {
            return new GetSMSAuthCodeRequestParams[size];
        }
    };
}
