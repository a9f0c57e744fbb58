/*
 * Linear layout that, when inflated from XML, adds a Facebook Audience Network banner 50 dp high
 * as its child and starts loading it.
 */
package com.ralmevo.win.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ralmevo.win.R;

public class Baner_Small extends LinearLayout {

    public AdView adview_fb;

    public Baner_Small(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one layout inflation calls, builds the ad; views built with the
     * other constructors stay empty until faceBookBannerAdd is called.
     */
    public Baner_Small(Context context, AttributeSet attrs) {
        super(context, attrs);
        faceBookBannerAdd(context);
    }

    public Baner_Small(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void faceBookBannerAdd(Context context) {

        adview_fb = new AdView(context, context.getResources().getString(R.string.fb_banner_ads_id), AdSize.BANNER_HEIGHT_50);
        adview_fb.setVisibility(VISIBLE);
        this.addView(adview_fb);
        adview_fb.loadAd();

    }
}
