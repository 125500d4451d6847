/*
 * Passes the SDK init result to the caller's ADListener: Success on success, and Failed with the
 * SDK message plus an error log on failure. The adManager argument is not stored.
 */
package com.welmetor.glinklibrary.adchannel.oppo;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.utils.ADLog;
import com.oppo.mobad.api.listener.IInitListener;

public class OppoInitListener implements IInitListener{

    public final ADListener listener;
    public OppoInitListener(OppoAdManager adManager, ADListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.Success();
    }

    @Override
    public void onFailed(String s) {
        // The SDK's failure message reaches the caller unchanged.
        listener.Failed(s);
        ADLog.log_E("Oppo init failed: " + s);
    }
}
