package com.meldatra.tmyl.bean.request;

public class MomentRequest extends PagerRequest {
}
