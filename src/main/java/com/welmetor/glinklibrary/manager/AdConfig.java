/*
 * Process-wide configuration singleton that turns app settings into the appId, channelCode and ad
 * channel used by the rest of the SDK. configure reads product_code and AD_CHANNEL_CODE from
 * AppSettings and derives appId and channelCode. It then maps the numeric channel code to a
 * channel singleton, registers the application with HttpClient and calls the channel's
 * initApplication. GLinkADManager.init and AdChannel's reporting methods read these fields
 * afterwards, so configure has to run first.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Application;

import android.content.Context;

import com.welmetor.glinklibrary.adchannel.DefaultAdChannel;
import com.welmetor.glinklibrary.adchannel.adapter.ChannelAdapter;
import com.welmetor.glinklibrary.adchannel.union.UnionChannel;
import com.welmetor.glinklibrary.adchannel.gdt.GdtChannel;
import com.welmetor.glinklibrary.adchannel.tt.TTAdChannel;
import com.welmetor.glinklibrary.adchannel.vivo.VivoAdChannel;
import com.welmetor.glinklibrary.adchannel.xiaomi.XiaomiAdChannel;
import com.welmetor.glinklibrary.adchannel.oppo.OppoAdManager;
import com.welmetor.glinklibrary.adchannel.shenqi.ShenqiAdManager;
import com.welmetor.glinklibrary.net.HttpClient;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AppSettings;

public class AdConfig {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static AdConfig instance;
    public String appId;
    public String channelCode = "";
    public AdChannel channel;
    public Context context;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * appId rule: a 32-character product_code is used only when AD_CHANNEL_CODE is non-empty. A
     * product_code of "0" falls back to cpappid, and anything else, including null, gives "0".
     * Any exception, such as a null AD_CHANNEL_CODE, sets appId to "0" and channelCode to type.
     */
    public void configure(Application application, String cpappid, String type) {
        ADLog.log_D("initApplication");
        try {
            String xmlappId = AppSettings.getInstance().getString("product_code");
            String adChannelCode = AppSettings.getInstance().getString("AD_CHANNEL_CODE");
            ADLog.log_D("GlinkAPPId   cpappid: " + cpappid + "   xmlappId" + xmlappId);
            if (!"0".equals(xmlappId) && null != xmlappId && xmlappId.length() == 32 && !adChannelCode.isEmpty()) {
                this.appId = xmlappId;
            } else if ("0".equals(xmlappId) && cpappid != null) {
                this.appId = cpappid;
            } else {
                ADLog.log_E("GlinkAPPId erro");
                this.appId = "0";
            }
            // AD_CHANNEL_CODE wins unless it is empty or "0". For example, "6" gives channelCode
            // "6" and TTAdChannel below, while "0" falls back to type, which GLinkADManager passes
            // as "0".
            if (!adChannelCode.isEmpty() && !adChannelCode.equals("0")) {
                channelCode = adChannelCode;
            } else {
                channelCode = type;
            }

        } catch (Exception e) {
            appId = "0";
            channelCode = type;
            String msg = "GlinkAPPId Exception： " + e.toString();
            ADLog.log_E(msg);
        }
        //默认渠道
        if (DefaultAdChannel.instance == null) {
            DefaultAdChannel.instance = new DefaultAdChannel();
        }
        channel = DefaultAdChannel.instance;
        // Parsed outside the try. A non-numeric channelCode, such as a non-numeric type after a
        // fallback, throws NumberFormatException out of configure, and HttpClient is then never
        // given the application.
        int code = Integer.valueOf(channelCode);
        ADLog.log_D("getAdManager ADChannelCode: " + code);
        switch (code) {
            case 0://默认
                if (DefaultAdChannel.instance == null) {
                    DefaultAdChannel.instance = new DefaultAdChannel();
                }
                channel = DefaultAdChannel.instance;
                break;
            case 1:
                // Case 1 is the only channel built with the application.
                channel = ShenqiAdManager.getInstance(application);
                break;
            case 2:
                channel = OppoAdManager.getInstance();
                break;
            case 3:
                channel = XiaomiAdChannel.getInstance();
                break;
            case 4:
                channel = VivoAdChannel.getInstance();
                break;
            case 5:
                channel = ChannelAdapter.getInstance();
                break;
            case 6:
                channel = TTAdChannel.getInstance();
                break;
            case 7:
                channel = GdtChannel.getInstance();
                break;
            case 8:
                channel = UnionChannel.getInstance();
                break;
            default:
                break;
        }
        // GLinkADManager.init sends its request only when this is non-null.
        HttpClient.getInstance().application = application;
        channel.initApplication(application); //初始化渠道广告
    }

}
