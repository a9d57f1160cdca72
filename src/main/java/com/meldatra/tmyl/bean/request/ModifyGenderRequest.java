package com.meldatra.tmyl.bean.request;

public class ModifyGenderRequest extends BaseRequest {
}
