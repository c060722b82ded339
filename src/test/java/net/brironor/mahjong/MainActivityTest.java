package net.brironor.mahjong;

import static net.brironor.mahjong.Launch.banner;
import static net.brironor.mahjong.Launch.start;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void resetFlags() {
        // On a device the process exit in onDestroy gives each launch fresh statics.
        MainActivity.slvnOrientation = -1;
        MainActivity.slvnIsSmallScreen = 1;
        MainActivity.slvnIsTV = 0;
        MainActivity.mBrokenLibraries = false;
        MainActivity.mHasMultiWindow = false;
    }

    @Test
    public void largePhoneLoadsBannerAfterTwoSeconds() throws Exception {
        MainActivity lActivity = (MainActivity) start("w1280dp-h800dp").get();
        assertEquals(0, MainActivity.slvnGetIsSmallScreen());
        assertEquals(SCREEN_ORIENTATION_SENSOR_LANDSCAPE, MainActivity.slvnGetScreenOrientation());
        assertEquals(0xff000000, lActivity.getWindow().getNavigationBarColor());
        assertNull(banner(1900));
        assertTrue(banner(100).loaded);
    }
}
