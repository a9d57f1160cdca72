// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: installed-app lists waiting for upload.
package com.fentenix.statistics.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SoftListCache {
    private static final SoftListCache instance = new SoftListCache();
    public final List<Object> softLists = Collections.synchronizedList(new ArrayList<Object>());

    public static SoftListCache getInstance() {
        return instance;
    }
}
