// Stand-in (stubs/ads): the ad service is not rebuilt; this plain class lets the app run and never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
