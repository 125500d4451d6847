/*
 * Checks that RetryTransferBase starts the game centre's retry activity only when a new enough
 * game centre is installed, starts it once however often it is launched, and reports readiness
 * only after the game centre broadcasts its run action.
 */
package com.meizu.gamesdk.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryTransferBaseTest {
    private static final String GC = "com.meizu.gamecenter.service";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int ready;

    /**
     * A versionCode of 0 leaves the game centre uninstalled. Launching twice and then idling shows
     * that repeated launches collapse into one, and that nothing is reported before the broadcast.
     */
    private void launchTwiceAndBroadcast(int versionCode) {
        if (versionCode > 0) {
            PackageInfo info = new PackageInfo();
            info.packageName = GC;
            info.versionCode = versionCode;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        RetryTransferBase retry = new RetryTransferBase() {
            protected void onTransferReady() {
                ready++;
            }
        };
        retry.launchRetryTransfer(activity);
        retry.launchRetryTransfer(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ready);
        // The run broadcast's action is the package name plus ".run"; idling the main looper
        // delivers it to any registered receiver.
        activity.getApplication().sendBroadcast(new Intent(GC + ".run"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newGameCentreStartsRetryActivityOnceAndReportsRun() {
        launchTwiceAndBroadcast(4002000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(GC, "com.meizu.account.login.RetryTransferActivity"), started.getComponent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ready);
    }

    @Test
    public void absentOrOlderGameCentreStartsNothing() {
        launchTwiceAndBroadcast(0);
        // Version 4002000 starts the activity in the other test, while one below it, 4001999,
        // behaves as if no game centre were installed.
        launchTwiceAndBroadcast(4001999);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ready);
    }
}
