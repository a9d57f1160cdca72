package com.meldatra.tmyl.bean.request;

public class RealNameVerifyRequest extends BaseRequest {
}
