package com.meldatra.tmyl.bean.request;

public class DatingRequest extends PagerRequest {
}
