// Stand-in (stubs/ads): the ad service is not rebuilt; this plain class lets the app run and never has an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the real call initializes the ads SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
