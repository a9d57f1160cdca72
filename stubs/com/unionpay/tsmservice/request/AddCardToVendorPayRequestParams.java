// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AddCardToVendorPayRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public AddCardToVendorPayRequestParams() {
    }

    protected AddCardToVendorPayRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<AddCardToVendorPayRequestParams> CREATOR = new Parcelable.Creator<AddCardToVendorPayRequestParams>() {
        @Override
        public AddCardToVendorPayRequestParams createFromParcel(Parcel in) {
            return new AddCardToVendorPayRequestParams(in);
        }

        @Override
        public AddCardToVendorPayRequestParams[] newArray(int size) {
            return new AddCardToVendorPayRequestParams[size];
        }
    };
}
