/*
 * Ad formats; name() is sent as adType in event reports.
 */
package com.welmetor.glinklibrary.entity;

public enum ADType {
    BANNER, INTERSTITIAL, VIDEO, SPLASH
}
