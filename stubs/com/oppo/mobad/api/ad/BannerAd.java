// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.listener.IBannerAdListener;

/** A banner whose view exists from the start; loadAd fills it and reports it ready and shown. */
public class BannerAd {
    private View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        adView = new View(activity);
    }

    public View getAdView() {
        return adView;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adView == null || listener == null) return;
        listener.onAdReady();
        listener.onAdShow();
    }

    public void destroyAd() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }
}
