// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CheckSSamsungPayRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public CheckSSamsungPayRequestParams() {
    }

    protected CheckSSamsungPayRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<CheckSSamsungPayRequestParams> CREATOR = new Parcelable.Creator<CheckSSamsungPayRequestParams>() {
        @Override
        public CheckSSamsungPayRequestParams createFromParcel(Parcel in) {
            return new CheckSSamsungPayRequestParams(in);
        }

        @Override
        public CheckSSamsungPayRequestParams[] newArray(int size) {
            return new CheckSSamsungPayRequestParams[size];
        }
    };
}
