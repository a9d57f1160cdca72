/*
 * Read-only, serializable result of a face verification check. It holds a flag saying whether
 * verification is needed, plus a certify URL, a certify id and a user id. No setters exist.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class FaceVerifyResponse implements Serializable {
    private boolean needFaceVer;
    private String certifyUrl;
    private String certifyId;
    private String uid;

    public String getCertifyId() {
        return certifyId;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public boolean isNeedFaceVer() {
        return needFaceVer;
    }

    public String getUid() {
        return uid;
    }
}
