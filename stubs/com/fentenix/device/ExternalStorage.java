// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: the external storage, when mounted.
package com.fentenix.device;

import android.os.Environment;

public final class ExternalStorage {
    public static DiskSpace getSpace() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return DiskSpace.of(Environment.getExternalStorageDirectory());
    }
}
