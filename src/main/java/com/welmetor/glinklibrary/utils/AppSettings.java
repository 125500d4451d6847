/*
 * Looks up values in the application's manifest meta-data through a single process-wide instance.
 * setApplication must run before getString, because getString uses the stored Application without
 * a null check. Every lookup queries the PackageManager again, so values changed at run time are
 * seen at once.
 */
package com.welmetor.glinklibrary.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private Application application;

    public static AppSettings getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * The value as a String, or null when absent. Read afresh on every call.
     */
    public String getString(String key) {
        try {
            Bundle metaData = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf turns non-string meta-data into text, so a manifest number stored as
            // an Integer 6 comes back as "6".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            ADLog.log_E("AppSettings " + e);
            return null;
        }
    }
}
