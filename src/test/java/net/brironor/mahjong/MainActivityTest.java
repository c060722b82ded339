/*
 * Robolectric tests of MainActivity: start builds it with resource qualifiers, banner runs the
 * main looper and looks for the banner in mLayout, and the tests check the statics the game reads,
 * the orientation, sharing and the banner's pauses. Those statics outlive an activity, so
 * resetFlags runs before each test and before each launch within one test.
 */
package net.brironor.mahjong;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the values that a launch whose setup is skipped leaves unchanged, as
     * brokenLibrariesSkipTheSetup checks.
     */
    @Before
    public void resetFlags() {
        // On a device the process exit in onDestroy gives each launch fresh statics.
        MainActivity.slvnOrientation = -1;
        MainActivity.slvnIsSmallScreen = 1;
        MainActivity.slvnIsTV = 0;
        MainActivity.mBrokenLibraries = false;
        MainActivity.mHasMultiWindow = false;
    }

    /**
     * Qualifiers are set before the build so the activity gets them; the controller is returned
     * for later lifecycle steps.
     */
    static ActivityController<MainActivity> start(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Runs the main looper on, then gives the banner if it was added.
    static AdView banner(long nMillis) {
        // Looper time adds up across calls, so banner(1900) then banner(100) reach the 2000 ms
        // point; an empty layout gives null from getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nMillis));
        return (AdView) MainActivity.mLayout.getChildAt(0);
    }

    // The intent in the share chooser.
    static Intent sent(MainActivity activity) {
        // Takes the next started activity, the chooser, off Robolectric's queue and unwraps the
        // intent it carries in EXTRA_INTENT.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    // Checks what the game is told and the banner after a launch.
    private MainActivity launch(String qualifiers, int nSmall, int nTV, int nOrientation, boolean bLoaded) {
        resetFlags();
        MainActivity lActivity = start(qualifiers).get();
        assertEquals(nSmall, MainActivity.slvnGetIsSmallScreen());
        assertEquals(nTV, MainActivity.slvnGetIsTV());
        assertEquals(nOrientation, MainActivity.slvnGetScreenOrientation());
        // No banner at 1900 ms but one at 2000 ms pins the delay; bLoaded tells whether loadAd was
        // called on it.
        assertNull(banner(1900));
        assertEquals(bLoaded, banner(100).loaded);
        return lActivity;
    }

    @Test
    public void largePhoneLoadsBannerAfterTwoSeconds() {
        MainActivity lActivity = launch("w1280dp-h800dp", 0, 0, SCREEN_ORIENTATION_SENSOR_LANDSCAPE, true);
        assertEquals(0xff000000, lActivity.getWindow().getNavigationBarColor());
        // The stub alone would ask for sensor portrait as 480 < 800, so landscape staying shows
        // MainActivity keeps it.
        lActivity.setOrientationBis(480, 800, false, "");
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, lActivity.getRequestedOrientation());
    }

    @Test
    public void smallScreenAndTvLoadNoAdWhileChromebookDoes() {
        launch("w800dp-h480dp", 1, 0, SCREEN_ORIENTATION_SENSOR_LANDSCAPE, false);
        launch("w1280dp-h800dp-television", 0, 1, SCREEN_ORIENTATION_LANDSCAPE, false);
        // Set after the TV launch, so only the last launch is a Chromebook: TV and fixed
        // landscape, yet the ad loads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("org.chromium.arc.device_management", true);
        launch("w1280dp-h800dp", 0, 1, SCREEN_ORIENTATION_LANDSCAPE, true);
    }

    @Test
    public void brokenLibrariesSkipTheSetup() {
        MainActivity.mBrokenLibraries = true;
        // With the flag set nothing is added or reported, so the statics keep their reset values.
        start("w1280dp-h800dp-television");
        assertNull(banner(2000));
        assertEquals(1, MainActivity.slvnGetIsSmallScreen());
        assertEquals(0, MainActivity.slvnGetIsTV());
        assertEquals(-1, MainActivity.slvnGetScreenOrientation());
    }

    @Test
    public void shareSendsStoreLinkOrFailsWithNoActivity() {
        MainActivity lActivity = start("w1280dp-h800dp").get();
        assertEquals(0, MainActivity.slvnShareApp());
        Intent lSend = sent(lActivity);
        assertEquals("text/plain", lSend.getType());
        assertEquals("Mahjong", lSend.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(lSend.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=net.brironor.mahjong"));
        MainActivity.mSingleton = null;
        assertEquals(-1, MainActivity.slvnShareApp());
    }

    @Test
    public void bannerFollowsPauseOrInMultiWindowStop() {
        ActivityController<MainActivity> lController = start("w1280dp-h800dp");
        AdView lBanner = banner(2000);
        lController.pause();
        assertTrue(lBanner.paused);
        lController.resume();
        assertFalse(lBanner.paused);
        // Beside other windows the banner stays running while paused and pauses only on stop.
        MainActivity.mHasMultiWindow = true;
        lController.pause();
        assertFalse(lBanner.paused);
        lController.stop();
        assertTrue(lBanner.paused);
        lController.restart();
        assertFalse(lBanner.paused);
    }
}
