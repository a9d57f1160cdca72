package com.meldatra.tmyl.bean.request;

public class ControlMicRequest extends BaseRequest {
}
