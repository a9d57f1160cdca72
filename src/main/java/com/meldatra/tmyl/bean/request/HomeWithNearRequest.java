package com.meldatra.tmyl.bean.request;

public class HomeWithNearRequest extends PagerRequest {
}
