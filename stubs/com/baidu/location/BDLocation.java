// Stand-in for part of the Baidu location SDK (com.baidu.location.BDLocation; vendor SDK, not available): a location result. The JSON form
// read by BDLocation(String) is {"latitude":..,"longitude":..,"locType":..,"networkLocationType":..}.
package com.baidu.location;

import org.json.JSONObject;

import java.util.List;

public class BDLocation {
    public double mLatitude = Double.MIN_VALUE;
    public double mLongitude = Double.MIN_VALUE;
    public int locType;
    public String networkLocationType;
    public float direction = -1f;
    public int gpsStatus = -1;
    public boolean hasAddress;
    public AddressDetail address;
    public String addressDescription;
    public List<Poi> poiList;

    public BDLocation() {
    }

    public BDLocation(String json) {
        try {
            JSONObject object = new JSONObject(json);
            mLatitude = object.optDouble("latitude", Double.MIN_VALUE);
            mLongitude = object.optDouble("longitude", Double.MIN_VALUE);
            locType = object.optInt("locType", 0);
            networkLocationType = object.optString("networkLocationType", null);
        } catch (Exception e) {
            locType = 0;
        }
    }

    public BDLocation(BDLocation other) {
        if (other == null) {
            return;
        }
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        locType = other.locType;
        networkLocationType = other.networkLocationType;
        direction = other.direction;
        gpsStatus = other.gpsStatus;
        hasAddress = other.hasAddress;
        address = other.address;
        addressDescription = other.addressDescription;
        poiList = other.poiList;
    }

    public void setAddress(AddressDetail address) {
        this.address = address;
        this.hasAddress = address != null;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }
}
