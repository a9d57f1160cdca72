// Stand-in for part of the Baidu location SDK (com.baidu.location.collect.CellInfo; vendor SDK, not available): the serving cell.
package com.baidu.location.collect;

public class CellInfo {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;

    public boolean isSameAs(CellInfo other) {
        return other != null && mcc == other.mcc && mnc == other.mnc && lac == other.lac && cid == other.cid;
    }

    public String toRequestParams() {
        return "&cl=" + mcc + "|" + mnc + "|" + lac + "|" + cid;
    }
}
