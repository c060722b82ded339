/*
 * Launches MainActivity on the device the qualifiers property describes and prints what the game
 * reads, the window state, the banner and what sharing sends. Extending MainActivityTest gives it
 * the helpers, runs resetFlags first, and makes JUnit run every inherited test here too.
 */
package net.brironor.mahjong;

import android.content.Intent;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

// The start: launches on the device that -Dqualifiers names and prints what the game is told.
public class Launch extends MainActivityTest {
    @Test
    public void launch() {
        MainActivity lActivity = start(System.getProperty("qualifiers", "")).get();
        AdView lBanner = banner(2000);
        // slvnShareApp, called inside this print, opens the chooser that sent reads next, so the
        // print has to come before sent.
        System.out.println("small screen " + MainActivity.slvnGetIsSmallScreen() + ", TV " + MainActivity.slvnGetIsTV()
                + ", orientation " + MainActivity.slvnGetScreenOrientation() + ", requested " + lActivity.getRequestedOrientation()
                + ", navigation bar " + Integer.toHexString(lActivity.getWindow().getNavigationBarColor())
                + ", banner added " + (lBanner != null) + ", loaded " + (lBanner != null && lBanner.loaded)
                + ", share " + MainActivity.slvnShareApp());
        Intent lSend = sent(lActivity);
        System.out.println(lSend.getStringExtra(Intent.EXTRA_SUBJECT) + ": " + lSend.getStringExtra(Intent.EXTRA_TEXT));
    }
}
