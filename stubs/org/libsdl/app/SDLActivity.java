// Stand-in for SDL's activity: the engine and the game's native code are not in this project.
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SDLActivity extends Activity {
    public static SDLActivity mSingleton;
    // The content view; the ad banner goes into it.
    public static ViewGroup mLayout;
    // Set by the engine when its native libraries failed to load.
    public static boolean mBrokenLibraries;
    // Set by the engine where the activity stays visible while paused, beside other windows.
    public static boolean mHasMultiWindow;

    public static Context getContext() {
        return mSingleton;
    }

    // The screen's diagonal in inches.
    public static double getDiagonal() {
        // Throws when no activity has been created, where SDL's version returns 0.
        DisplayMetrics lMetrics = mSingleton.getResources().getDisplayMetrics();
        return Math.hypot(lMetrics.widthPixels / lMetrics.xdpi, lMetrics.heightPixels / lMetrics.ydpi);
    }

    public static boolean isAndroidTV() {
        // Checks the UI mode only; SDL's version also accepts some set-top boxes by maker and
        // model.
        return (mSingleton.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isChromebook() {
        return mSingleton.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    // The native libraries that the engine loads.
    protected String[] getLibraries() {
        return new String[] {"SDL2", "main"};
    }

    // The engine's request to turn the screen to suit the game's window.
    public void setOrientationBis(int w, int h, boolean resizable, String hint) {
        // resizable and hint are ignored here; SDL's version reads the hint's orientations and
        // gives a resizable window the full sensor.
        setRequestedOrientation(w > h ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleton = this;
        // Loads no libraries and adds no surface, so mLayout stays empty until the banner is
        // added; SDL's onCreate loads them and puts its surface in the layout.
        Log.v("SDL", "Native libraries not loaded: " + String.join(", ", getLibraries()));
        mLayout = new RelativeLayout(this);
        setContentView(mLayout);
    }
}
