/*
 * Passes the ad SDK's init result to an ADListener after logging it, forwarding the failure
 * message unchanged. The channel argument is accepted but never stored.
 */
package com.welmetor.glinklibrary.adchannel.union;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.utils.ADLog;
import com.mob4399.adunion.listener.OnAuInitListener;

public class InitListener implements OnAuInitListener {

    public final ADListener listener;

    public InitListener(UnionChannel adChannel, ADListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSucceed() {
        ADLog.log_D("4399 init Success");
        listener.Success();
    }

    @Override
    public void onFailed(String msg) {
        ADLog.log_E("4399 init Failed: " + msg);
        listener.Failed(msg);
    }
}
