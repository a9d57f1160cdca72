// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.AcquireSEAppListRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AcquireSEAppListRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public AcquireSEAppListRequestParams() {
    }

    protected AcquireSEAppListRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<AcquireSEAppListRequestParams> CREATOR = new Parcelable.Creator<AcquireSEAppListRequestParams>() {
        @Override
        public AcquireSEAppListRequestParams createFromParcel(Parcel in) {
            return new AcquireSEAppListRequestParams(in);
        }

        @Override
        public AcquireSEAppListRequestParams[] newArray(int size) {
            return new AcquireSEAppListRequestParams[size];
        }
    };
}
