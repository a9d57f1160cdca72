// Stand-in for the UnionPay TSM SDK AIDL interface com.unionpay.tsmservice.ITsmCallback (vendor SDK, not available):
// only the binder plumbing that ITsmService uses (Stub.asInterface, Stub.Proxy2, asBinder).
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITsmCallback extends IInterface {

    abstract class Stub extends Binder implements ITsmCallback {
        private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITsmCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITsmCallback) {
                return (ITsmCallback) local;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy2 implements ITsmCallback {
            private final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
