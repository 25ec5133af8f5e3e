// Stand-in (stubs/ads): the ad service is not rebuilt; this plain class lets the app run and never has an ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
