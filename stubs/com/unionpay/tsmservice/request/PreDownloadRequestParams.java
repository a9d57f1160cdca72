// Stand-in for the UnionPay TSM SDK class com.unionpay.tsmservice.request.PreDownloadRequestParams (vendor SDK, not available):
// a Parcelable request bean that carries its request data as a Bundle through the binder parcel.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PreDownloadRequestParams implements Parcelable {
    private Bundle params = new Bundle();

    public PreDownloadRequestParams() {
    }

    protected PreDownloadRequestParams(Parcel in) {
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

    public static final Parcelable.Creator<PreDownloadRequestParams> CREATOR = new Parcelable.Creator<PreDownloadRequestParams>() {
        @Override
        public PreDownloadRequestParams createFromParcel(Parcel in) {
            return new PreDownloadRequestParams(in);
        }

        @Override
        public PreDownloadRequestParams[] newArray(int size) {
            return new PreDownloadRequestParams[size];
        }
    };
}
