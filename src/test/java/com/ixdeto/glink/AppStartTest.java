/*
 * Boots the app under Robolectric from its manifest and checks the start-up wiring: the
 * application class, the ad channel chosen from the settings, and the activity handed to
 * UnityPlayer.
 */
package com.ixdeto.glink;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qk.game.MainActivity;
import com.unity3d.player.UnityPlayer;
import com.welmetor.glinklibrary.adchannel.tt.TTAdChannel;
import com.welmetor.glinklibrary.manager.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheManifestChannelAndOpensMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LumoApplication);
        // setup() drives the activity through create, start and resume, so start-up code in those
        // callbacks has run before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AD_CHANNEL_CODE is 6 in the manifest
        assertSame(TTAdChannel.getInstance(), AdConfig.getInstance().channel);
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
