/*
 * Callback for the init request. A successful body is parsed as JSON, and its params object is
 * handed with the stored context to AdHelper.handleParams; failures and parse errors are only
 * logged.
 */
package com.welmetor.glinklibrary.manager;

import android.content.Context;

import com.welmetor.glinklibrary.base.listener.RequestCallBack;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AdHelper;

import org.json.JSONObject;

public class InitResponseHandler implements RequestCallBack {
    public final AdConfig config;
    public final Context context;

    public InitResponseHandler(AdConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    public void Failed(String code, String msg) {
        ADLog.log_E("code: " + code + "  msg: " + msg);
    }

    public void Success(String body) {

        try {
            JSONObject mainObject = new JSONObject(body);

            // getJSONObject throws when params is missing or is not an object, and that case ends
            // in the catch below.
            JSONObject object = mainObject.getJSONObject("params");
            if (object != null) {
                ADLog.log_D("params:" + object.toString());
                AdHelper.handleParams(context, object);
            }
        } catch (Exception e) {
            String msg = "DisptchManager init failed Exception: " + e.toString();
            ADLog.log_E(msg);
        }

    }
}
