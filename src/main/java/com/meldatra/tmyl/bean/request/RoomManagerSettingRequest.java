package com.meldatra.tmyl.bean.request;

public class RoomManagerSettingRequest extends BaseRequest {
}
