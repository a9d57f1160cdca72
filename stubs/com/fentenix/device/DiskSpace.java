// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: free space of a file system.
package com.fentenix.device;

import java.io.File;

public final class DiskSpace {
    public final long availableBytes;

    private DiskSpace(long availableBytes) {
        this.availableBytes = availableBytes;
    }

    public static DiskSpace of(File dir) {
        return new DiskSpace(dir == null ? 0L : dir.getUsableSpace());
    }
}
