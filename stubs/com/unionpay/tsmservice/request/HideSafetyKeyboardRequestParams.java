// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.HideSafetyKeyboardRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HideSafetyKeyboardRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public HideSafetyKeyboardRequestParams() {
    }

    protected HideSafetyKeyboardRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<HideSafetyKeyboardRequestParams> CREATOR = new Parcelable.Creator<HideSafetyKeyboardRequestParams>() {
        @Override
        public HideSafetyKeyboardRequestParams createFromParcel(Parcel in) {
            return new HideSafetyKeyboardRequestParams(in);
        }

        @Override
        public HideSafetyKeyboardRequestParams[] newArray(int size) {
            return new HideSafetyKeyboardRequestParams[size];
        }
    };
}
