// Stand-in for the sign-in/payment framework's error collector: logs the reported error.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    public static void reportError(Throwable t, ExNode node) {
        Log.e("QuickSDK", "error at " + node, t);
    }
}
