package com.meldatra.tmyl.bean.request;

public class FateDaySayHelloRequest extends BaseRequest {
}
