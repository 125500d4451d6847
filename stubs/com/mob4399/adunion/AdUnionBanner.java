// Stand-in for the 4399 ad union SDK (com.mob4399.adunion): serves one test ad to the project's listener.
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        listener.onBannerLoaded(new View(activity));
    }
}
