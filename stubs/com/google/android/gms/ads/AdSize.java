// Stand-in for the ad SDK, which serves no ads here.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * No size here; the SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
