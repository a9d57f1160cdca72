package com.meldatra.tmyl.bean.request;

public class KickRoomRequest extends BaseRequest {
}
