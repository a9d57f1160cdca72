package com.meldatra.tmyl.bean.request;

public class MyDatingRequest extends BaseRequest {
}
