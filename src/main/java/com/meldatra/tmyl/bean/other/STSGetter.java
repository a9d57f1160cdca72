package com.meldatra.tmyl.bean.other;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.meldatra.tmyl.bean.response.OssToken;

/**
 * Hands the OSS client the temporary credentials of an OssToken from the server.
 */
public class STSGetter extends OSSFederationCredentialProvider {
    private OssToken token;

    public STSGetter(OssToken token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken(), token.getExpiration());
    }
}
