/*
 * Shared holder for the application reference and one single-thread executor, so all submitted
 * requests run one after another in submit order.
 */
package com.welmetor.glinklibrary.net;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the ad library's requests on one background thread.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();
    /**
     * Null until assigned from outside; AdEventReporter sends nothing while it is null.
     */
    public Application application;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HttpClient getInstance() {
        return instance;
    }
}
