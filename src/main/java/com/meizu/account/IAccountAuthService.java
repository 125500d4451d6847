/*
 * Defines a one-call binder contract for the account service, with the standard Stub and Proxy
 * pair. Stub.asInterface returns the local Stub to a caller in the same process, and a Proxy
 * otherwise. The Proxy writes the interface token, a presence flag, the bundle and the response
 * binder, then transacts code 1. On the service side, onTransact reads those fields back in the
 * same order and calls the implementation's sendRequest, so writer and reader must change
 * together.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the game centre's account service. Code 1 = sendRequest; the response
 * travels as a binder.
 */
public interface IAccountAuthService extends IInterface {
    /**
     * Written by the proxy and checked by enforceInterface. Both ends must use the same string, or
     * every call is rejected.
     */
    String DESCRIPTOR = "com.meizu.account.IAccountAuthService";

    /**
     * The response travels as a binder, so the service can answer by calling back into the caller
     * rather than through the reply parcel.
     */
    void sendRequest(Bundle bundle, AccountAuthResponse response) throws RemoteException;

    public static abstract class Stub extends Binder implements IAccountAuthService {
        static final class Proxy implements IAccountAuthService {
            private final IBinder remote;

            Proxy(IBinder ibinder) {
                remote = ibinder;
            }

            public final IBinder asBinder() {
                return remote;
            }

            public final void sendRequest(Bundle bundle, AccountAuthResponse response) throws RemoteException {
                // Both parcels come from the system pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 = bundle present, 0 = null; onTransact reads in the same order.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null response is sent as a null binder instead of failing on the caller's
                    // side.
                    data.writeStrongBinder(response == null ? null : response.asBinder());
                    // Flags 0 makes the call synchronous: transact blocks until the service's
                    // sendRequest has returned. readException then rethrows any exception the
                    // service wrote into the reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it for
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccountAuthService asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            // A local implementation is returned as is, with no parcelling. Any other binder is
            // wrapped in a Proxy, and a null binder gives null.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface instanceof IAccountAuthService) {
                return (IAccountAuthService) iinterface;
            }
            return new Proxy(ibinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
            // Answers the framework's query for the interface name.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 1:
                data.enforceInterface(DESCRIPTOR);
                // Reads the presence flag before the bundle, matching the proxy's write order.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                sendRequest(bundle, AccountAuthResponse.AccountAuthResponseStub.asInterface(data.readStrongBinder()));
                // Tells the proxy's readException that the call completed without error.
                reply.writeNoException();
                return true;
            default:
                // Codes other than 1 get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
