package com.meizu.gamesdk.platform.retry.service;

import android.os.IBinder;

/**
 * Turns a bound service's binder into the interface the caller uses.
 */
public interface ServicePlatformFactory<T> {
    T getServicePlatform(IBinder binder);
}
