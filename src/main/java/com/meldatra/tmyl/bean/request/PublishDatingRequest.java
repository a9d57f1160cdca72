package com.meldatra.tmyl.bean.request;

public class PublishDatingRequest extends BaseRequest {
}
