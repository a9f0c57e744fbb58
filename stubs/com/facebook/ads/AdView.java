// Stand-in for the Facebook Audience Network SDK's banner (stubs/): no ad server is reachable, so
// it loads nothing and shows an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
