// Stand-in for the ad SDK, which serves no ads here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Gives an empty request; the SDK's builder also takes keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
