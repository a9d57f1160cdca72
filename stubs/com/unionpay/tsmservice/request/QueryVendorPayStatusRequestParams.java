// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class QueryVendorPayStatusRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public QueryVendorPayStatusRequestParams() {
    }

    protected QueryVendorPayStatusRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<QueryVendorPayStatusRequestParams> CREATOR = new Parcelable.Creator<QueryVendorPayStatusRequestParams>() {
        @Override
        public QueryVendorPayStatusRequestParams createFromParcel(Parcel in) {
            return new QueryVendorPayStatusRequestParams(in);
        }

        @Override
        public QueryVendorPayStatusRequestParams[] newArray(int size) {
            return new QueryVendorPayStatusRequestParams[size];
        }
    };
}
