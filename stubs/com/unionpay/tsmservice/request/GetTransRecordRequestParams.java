// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetTransRecordRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetTransRecordRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetTransRecordRequestParams() {
    }

    protected GetTransRecordRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetTransRecordRequestParams> CREATOR = new Parcelable.Creator<GetTransRecordRequestParams>() {
        @Override
        public GetTransRecordRequestParams createFromParcel(Parcel in) {
            return new GetTransRecordRequestParams(in);
        }

        @Override
        public GetTransRecordRequestParams[] newArray(int size) {
            return new GetTransRecordRequestParams[size];
        }
    };
}
