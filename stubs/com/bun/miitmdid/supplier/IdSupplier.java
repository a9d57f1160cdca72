// Stand-in for MSA OAID SDK 1.0.x com.bun.miitmdid.supplier.IdSupplier.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
