// Stand-in (stubs/ads): the ad service is not rebuilt; this plain class lets the app run and never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays empty, and so takes no room. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing, unlike the real AdView, which requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
