package com.meldatra.tmyl.bean.request;

public class AudienceListRequest extends BaseRequest {
}
