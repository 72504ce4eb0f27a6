/*
 * Robolectric tests of the home screen, opened from the manifest's launcher intent. They cover its
 * four button labels, the native-ad template on home and on the open-list screen, Start's path to
 * the car list, and the Rate us and Privacy view intents, including when no app can take them.
 * They also cover the Manual dialog. Ads come from the stub AdRequest: loads fail by default,
 * succeed after setTestFill(true), and the @After hook switches fills off again.
 */
package com.cytatec.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void noAds() {
        AdRequest.setTestFill(false);
    }

    @Test
    public void launcherOpensHomeWithItsButtonsAndNoAdOffline() throws Exception {
        Activity home = Screens.launch();
        assertTrue(home instanceof MainActivity);
        assertEquals("Start", ((Button) home.findViewById(R.id.btnStart)).getText().toString());
        assertEquals("Rate us", ((Button) home.findViewById(R.id.btnRateUs)).getText().toString());
        assertEquals("Privacy", ((Button) home.findViewById(R.id.btnPrivacy)).getText().toString());
        assertEquals("Manual", ((Button) home.findViewById(R.id.btnManual)).getText().toString());
        // Offline the native-ad load fails, so the template is never styled and has no background.
        assertNull(home.findViewById(R.id.my_template).getBackground());
    }

    @Test
    public void loadedNativeAdFillsTheTemplateOnBothScreens() throws Exception {
        // This must be set before launch, because the stub reads the flag when the load is
        // requested.
        AdRequest.setTestFill(true);
        Activity home = Screens.launch();
        Activity openList = Screens.open(Screens.tap(home, R.id.btnStart));
        for (Activity screen : new Activity[]{home, openList}) {
            ColorDrawable background = (ColorDrawable) screen.findViewById(R.id.my_template).getBackground();
            // A filled load styles the template. In the stub TemplateView the only visible effect
            // is the style's background, which is opaque white here.
            assertEquals(0xFFFFFFFF, background.getColor());
        }
    }

    @Test
    public void startThenOpenListButtonOpenTheCarList() throws Exception {
        Activity openList = Screens.open(Screens.tap(Screens.launch(), R.id.btnStart));
        assertTrue(openList instanceof OpenListActivity);
        Intent next = Screens.tap(openList, R.id.btnOpenCamera);
        assertEquals(CarsListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rateUsAndPrivacyOpenTheirPagesAndAreIgnoredWithoutAnAppForThem() throws Exception {
        Activity home = Screens.launch();
        Intent rate = Screens.tap(home, R.id.btnRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // A market: URI whose id is the app's own package.
        assertEquals("market://details?id=com.cytatec.remotecontroller", rate.getDataString());
        Intent privacy = Screens.tap(home, R.id.btnPrivacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(home.getString(R.string.privacyURL), privacy.getDataString());

        // From here on, startActivity throws when no activity resolves the intent. Both taps must
        // then start nothing and leave home running instead of crashing.
        shadowOf(home.getApplication()).checkActivities(true);
        assertNull(Screens.tap(home, R.id.btnRateUs));
        assertNull(Screens.tap(home, R.id.btnPrivacy));
        assertFalse(home.isFinishing());
    }

    @Test
    public void manualShowsADialogThatOnlyOkCloses() throws Exception {
        Activity home = Screens.launch();
        // The dialog starts no intent, so the click is done directly rather than through
        // Screens.tap.
        home.findViewById(R.id.btnManual).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.information), shadowOf(dialog).getTitle().toString());
        assertEquals(home.getString(R.string.done), shadowOf(dialog).getMessage().toString());
        // Not cancelable: back or a tap outside leaves it up, so only the positive button closes
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog's button handler posts the dismissal, so the looper must run before
        // isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
