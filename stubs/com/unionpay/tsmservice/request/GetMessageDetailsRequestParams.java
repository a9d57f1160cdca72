// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.GetMessageDetailsRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetMessageDetailsRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public GetMessageDetailsRequestParams() {
    }

    protected GetMessageDetailsRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<GetMessageDetailsRequestParams> CREATOR = new Parcelable.Creator<GetMessageDetailsRequestParams>() {
        @Override
        public GetMessageDetailsRequestParams createFromParcel(Parcel in) {
            return new GetMessageDetailsRequestParams(in);
        }

        @Override
        public GetMessageDetailsRequestParams[] newArray(int size) {
            return new GetMessageDetailsRequestParams[size];
        }
    };
}
