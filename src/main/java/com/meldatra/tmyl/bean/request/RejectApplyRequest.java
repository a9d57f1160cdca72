package com.meldatra.tmyl.bean.request;

public class RejectApplyRequest extends BaseRequest {
}
