// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetVendorPayStatusRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetVendorPayStatusRequestParams() {
    }

    protected GetVendorPayStatusRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetVendorPayStatusRequestParams> CREATOR = new Parcelable.Creator<GetVendorPayStatusRequestParams>() {
        @Override
        public GetVendorPayStatusRequestParams createFromParcel(Parcel in) {
            return new GetVendorPayStatusRequestParams(in);
        }

        @Override
        public GetVendorPayStatusRequestParams[] newArray(int size) {
            return new GetVendorPayStatusRequestParams[size];
        }
    };
}
