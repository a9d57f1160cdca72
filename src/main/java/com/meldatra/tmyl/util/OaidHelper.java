/*
 * Receives device identifiers from the identifier SDK callback, logs them, and stores the OAID
 * under "oaid" in tray preferences. The single instance comes from a holder class. The preferences
 * field must be set before the callback fires, because OnSupport writes through it.
 */
package com.meldatra.tmyl.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.supplier.IdSupplier;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.Preferences;

public final class OaidHelper implements IIdentifierListener {

    public Context context;
    public AppPreferences preferences;

    public static OaidHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    static final class Holder {
        private static final OaidHelper INSTANCE = new OaidHelper();
    }

    @Override
    public final void OnSupport(boolean b, IdSupplier idSupplier) {
        // With no supplier, nothing is logged or stored.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        String idstext = "support: " + (b ? "true" : "false") + "\n";
        idstext += "OAID: " + oaid + "\n";
        idstext += "VAID: " + vaid + "\n";
        idstext += "AAID: " + aaid + "\n";
        Log.d(getClass().getSimpleName(), "idstext: " + idstext);
        idSupplier.shutDown();
        Preferences trayPreferences = this.preferences;
        // The stored value is read from the supplier again instead of reusing oaid.
        String newOaid = idSupplier.getOAID();
        // store the OAID in the tray preferences
        trayPreferences.put("oaid", newOaid);
    }
}
