package com.meldatra.tmyl.bean.request;

public class MsgCheckRequest extends BaseRequest {
}
