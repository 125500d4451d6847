/*
 * Wraps one bound-service connection. The constructor starts binding at once, the connection
 * callbacks store the binder and open a one-shot latch, and getService turns the stored binder
 * into the caller's interface through the factory. The latch is also opened when binding cannot
 * start or the service returns a null binding, so a waiting thread does not sit out the full
 * timeout. Callers on the main thread never wait, because Android delivers the connection
 * callbacks on that thread; they get null until the binder has arrived.
 */
package com.meizu.gamesdk.platform.retry.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a remote service when created; getService waits off the main thread (at most 3 s)
 * for the connection.
 */
public class RemoteServiceClient<T> {
    private static final String TAG = "RemoteServiceClient";
    private static final long TIMEOUT_MS = 3000;
    private final Context context;
    private final ServicePlatformFactory<T> factory;
    /**
     * Counted down on connect, on a null binding or on a failed bind. Extra countDowns after zero
     * do nothing, and it is never reset, so after a disconnect getService returns null without
     * waiting.
     */
    private final CountDownLatch connected = new CountDownLatch(1);
    /**
     * volatile because the callbacks write it on the main thread while getService may read it from
     * a worker thread.
     */
    private volatile IBinder binder;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android may reconnect a BIND_AUTO_CREATE binding later; onServiceConnected then
            // stores the new binder.
            binder = null;
        }

        @Override
        public void onNullBinding(ComponentName name) {
            connected.countDown();
        }
    };

    public RemoteServiceClient(Context context, ServicePlatformFactory<T> factory, String action,
            String servicePackage, String callerPackage) {
        this.context = context;
        this.factory = factory;
        Log.d(TAG, "bind " + action + " in " + servicePackage + " for " + callerPackage);
        try {
            // A SecurityException leaves bound false, so it is handled the same way as bindService
            // returning false.
            bound = context.bindService(new Intent(action).setPackage(servicePackage), connection,
                    Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.w(TAG, e);
        }
        // Opening the latch here lets getService return null at once instead of waiting 3 s for a
        // connection that cannot come.
        if (!bound) {
            connected.countDown();
        }
    }

    /** The service's interface, or null when it is not connected in time. */
    public T getService() {
        // Waits only when no binder is held and the caller is off the main thread. For example, a
        // worker calling right after construction with no connection yet waits up to 3 s, then
        // returns null if none arrived.
        if (binder == null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                connected.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the method then returns whatever
                // binder is present.
                Thread.currentThread().interrupt();
            }
        }
        // Read once into a local, so a disconnect between the null check and the factory call
        // cannot pass null to the factory.
        IBinder b = binder;
        return b == null ? null : factory.getServicePlatform(b);
    }

    public void unbindService() {
        // Clearing bound first makes any later call a no-op.
        if (bound) {
            bound = false;
            binder = null;
            context.unbindService(connection);
        }
    }
}
