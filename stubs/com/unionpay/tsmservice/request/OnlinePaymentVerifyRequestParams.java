// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OnlinePaymentVerifyRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public OnlinePaymentVerifyRequestParams() {
    }

    protected OnlinePaymentVerifyRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<OnlinePaymentVerifyRequestParams> CREATOR = new Parcelable.Creator<OnlinePaymentVerifyRequestParams>() {
        @Override
        public OnlinePaymentVerifyRequestParams createFromParcel(Parcel in) {
            return new OnlinePaymentVerifyRequestParams(in);
        }

        @Override
        public OnlinePaymentVerifyRequestParams[] newArray(int size) {
            return new OnlinePaymentVerifyRequestParams[size];
        }
    };
}
