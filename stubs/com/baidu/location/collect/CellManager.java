// Stand-in for part of the Baidu location SDK (com.baidu.location.collect.CellManager; vendor SDK, not available): reads the serving cell from
// the telephony service (none without the phone permission).
package com.baidu.location.collect;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.location.LocationContext;

public final class CellManager {
    private static final CellManager instance = new CellManager();

    public static CellManager getInstance() {
        return instance;
    }

    public CellInfo getCurrentCell() {
        try {
            TelephonyManager tm = (TelephonyManager) LocationContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            if (tm.getCellLocation() instanceof GsmCellLocation && operator != null && operator.length() >= 5) {
                GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
                CellInfo info = new CellInfo();
                info.mcc = Integer.parseInt(operator.substring(0, 3));
                info.mnc = Integer.parseInt(operator.substring(3));
                info.lac = location.getLac();
                info.cid = location.getCid();
                return info;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public String getCellParams() {
        CellInfo info = getCurrentCell();
        return info == null ? "" : info.toRequestParams();
    }
}
