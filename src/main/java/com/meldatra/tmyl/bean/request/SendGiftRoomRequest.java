package com.meldatra.tmyl.bean.request;

public class SendGiftRoomRequest extends BaseRequest {
}
