/*
 * Static device helpers: a manifest channel code read through AppSettings, the telephony device id
 * guarded by the phone-state permission, and a lower-case hex MD5 digest. The device-id and hash
 * helpers log failures through ADLog and return an empty string instead of throwing.
 */
package com.welmetor.glinklibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class DeviceUtils {

    public static String getChannelCode(Context context) {
        // Returns null when CHANNEL_CODE is absent, and relies on AppSettings.setApplication
        // having run first.
        return AppSettings.getInstance().getString("CHANNEL_CODE");
    }

    /**
     * The telephony device id where READ_PHONE_STATE is granted, else "".
     */
    public static String getImei(Context context) {
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception e) {
            ADLog.log_E("getImei " + e);
        }
        return "";
    }

    /**
     * Lower-case hex MD5 of the text.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives a value from 0 to 255 written as two digits, so the 16 MD5 bytes
                // always yield 32 characters; a byte of 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            ADLog.log_E("hash " + e);
            return "";
        }
    }
}
