/*
 * Writes the ad library's log lines under one tag. Debug lines depend on a global flag, while
 * error lines are always written.
 */
package com.welmetor.glinklibrary.utils;

import android.util.Log;

import com.welmetor.glinklibrary.constant.AdConstants;

public class ADLog {
    public static final String TAG = "GLinkAD";

    /**
     * Logged only in debug mode.
     */
    public static void log_D(String msg) {
        // The flag is read on every call, so changing it takes effect for the next line.
        if (AdConstants.isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
