/*
 * Application subclass that stores itself in a static field on creation and runs GLink
 * application-level setup, exposing that instance to GLinkActivity.InitApplication through
 * getMyApplication.
 */
package com.ixdeto.glink;

import android.content.Context;

import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.qk.game.GameApplication;

public class LumoApplication extends GameApplication {
    private static LumoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 相关配置初始化
        GLinkADManager.setDebug(false);//如果是debug模式，如果上线请关闭。
        GLinkADManager.initApplication(this, "YOUR_GLINK_PRODUCT_CODE");

    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getMyApplication() {
        return instance;
    }
}
