// Stand-in for the game-centre SDK's Application: hands the application to the framework's settings.
package com.meizu.gamesdk.offline.core;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

public class MzGameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().setContext(this);
    }
}
