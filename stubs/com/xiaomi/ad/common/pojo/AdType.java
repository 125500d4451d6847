// Stand-in for the Xiaomi ad network SDK's ad types (com.xiaomi.ad.common.pojo.AdType).
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_SPLASH, AD_BANNER, AD_INTERSTITIAL, AD_PLASTER_VIDEO
}
