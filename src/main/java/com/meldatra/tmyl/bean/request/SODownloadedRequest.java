package com.meldatra.tmyl.bean.request;

public class SODownloadedRequest extends BaseRequest {
}
