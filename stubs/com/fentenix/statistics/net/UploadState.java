// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: upload routes as numbered states (1 probing, 2 direct, 3 through the proxy).
package com.fentenix.statistics.net;

public final class UploadState {
    public static final int PROBING = 1;
    public static final int DIRECT = 2;
    public static final int PROXY = 3;

    public static int[] values() {
        return new int[]{PROBING, DIRECT, PROXY};
    }
}
