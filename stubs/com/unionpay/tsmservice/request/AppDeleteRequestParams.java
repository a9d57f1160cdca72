// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.AppDeleteRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AppDeleteRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public AppDeleteRequestParams() {
    }

    protected AppDeleteRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<AppDeleteRequestParams> CREATOR = new Parcelable.Creator<AppDeleteRequestParams>() {
        @Override
        public AppDeleteRequestParams createFromParcel(Parcel in) {
            return new AppDeleteRequestParams(in);
        }

        @Override
        public AppDeleteRequestParams[] newArray(int size) {
            return new AppDeleteRequestParams[size];
        }
    };
}
