/*
 * Queues one event report per call. It fills a signed parameter set with the app id, channel code,
 * ad format and action, and attaches a callback that only logs the outcome. It then submits a POST
 * to the shared client's single background thread, so reports go out in call order and the caller
 * is never blocked.
 */
package com.welmetor.glinklibrary.net;

import android.content.Context;

import com.welmetor.glinklibrary.base.listener.RequestCallBack;
import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AppSettings;

/**
 * Reports an ad's load or show to the ad server.
 */
public class AdEventReporter {

    /**
     * Sent only once HttpClient has the application, like the init request; a failure is only
     * logged.
     */
    public static void report(Context context, String appId, String channelCode, ADType adType, Action action) {
        HttpClient httpClient = HttpClient.getInstance();
        // Dropped rather than queued, so a report made before this point is never sent later.
        if (httpClient.application == null) {
            return;
        }
        RequestSigner sign = new RequestSigner(context);
        sign.params.put("appId", appId);
        // The channel code is sent under the key sources.
        sign.params.put("sources", channelCode);
        sign.params.put("adType", adType.name());
        sign.params.put("action", action.name());
        HttpRequest<String> request = new CallbackRequest(new RequestCallBack() {
            @Override
            public void Success(String body) {
                ADLog.log_D("event reported: " + body);
            }

            @Override
            public void Failed(String code, String msg) {
                ADLog.log_E("event report failed code: " + code + "  msg: " + msg);
            }
        }).setParams(sign.buildSignedQuery());
        // The path is appended to whatever GLINK_API_URL holds at the moment of the call.
        request.builder.post().url(AppSettings.getInstance().getString("GLINK_API_URL") + "/v1/common/event");
        // The array is empty; RequestTask sends request.params as the body.
        httpClient.executor.execute(new RequestTask(httpClient, request, new String[0]));
    }
}
