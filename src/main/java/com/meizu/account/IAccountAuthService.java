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
    String DESCRIPTOR = "com.meizu.account.IAccountAuthService";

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
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 = bundle present, 0 = null; onTransact reads in the same order.
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(response == null ? null : response.asBinder());
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccountAuthService asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface instanceof IAccountAuthService) {
                return (IAccountAuthService) iinterface;
            }
            return new Proxy(ibinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j) throws RemoteException {
            switch (i) {
            case INTERFACE_TRANSACTION:
                parcel1.writeString(DESCRIPTOR);
                return true;
            case 1:
                parcel.enforceInterface(DESCRIPTOR);
                Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                sendRequest(bundle, AccountAuthResponse.AccountAuthResponseStub.asInterface(parcel.readStrongBinder()));
                parcel1.writeNoException();
                return true;
            default:
                return super.onTransact(i, parcel, parcel1, j);
            }
        }
    }
}
