/*
 * Builds the signed query string sent with SDK requests. Callers fill params, then
 * buildSignedQuery optionally merges common fields (version strings and an MD5 device id) and
 * joins every pair as key=value&. It then appends sign, computed by DeviceUtils.hash over the
 * key-sorted pairs followed by secretKey. The device id hashes build fields, telephony ids, the
 * android id and the serial number, with "null" standing for any missing value.
 */
package com.welmetor.glinklibrary.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.DeviceUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

public class RequestSigner {

    /**
     * When false, no common params are added, but a sign is still appended.
     */
    public boolean signEnabled = true;
    public String secretKey = "YOUR_SIGN_SECRET";
    /**
     * Filled by the caller and extended in place by buildSignedQuery; common params overwrite
     * caller keys of the same name.
     */
    public HashMap<String, Object> params = new HashMap<>();
    public Context context;

    public RequestSigner(Context context) {
        this.context = context;
    }

    /**
     * Recomputed on every call, including the device id hash.
     */
    private static HashMap<String, Object> getCommonParams(Context context) {
        HashMap<String, Object> ret = new HashMap<>();
        ret.put("sdkVersion", "1");
        ret.put("appVersion", "1");
        String deviceUniqueId = getDeviceUniqueId(context);
        ret.put("deviceId", deviceUniqueId);

        return ret;
    }

    // MD5 over build info, telephony ids, android id and serial number
    private static String getDeviceUniqueId(Context context) {
        MessageDigest digest;
        String buildInfo;
        String deviceId;
        String simSerialNumber;
        String subscriberId;
        String androidId;
        String serialNo;
        try {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
            buildInfo = "" + Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.ID
                    + Build.MANUFACTURER;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = "";
            simSerialNumber = "";
            subscriberId = "";
            // Telephony ids are read only below API 23 or when READ_PHONE_STATE is granted.
            // Otherwise they stay "" and hash as "null".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
                simSerialNumber = telephonyManager.getSimSerialNumber();
                subscriberId = telephonyManager.getSubscriberId();
            }
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Known shared android_id value, replaced by a random one
            if ("9774d56d682e549c".equals(androidId)) {
                Random random = new Random();
                androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt())
                        + Integer.toHexString(random.nextInt());
            }
            // Stays null if the reflective read below fails, and then hashes as "null".
            serialNo = null;
        } catch (Exception e) {
            ADLog.log_E("getDeviceUniqueId  Exception " + e.toString());
            return "";
        }
        try {
            // Reads ro.serialno through the hidden SystemProperties.get, with "unknown" as the
            // default; any failure is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            serialNo = (String) systemProperties.getMethod("get", String.class, String.class)
                    .invoke(systemProperties, "ro.serialno", "unknown");
        } catch (Exception ignored) {
        }
        try {
            // Each missing id becomes the literal "null", so the source string keeps a fixed
            // layout when values are absent.
            String source = buildInfo + (TextUtils.isEmpty(deviceId) ? "null" : deviceId)
                    + (TextUtils.isEmpty(simSerialNumber) ? "null" : simSerialNumber)
                    + (TextUtils.isEmpty(subscriberId) ? "null" : subscriberId)
                    + (TextUtils.isEmpty(androidId) ? "null" : androidId)
                    + (TextUtils.isEmpty(serialNo) ? "null" : serialNo);
            digest.update(source.getBytes(), 0, source.length());
            byte[] digestBytes = digest.digest();
            String hex = new String();
            // Each byte is masked to 0..255 and padded to two hex digits, so 10 gives "0a". The
            // 16-byte MD5 therefore yields 32 characters, upper-cased on return.
            for (int i = 0; i < digestBytes.length; i++) {
                int value = 0xff & digestBytes[i];
                if (value <= 15) {
                    hex = hex + "0";
                }
                hex = hex + Integer.toHexString(value);
            }
            return hex.toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            ADLog.log_E("getDeviceUniqueId  Exception " + e.toString());
            return "";
        }
    }

    /**
     * Every pair ends in &, which lets buildSignedQuery append sign= directly; for example, {a=1}
     * gives "a=1&". HashMap order is unspecified, so the query order may differ from the signed
     * order.
     */
    private static String joinParams(HashMap<String, Object> params) {
        StringBuffer result = new StringBuffer();
        try {
            for (String key : params.keySet()) {
                result.append(key).append("=").append(params.get(key))
                        .append("&");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    public final String buildSignedQuery() {
        if (signEnabled) {
            params.putAll(getCommonParams(context));
        }
        String query = joinParams(params);
        String sign = sign(params, secretKey);
        query += "sign=" + sign;

        return query;
    }

    private static String sign(HashMap<String, Object> params, String secretKey) {
        // With no params the sign is null and the query ends in sign=null. This happens only when
        // signEnabled is false and the caller added nothing.
        if (params == null || params.size() == 0) {
            return null;
        }

        // Sorting by key makes the signature independent of HashMap order: {b=2, a=1} signs
        // "a=1&b=2&" followed by secretKey.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.putAll(params);

        StringBuffer sb = new StringBuffer();
        for (String key : treeMap.keySet()) {
            sb.append(key).append("=").append(treeMap.get(key)).append("&");
        }
        sb.append(secretKey);
        String source = sb.toString();
        return DeviceUtils.hash(source);
    }
}
