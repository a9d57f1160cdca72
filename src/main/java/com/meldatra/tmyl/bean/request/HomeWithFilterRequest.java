package com.meldatra.tmyl.bean.request;

public class HomeWithFilterRequest extends PagerRequest {
}
