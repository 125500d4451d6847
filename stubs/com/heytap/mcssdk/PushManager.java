// Stand-in for the push service SDK: support comes from the device stand-in (default none); register answers an id.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private static boolean supported;

    /** What the device offers: whether its push service is there. */
    public static void setSupportPush(boolean value) {
        supported = value;
    }

    public static boolean isSupportPush(Context context) {
        return supported;
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (!supported) {
            callback.onRegister(-1, "push not supported");
            return;
        }
        String id = UUID.nameUUIDFromBytes((appKey + "/" + context.getPackageName()).getBytes()).toString();
        callback.onRegister(0, id);
    }
}
