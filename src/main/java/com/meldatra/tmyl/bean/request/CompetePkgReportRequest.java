package com.meldatra.tmyl.bean.request;

public class CompetePkgReportRequest extends BaseRequest {
}
