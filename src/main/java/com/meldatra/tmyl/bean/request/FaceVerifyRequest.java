package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.FaceVerifyScene;

public class FaceVerifyRequest extends BaseRequest {
    private String uid;
    private String certifyId;
    private String certName;
    private String certNo;
    private FaceVerifyScene faceVerifyScene;

    public FaceVerifyRequest(FaceVerifyScene faceVerifyScene) {
        this.faceVerifyScene = faceVerifyScene;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
}
