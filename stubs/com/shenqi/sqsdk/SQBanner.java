// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sqsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.BannerListener;

/** Built, the banner puts its view into the container and reports it shown. */
public class SQBanner {
    private View adView;

    public SQBanner(Context context, String posId, ViewGroup container, BannerListener listener) {
        adView = new View(context);
        container.addView(adView);
        listener.onAdShow();
    }

    public void onDestory() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
