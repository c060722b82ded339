// Stand-in for the ad SDK, which serves no ads here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the SDK starts itself with this app id.
     */
    public static void initialize(Context context, String appId) {
    }
}
