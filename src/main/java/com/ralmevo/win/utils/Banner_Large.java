/*
 * Linear layout that, when inflated from XML, adds a 250 dp high rectangle banner from Facebook
 * Audience Network as its child and loads it, using the same placement id string as the 50 dp
 * banner view.
 */
package com.ralmevo.win.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ralmevo.win.R;

public class Banner_Large extends LinearLayout {

    public AdView adview_fb;

    public Banner_Large(Context context) {
        super(context);
    }

    /**
     * Only this constructor triggers faceBookBannerAdd; the other three leave the layout empty.
     */
    public Banner_Large(Context context, AttributeSet attrs) {
        super(context, attrs);
        faceBookBannerAdd(context);
    }

    public Banner_Large(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Banner_Large(Context context, AttributeSet attrs, int defStyle, int defStyle1) {
        super(context, attrs, defStyle, defStyle1);
    }

    public void faceBookBannerAdd(Context context) {

        adview_fb = new AdView(context, context.getResources().getString(R.string.fb_banner_ads_id), AdSize.RECTANGLE_HEIGHT_250);
        adview_fb.setVisibility(VISIBLE);
        this.addView(adview_fb);
        adview_fb.loadAd();
    }
}
