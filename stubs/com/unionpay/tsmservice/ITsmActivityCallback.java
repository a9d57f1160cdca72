// Stand-in for the UnionPay TSM SDK AIDL interface com.unionpay.tsmservice.ITsmActivityCallback (vendor SDK, not available):
// only the binder plumbing that ITsmService uses (Stub.asInterface, Stub.Proxy2, asBinder).
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITsmActivityCallback extends IInterface {

    abstract class Stub extends Binder implements ITsmActivityCallback {
        private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmActivityCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITsmActivityCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITsmActivityCallback) {
                return (ITsmActivityCallback) local;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy2 implements ITsmActivityCallback {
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
