package com.welmetor.glinklibrary.utils;

public class AppConfig2 {
    private static final AppConfig2 instance = new AppConfig2();

    public static AppConfig2 getInstance() {
        return instance;
    }

    public String getValue(String key) {
        return AppSettings.getInstance().getString(key);
    }
}
