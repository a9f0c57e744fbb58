/*
 * Loads a Facebook Audience Network interstitial and shows it as soon as it finishes loading. One
 * ad object is kept in a static field shared by every caller, and the load callback reads that
 * field rather than its own ad argument. The instance is made directly with new and handed out by
 * getInstance; it holds only the load methods, while the calling activity supplies the context and
 * placement id.
 */
package com.ralmevo.win.utils;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralmevo.win.R;

public class Intrestrial_Ad extends Activity {

    public static InterstitialAd Interstitial_fb;

    private static Intrestrial_Ad instance = new Intrestrial_Ad();

    public static Intrestrial_Ad getInstance() {
        return instance;
    }

    public void loadIntertitialAds(Activity activity){
        loadFacebookInterstitial(activity);
    }

    public void loadFacebookInterstitial(Activity activity) {

        // Each call destroys the earlier ad and builds a fresh one.
        if (Interstitial_fb != null) {
            Interstitial_fb.destroy();
        }
        Interstitial_fb = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_interstial_ads_id));

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show only an ad that is loaded and still valid; any exception from show is
                // caught and dropped, so a failed display does not reach the caller.
                if (Interstitial_fb != null && Interstitial_fb.isAdLoaded() && !Interstitial_fb.isAdInvalidated()) {
                    try{
                        Interstitial_fb.show();
                    }catch (Throwable t){

                    }
                }
                Log.d("Adloaded====", "true");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        Interstitial_fb.loadAd(Interstitial_fb.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
