package com.meldatra.tmyl.bean.request;

public class OneKeyGreetRequest extends BaseRequest {
}
