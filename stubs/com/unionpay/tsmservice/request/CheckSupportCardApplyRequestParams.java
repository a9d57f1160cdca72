// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CheckSupportCardApplyRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public CheckSupportCardApplyRequestParams() {
    }

    protected CheckSupportCardApplyRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<CheckSupportCardApplyRequestParams> CREATOR = new Parcelable.Creator<CheckSupportCardApplyRequestParams>() {
        @Override
        public CheckSupportCardApplyRequestParams createFromParcel(Parcel in) {
            return new CheckSupportCardApplyRequestParams(in);
        }

        @Override
        public CheckSupportCardApplyRequestParams[] newArray(int size) {
            return new CheckSupportCardApplyRequestParams[size];
        }
    };
}
