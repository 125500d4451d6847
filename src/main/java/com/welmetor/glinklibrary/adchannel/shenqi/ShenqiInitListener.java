/*
 * Maps the SQ SDK's numeric init result to the caller's ADListener and logs it. The adManager
 * argument is not stored.
 */
package com.welmetor.glinklibrary.adchannel.shenqi;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.utils.ADLog;
import com.shenqi.sdk.listener.IInitListener;

public class ShenqiInitListener implements IInitListener {

    public final ADListener listener;
    public ShenqiInitListener(ShenqiAdManager adManager, ADListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInit(int i, String s) {
        // Only code 0 counts as success; any other value, for example 1, calls Failed with the SDK
        // message.
        if (i == 0){
            listener.Success();
            ADLog.log_D("SQ init Success");
        }else{
            listener.Failed(s);
            ADLog.log_E("SQ init  failed: " + s);
        }
    }
}
