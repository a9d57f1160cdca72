// Stand-in for the app's own native library com.tmyl.aesjni.SSUtils (libaesjni, not available).
// getSecureKey: the transport key, taken from the system property "tmyl.secure.key" that the backend stand-in shares.
// checkSignature: the integrity check stays in force. It compares the running package's signing certificate with
// the release certificate; the release certificate is not part of this project, so no package can match and the
// check answers -1 (callers treat anything but 1 as tampered).
package com.tmyl.aesjni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SSUtils {
    /** SHA-256 of the release signing certificate; the project does not have it. */
    private static final byte[] RELEASE_CERT_SHA256 = null;

    public static String getSecureKey(Context context) {
        return System.getProperty("tmyl.secure.key");
    }

    public static int checkSignature(Context context) {
        if (RELEASE_CERT_SHA256 == null || context == null) {
            return -1;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return -1;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Signature s : info.signatures) {
                if (MessageDigest.isEqual(md.digest(s.toByteArray()), RELEASE_CERT_SHA256)) {
                    return 1;
                }
            }
            return 0;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return -1;
        }
    }
}
