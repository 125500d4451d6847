package com.ixdeto.glink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.welmetor.glinklibrary.net.HttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

/**
 * What the tests share: the app's settings, waiting for the app's threads, and what Unity received.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Sets one manifest meta-data value of the running app. */
    public static void setSetting(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
    }

    /** Starts the ad server stand-in and points GLINK_API_URL at it. */
    public static AdServer startAdServer() throws Exception {
        AdServer server = new AdServer();
        setSetting("GLINK_API_URL", server.url());
        return server;
    }

    /**
     * Runs the main looper and waits until the app's own threads (GLinkActivity starts unnamed ones)
     * and the request thread are done and the log is quiet.
     */
    public static void settle() throws Exception {
        int quiet = 0;
        int seen = -1;
        for (int round = 0; quiet < 3 && round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            HttpClient.getInstance().executor.submit(() -> { }).get();
            Thread.sleep(20);
            int now = ShadowLog.getLogs().size();
            quiet = now == seen && !appThreadsRunning() ? quiet + 1 : 0;
            seen = now;
        }
    }

    private static boolean appThreadsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().matches("Thread-\\d+")) {
                return true;
            }
        }
        return false;
    }

    /** The messages Unity received, as "object.method(message)". */
    public static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.type == Log.INFO) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
