package com.welmetor.glinklibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps the ad ids the ad server hands out and maps the game's ad keys to them.
 */
public class AdHelper {
    private static final String PREFS = "glink_ad_ids";

    /**
     * Keeps each key/value of the init reply's params.
     */
    public static void handleParams(Context context, JSONObject params) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, params.optString(key));
        }
        editor.apply();
    }

    /**
     * The kept id for key, else key itself.
     */
    public static String getPosId(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, key);
    }

    public static String getAdId(Context context, String key) {
        return getPosId(context, key);
    }

    public static String resolveCodeId(Context context, String key) {
        return getPosId(context, key);
    }
}
