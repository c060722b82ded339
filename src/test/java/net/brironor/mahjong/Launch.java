package net.brironor.mahjong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start: does the host's part on the device that -Dqualifiers names, then prints what the
// native game's calls answer.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    // Starts the manifest's launcher activity, as Android does.
    static ActivityController<? extends Activity> start(String qualifiers) throws Exception {
        RuntimeEnvironment.setQualifiers(qualifiers);
        Context lContext = RuntimeEnvironment.getApplication();
        Intent lIntent = lContext.getPackageManager().getLaunchIntentForPackage(lContext.getPackageName());
        Class<?> lClass = Class.forName(lIntent.getComponent().getClassName());
        return Robolectric.buildActivity(lClass.asSubclass(Activity.class), lIntent).setup();
    }

    // Runs the main looper on by nMillis, then gives the banner if it was added.
    static AdView banner(long nMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nMillis));
        return (AdView) MainActivity.mLayout.getChildAt(0);
    }

    @Test
    public void launch() throws Exception {
        Activity lActivity = start(System.getProperty("qualifiers", "")).get();
        AdView lBanner = banner(2000);
        System.out.println("small screen " + MainActivity.slvnGetIsSmallScreen() + ", TV " + MainActivity.slvnGetIsTV()
                + ", orientation " + MainActivity.slvnGetScreenOrientation()
                + " (requested " + lActivity.getRequestedOrientation() + "), navigation bar "
                + Integer.toHexString(lActivity.getWindow().getNavigationBarColor())
                + ", banner " + (lBanner == null ? "none" : lBanner.loaded ? "loaded" : "not loaded")
                + ", share " + MainActivity.slvnShareApp());
        Intent lSend = shadowOf(lActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        System.out.println(lSend.getStringExtra(Intent.EXTRA_SUBJECT) + ": " + lSend.getStringExtra(Intent.EXTRA_TEXT));
    }
}
