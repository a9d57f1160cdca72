package com.meldatra.tmyl.bean.request;

public class GiftRankRequest extends PagerRequest {
}
