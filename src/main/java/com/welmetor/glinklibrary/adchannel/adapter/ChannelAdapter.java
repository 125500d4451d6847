/*
 * Reuses the no-network default channel unchanged through one eagerly created shared instance, so
 * every load through it fails the same way.
 */
package com.welmetor.glinklibrary.adchannel.adapter;

import com.welmetor.glinklibrary.adchannel.DefaultAdChannel;

/**
 * Channel code 5.
 */
public class ChannelAdapter extends DefaultAdChannel {
    private static final ChannelAdapter instance = new ChannelAdapter();

    public static ChannelAdapter getInstance() {
        return instance;
    }
}
