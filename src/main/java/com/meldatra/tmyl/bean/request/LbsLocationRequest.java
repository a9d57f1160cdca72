package com.meldatra.tmyl.bean.request;

public class LbsLocationRequest extends BaseRequest {
    private String lat;
    private String lng;
    private String province;
    private String city;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
