// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.StartCardApplyRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class StartCardApplyRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public StartCardApplyRequestParams() {
    }

    protected StartCardApplyRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<StartCardApplyRequestParams> CREATOR = new Parcelable.Creator<StartCardApplyRequestParams>() {
        @Override
        public StartCardApplyRequestParams createFromParcel(Parcel in) {
            return new StartCardApplyRequestParams(in);
        }

        @Override
        public StartCardApplyRequestParams[] newArray(int size) {
            return new StartCardApplyRequestParams[size];
        }
    };
}
