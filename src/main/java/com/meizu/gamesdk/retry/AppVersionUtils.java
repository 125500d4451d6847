package com.meizu.gamesdk.retry;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of an installed package.
 */
public class AppVersionUtils {
    /** The installed version code of packageName, or -1 when it is not installed. */
    public static int getVersionCode(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
