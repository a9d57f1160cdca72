package com.meldatra.tmyl.bean.request;

public class LeaveMicRequest extends BaseRequest {
}
