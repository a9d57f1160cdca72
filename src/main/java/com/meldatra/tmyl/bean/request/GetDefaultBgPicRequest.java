package com.meldatra.tmyl.bean.request;

public class GetDefaultBgPicRequest extends BaseRequest {
}
