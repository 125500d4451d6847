/*
 * Static entry points for the host app. initApplication registers the application with AppSettings
 * and runs AdConfig.configure. init then stores the context, initializes the selected channel and
 * posts a signed request to GLINK_API_URL plus /v1/common/init2, whose answer goes to
 * InitResponseHandler. The lifecycle methods forward to AdConfig's channel, so initApplication has
 * to come first.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.IsEuUserCallback;
import com.welmetor.glinklibrary.constant.AdConstants;
import com.welmetor.glinklibrary.net.CallbackRequest;
import com.welmetor.glinklibrary.net.HttpClient;
import com.welmetor.glinklibrary.net.HttpRequest;
import com.welmetor.glinklibrary.net.RequestSigner;
import com.welmetor.glinklibrary.net.RequestTask;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AppSettings;
import com.welmetor.glinklibrary.utils.DeviceUtils;

public class GLinkADManager {

    public static void initApplication(final Application application, String cpappid) {
        // AppSettings gets the application first because configure reads product_code and
        // AD_CHANNEL_CODE from it.
        AppSettings.getInstance().setApplication(application);
        // Passing "0" as type makes an empty or "0" AD_CHANNEL_CODE fall back to code 0, the
        // default channel.
        AdConfig.getInstance().configure(application, cpappid, "0");
        ADLog.log_D("IsDebug: " + AdConstants.isDebug);
    }

    @Deprecated
    public static void init(Context context, String cpappid) {

    }

    public static void init(Context context, final ADListener adListener) {
        AdConfig adConfig = AdConfig.getInstance();
        adConfig.context = context;
        // channel is null until configure has run, so calling init before initApplication throws
        // NullPointerException here.
        adConfig.channel.initChannel(context, adListener); //初始化渠道广告

        String appid = adConfig.appId;
        String type = adConfig.channelCode;
        final HttpRequest<String> request = new CallbackRequest(new InitResponseHandler(adConfig, context));

        RequestSigner sign = new RequestSigner(context);
        sign.params.put("appId", appid);

        // This channelCode comes from DeviceUtils, while sources carries AdConfig.channelCode.
        String channelCode = DeviceUtils.getChannelCode(context);

        sign.params.put("channelCode", channelCode);
        sign.params.put("sources", type);
        String imei = DeviceUtils.getImei(context);
        sign.params.put("imei", imei);
        sign.params.put("platform", "1");
        String id = AdConstants.oaid.isEmpty() ? "0" : AdConstants.oaid; // OAID
        sign.params.put("oaid", id);
        // Signing has to follow every params.put, since the common params and the sign are
        // computed from the map at this point.
        String query = sign.buildSignedQuery();
        request.setParams(query);
        request.builder.post();
        String url = AppSettings.getInstance().getString("GLINK_API_URL") + "/v1/common/init2";
        request.builder.url(url);
        HttpClient httpClient = HttpClient.getInstance();
        String[] taskParams = new String[0];
        // Requests are only sent once the application has been registered
        if (httpClient.application != null) {
            // Without a registered application the request is dropped and InitResponseHandler is
            // never called.
            httpClient.executor.execute(new RequestTask(httpClient, request, taskParams));
        }

    }

    public static void onDestory(Activity activity) {
        AdConfig.getInstance().channel.onDestroy(activity);
    }

    public static void onPause(Activity activity) {
        AdConfig.getInstance().channel.onPause(activity);

    }

    public static void onResume(Activity activity) {
        AdConfig.getInstance().channel.onResume(activity);
    }

    public static void setDebug(boolean isDebug) {
        AdConstants.isDebug = isDebug;
    }

    public int getADChannelCode() {
        String adChannelCode = AppSettings.getInstance().getString("AD_CHANNEL_CODE");
        // Parses the raw setting rather than AdConfig.channelCode, so an empty value throws
        // NumberFormatException instead of falling back.
        return Integer.valueOf(adChannelCode);
    }

    public void isEuropeanUnionUser(Context context, IsEuUserCallback callback) { //判断是否欧盟用户sdk暂不提供此方法
        callback.result(false);
    }

}
