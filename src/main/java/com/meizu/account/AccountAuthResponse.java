/*
 * Binder IPC contract for account-auth callbacks: onSuccess, onFailure and onComplete. The
 * receiving side subclasses the nested stub, whose onTransact unpacks each incoming parcel by
 * transaction code and calls the matching method. asInterface gives a caller either the local
 * object, when it lives in the same process, or a proxy that packs the arguments into a parcel and
 * sends them over the remote binder. Proxy and stub must agree on the descriptor string, on codes
 * 1, 2 and 3, and on the field order inside each parcel.
 */
package com.meizu.account;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAuthResponse extends IInterface
{
    void onFailure(int code, String message) throws RemoteException;

    void onSuccess(Bundle bundle) throws RemoteException;

    void onComplete(Bundle bundle) throws RemoteException;
    /**
     * Subclasses implement the three callbacks, and transactions arriving on this binder are
     * dispatched to them by onTransact.
     */
    public static abstract class AccountAuthResponseStub extends Binder
        implements com.meizu.account.AccountAuthResponse
    {
        /**
         * Caller-side proxy that turns each interface call into a synchronous transact on the
         * remote binder.
         */
        static final class AccountAuthResponseProxy
            implements com.meizu.account.AccountAuthResponse
        {

            public final IBinder asBinder()
            {
                return remote;
            }

            public final void onSuccess(Bundle bundle)
                throws RemoteException
            {
                // A leading int tells whether a bundle follows: 1 is followed by the bundle's
                // contents and 0 stands for null, matching the readInt check in case 1 of
                // onTransact.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meizu.account.IAccountAuthResponse");
                    if(bundle != null)
                    {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking two-way call; readException rethrows any
                    // exception the remote side wrote into the reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    // Both parcels are returned to the pool even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void onFailure(int code, String message)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meizu.account.IAccountAuthResponse");
                    // The code is written before the message, the same order in which case 2 reads
                    // them.
                    data.writeInt(code);
                    data.writeString(message);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void onComplete(Bundle bundle)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.meizu.account.IAccountAuthResponse");
                    if(bundle != null)
                    {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else
                    {
                        data.writeInt(0);
                    }
                    // Code 3 selects onComplete in onTransact; the bundle is encoded exactly as
                    // for onSuccess.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            private IBinder remote;

            AccountAuthResponseProxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }


        public static com.meizu.account.AccountAuthResponse asInterface(IBinder ibinder)
        {
            com.meizu.account.AccountAuthResponse result;
            // A null binder yields null rather than a proxy.
            if(ibinder == null)
            {
                result = null;
            } else
            {
                IInterface iinterface = ibinder.queryLocalInterface("com.meizu.account.IAccountAuthResponse");
                // A local object means caller and stub share a process, so calls skip parceling
                // entirely.
                if(iinterface != null && (iinterface instanceof com.meizu.account.AccountAuthResponse))
                {
                    result = (com.meizu.account.AccountAuthResponse)iinterface;
                } else
                {
                    result = new AccountAuthResponseProxy(ibinder);
                }
            }
            return result;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            boolean result = true;
            switch(code)
            {
            default:
                // Unknown codes fall through to Binder's default handling, and its result is
                // returned.
                result = super.onTransact(code, data, reply, flags);
                break;

            // Replies with the descriptor so callers can check the interface.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.meizu.account.IAccountAuthResponse");
                break;

            case 1:
                // enforceInterface checks the token written by the proxy and throws when it does
                // not match the descriptor.
                data.enforceInterface("com.meizu.account.IAccountAuthResponse");
                Bundle bundle;
                if(data.readInt() != 0)
                {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else
                {
                    bundle = null;
                }
                onSuccess(bundle);
                // Marks the reply as exception-free, so the proxy's readException returns
                // normally.
                reply.writeNoException();
                break;

            case 2:
                data.enforceInterface("com.meizu.account.IAccountAuthResponse");
                onFailure(data.readInt(), data.readString());
                reply.writeNoException();
                break;

            case 3:
                data.enforceInterface("com.meizu.account.IAccountAuthResponse");
                Bundle bundle1;
                if(data.readInt() != 0)
                {
                    bundle1 = Bundle.CREATOR.createFromParcel(data);
                } else
                {
                    bundle1 = null;
                }
                onComplete(bundle1);
                reply.writeNoException();
                break;
            }
            return result;
        }

        public AccountAuthResponseStub()
        {
            // Registers this object under the descriptor, so that asInterface finds it through
            // queryLocalInterface for in-process callers.
            attachInterface(this, "com.meizu.account.IAccountAuthResponse");
        }
    }

}
