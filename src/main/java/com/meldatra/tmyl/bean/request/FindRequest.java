package com.meldatra.tmyl.bean.request;

public class FindRequest extends PagerRequest {
}
