/*
 * Unit tests for the manager layer: reading the channel code, the European Union user callback,
 * how AdConfig.configure chooses appId, channelCode and the channel class from the product_code
 * and AD_CHANNEL_CODE settings, and how InitResponseHandler stores ad position ids. configure
 * writes both settings and then calls config.configure, so each case starts from the settings it
 * names.
 */
package com.welmetor.glinklibrary.manager;

import static com.ixdeto.glink.TestHost.setSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.welmetor.glinklibrary.adchannel.DefaultAdChannel;
import com.welmetor.glinklibrary.adchannel.adapter.ChannelAdapter;
import com.welmetor.glinklibrary.adchannel.gdt.GdtChannel;
import com.welmetor.glinklibrary.adchannel.oppo.OppoAdManager;
import com.welmetor.glinklibrary.adchannel.shenqi.ShenqiAdManager;
import com.welmetor.glinklibrary.adchannel.tt.TTAdChannel;
import com.welmetor.glinklibrary.adchannel.union.UnionChannel;
import com.welmetor.glinklibrary.adchannel.vivo.VivoAdChannel;
import com.welmetor.glinklibrary.adchannel.xiaomi.XiaomiAdChannel;
import com.welmetor.glinklibrary.utils.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GLinkADManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdConfig config = AdConfig.getInstance();

    @Test
    public void channelCodeAndEuUser() {
        setSetting("AD_CHANNEL_CODE", "4");
        assertEquals(4, new GLinkADManager().getADChannelCode());
        // The array lets the lambda write the result. It starts as true, so assertFalse only
        // passes if the callback ran and reported false.
        boolean[] eu = {true};
        new GLinkADManager().isEuropeanUnionUser(app, r -> eu[0] = r);
        assertFalse(eu[0]);
    }

    private void configure(String productCode, String adChannel, String cp, String type) {
        setSetting("product_code", productCode);
        setSetting("AD_CHANNEL_CODE", adChannel);
        config.configure(app, cp, type);
    }

    @Test
    public void configurePicksAppIdAndChannel() {
        String code32 = "0123456789abcdef0123456789abcdef";
        // A 32-character product code with channel 6 is expected to become the appId itself.
        configure(code32, "6", "cp", "0");
        assertEquals(code32, config.appId);
        // With AD_CHANNEL_CODE empty, the expected channelCode is the type argument "2", which
        // selects the Oppo singleton.
        configure(code32, "", "cp", "2");
        assertEquals("0", config.appId);
        assertEquals("2", config.channelCode);
        assertSame(OppoAdManager.getInstance(), config.channel);
        // Product code "0" is expected to make the cp argument the appId, and type "3" the
        // channelCode.
        configure("0", "0", "cp", "3");
        assertEquals("cp", config.appId);
        assertEquals("3", config.channelCode);
        // The five-character product code is expected to give appId "0" instead of the code.
        configure("short", "6", "cp", "0");
        assertEquals("0", config.appId);
        // Index i is the AD_CHANNEL_CODE that is expected to select that class, for example 6 for
        // TTAdChannel.
        Class<?>[] channels = {DefaultAdChannel.class, ShenqiAdManager.class, OppoAdManager.class, XiaomiAdChannel.class,
                VivoAdChannel.class, ChannelAdapter.class, TTAdChannel.class, GdtChannel.class, UnionChannel.class};
        for (int i = 0; i < channels.length; i++) {
            configure(code32, String.valueOf(i), "cp", "0");
            assertEquals(channels[i], config.channel.getClass());
        }
    }

    @Test
    public void initReplyKeepsParamsAndIgnoresBadBody() {
        InitResponseHandler handler = new InitResponseHandler(config, app);
        handler.Success("{\"params\":{\"video_main\":\"v-1\"}}");
        // A body that is not JSON and a body with no params must both leave the id stored from the
        // first reply.
        handler.Success("not json");
        handler.Success("{}");
        assertEquals("v-1", AdHelper.getPosId(app, "video_main"));
        // banner_main appears in no reply, so getPosId is expected to return the name it was asked
        // for.
        assertEquals("banner_main", AdHelper.getPosId(app, "banner_main"));
    }
}
