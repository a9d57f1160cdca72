package com.meldatra.tmyl.bean.request;

public class RecommendThemeRequest extends BaseRequest {
}
