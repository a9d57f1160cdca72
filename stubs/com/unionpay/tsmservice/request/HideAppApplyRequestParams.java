// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.HideAppApplyRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HideAppApplyRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public HideAppApplyRequestParams() {
    }

    protected HideAppApplyRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<HideAppApplyRequestParams> CREATOR = new Parcelable.Creator<HideAppApplyRequestParams>() {
        @Override
        public HideAppApplyRequestParams createFromParcel(Parcel in) {
            return new HideAppApplyRequestParams(in);
        }

        @Override
        public HideAppApplyRequestParams[] newArray(int size) {
            return new HideAppApplyRequestParams[size];
        }
    };
}
