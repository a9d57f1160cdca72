// Stand-in for the UnionPay TSM SDK AIDL interface com.unionpay.tsmservice.ITsmProgressCallback (vendor SDK, not available):
// only the binder plumbing that ITsmService uses (Stub.asInterface, Stub.Proxy2, asBinder).
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITsmProgressCallback extends IInterface {

    abstract class Stub extends Binder implements ITsmProgressCallback {
        private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmProgressCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITsmProgressCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITsmProgressCallback) {
                return (ITsmProgressCallback) local;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy2 implements ITsmProgressCallback {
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
