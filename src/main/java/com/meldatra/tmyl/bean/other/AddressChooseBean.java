package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class AddressChooseBean implements Serializable {
    private double lat;
    private double lng;
    private String address;
    private String location;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
