// Stand-in for the ad SDK, which serves no ads here: the banner keeps whether it is loaded and paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public boolean loaded;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped here; the SDK needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Only marks the banner loaded; the SDK fetches an ad over the network and reports to its
     * listener later.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
    }
}
