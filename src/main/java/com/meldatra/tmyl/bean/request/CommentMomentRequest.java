package com.meldatra.tmyl.bean.request;

public class CommentMomentRequest extends BaseRequest {
}
