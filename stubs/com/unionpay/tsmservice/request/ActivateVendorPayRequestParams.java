// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.ActivateVendorPayRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ActivateVendorPayRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public ActivateVendorPayRequestParams() {
    }

    protected ActivateVendorPayRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<ActivateVendorPayRequestParams> CREATOR = new Parcelable.Creator<ActivateVendorPayRequestParams>() {
        @Override
        public ActivateVendorPayRequestParams createFromParcel(Parcel in) {
            return new ActivateVendorPayRequestParams(in);
        }

        @Override
        public ActivateVendorPayRequestParams[] newArray(int size) {
            return new ActivateVendorPayRequestParams[size];
        }
    };
}
