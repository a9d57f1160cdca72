package com.meldatra.tmyl.bean.request;

public class DatingApplyRequest extends BaseRequest {
}
