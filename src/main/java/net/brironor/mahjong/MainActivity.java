/*
 * Sets up an SDL-hosted activity: classifies the device once in onCreate, locks the screen to
 * landscape and adds a banner ad to the SDL layout two seconds later. The static slvn fields are
 * written in onCreate and read back through the static getters. The static share method opens a
 * text-sharing chooser. The lifecycle overrides pause and resume the banner, using stop/start
 * instead of pause/resume when mHasMultiWindow is set, and onDestroy ends the whole process.
 */
package net.brironor.mahjong;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.libsdl.app.SDLActivity;

public class MainActivity extends SDLActivity {
    private AdView adView;
    /**
     * Stays -1 until onCreate stores the orientation it requested.
     */
    public static int slvnOrientation = -1;
    /**
     * Starts at 1 and becomes 0 when the diagonal is unknown, above 6 inches or fails to read; for
     * example 5.5 inches keeps 1 and 7.0 gives 0.
     */
    public static int slvnIsSmallScreen = 1;
    public static int slvnIsTV = 0;           //test if TV or Chromebook


    public static int slvnGetIsSmallScreen() {
        return slvnIsSmallScreen;
    }

    public static int slvnGetIsTV() {
        return slvnIsTV;
    }

    public static int slvnGetScreenOrientation() {
        return slvnOrientation;
    }

    /**
     * Returns 0 once the chooser is started, or -1 if any step throws. The subject is the app
     * label, and the text is a fixed phrase followed by the store page URL built from the package
     * name.
     */
    public static int slvnShareApp() {
        try {
            ApplicationInfo lApplicationInfo;

            //send share to all messaging applications
            lApplicationInfo = getContext().getApplicationInfo();
            int nAppLabel = lApplicationInfo.labelRes;
            String appPackageName = getContext().getPackageName();

            Intent lSendIntent = new Intent(Intent.ACTION_SEND);
            lSendIntent.setType("text/plain");
            lSendIntent.putExtra(Intent.EXTRA_SUBJECT, mSingleton.getString(nAppLabel));

            String sAppURL = "https://play.google.com/store/apps/details?id=" + appPackageName;
            String sHTMLTagsPlus = "Install this cool application:  ";

            lSendIntent.putExtra(Intent.EXTRA_TEXT, sHTMLTagsPlus + sAppURL);  //link
            mSingleton.startActivity(Intent.createChooser(lSendIntent, "Share link:"));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    protected String[] getLibraries() {
        return new String[] {"main" };
    }

    /**
     * adView stays null until the delayed task runs, so a pause or resume before then throws and
     * the empty catch ignores it.
     */
    protected void pauseAds() {
        try {
            adView.pause();
        } catch (Exception e) {
        }
    }

    protected void resumeAds() {
        try {
            adView.resume();
        } catch (Exception e) {
        }
    }

    /**
     * Left empty, so orientation changes sent through this hook do nothing and only the
     * orientation chosen in onCreate applies.
     */
    @Override
    public void setOrientationBis(int w, int h, boolean resizable, String hint) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window lWindow;

        super.onCreate(savedInstanceState);
        // After a failed native library load, the superclass has already handled the error, so no
        // device checks or ads are set up.
        if (mBrokenLibraries)
            return;

        try {
            double dInches = getDiagonal();
            if(dInches > 0 && dInches <= 6) {
                slvnIsSmallScreen = 1;
            } else {
                slvnIsSmallScreen = 0;
            }
        } catch (Exception e) {
            Log.d("SDL", "Issue with metrics detection");
            slvnIsSmallScreen = 0;
        }

        // TV and Chromebook get fixed landscape, other devices get sensor landscape, which can
        // flip between the two landscape sides, and any error falls back to sensor landscape.
        try {
            if (isAndroidTV() || isChromebook()) {
                Log.d("SDL", "Force landscape device");
                slvnIsTV = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                Log.d("SDL","Normal device");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } catch (Exception e) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // Reads the value back so the getter reports the constant that was actually requested.
        slvnOrientation = getRequestedOrientation();

        //add Admob banner to the layout
        Handler handler = new Handler();
        // Posted to a Handler made on the thread running onCreate, so the view is added on that
        // thread two seconds after creation.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    MobileAds.initialize(MainActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
                    adView = new AdView(MainActivity.this);
                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    adView.setAdSize(AdSize.BANNER);
                    adView.setBackgroundColor(Color.TRANSPARENT);
                    MainActivity.mLayout.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();

                    //load ads only on larger screens, and not on TV unless it is a Chromebook
                    if ((slvnIsSmallScreen == 0) && ((slvnIsTV != 1) || (isChromebook()))) {
                        adView.loadAd(adRequest);
                    }
                } catch (Exception e) {
                    Log.d("SDL", "Admob error: " + e);
                }
            }
        };
        handler.postDelayed(runnable, 2000);

        try {
            // setNavigationBarColor needs API level 21 or higher, so older versions keep their
            // default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                lWindow = getWindow();
                if (lWindow != null) {
                    lWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    lWindow.setNavigationBarColor(Color.BLACK);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        try {
            adView.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
        // Ending the process resets the static fields to their defaults on the next launch.
        System.exit(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In multi-window mode the activity can be paused while still visible, so the banner is
        // paused on stop instead.
        if(!mHasMultiWindow) {
            pauseAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!mHasMultiWindow) {
            resumeAds();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(mHasMultiWindow) {
            resumeAds();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mHasMultiWindow) {
            pauseAds();
        }
    }
}
