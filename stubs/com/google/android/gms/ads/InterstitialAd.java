// Stand-in for the Google Mobile Ads SDK's interstitial (stubs/): no ad server is reachable, so no
// ad ever loads and isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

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
        return false;
    }

    /** Nothing loaded, so nothing shows; the listener hears no callback. */
    public void show() {
    }
}
