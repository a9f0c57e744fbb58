// Stand-in for the Facebook Audience Network SDK (stubs/): there is no ad network to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
