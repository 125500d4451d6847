package com.welmetor.glinklibrary.adchannel.xiaomi;

import android.widget.FrameLayout;

public class XiaomiPlayTask implements Runnable {
    public final XiaomiAdChannel channel;
    public final FrameLayout layout;

    public XiaomiPlayTask(XiaomiAdChannel channel, FrameLayout layout) {
        this.channel = channel;
        this.layout = layout;
    }

    /**
     * Shows and then plays the video on whatever thread runs this task. Any exception is reported
     * to the reward video listener as a failure.
     */
    @Override
    public void run() {
        try {
            channel.videoWorker.show(layout);
            channel.videoWorker.play();
        } catch (Exception e) {
            channel.rewardVideoCallBack.onFail("", e.toString());
        }
    }
}
