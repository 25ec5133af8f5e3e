// Stand-in (stubs/ads): the ad service is not rebuilt; this plain class lets the app run and never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so it is never shown and its listener is never called. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        // Always false here; the real one becomes true once an ad loads.
        return false;
    }

    public void show() {
    }
}
