/*
 * Robolectric tests of MessageActivity: Back finishes it, Exit drives a bottom sheet, and the
 * settings text view opens Bluetooth settings or shows a toast when nothing can handle that.
 */
package com.cytatec.remotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * An explicit ACTION_MAIN intent naming the class, so Screens.open builds it without going
     * through earlier screens.
     */
    private static Activity message() throws Exception {
        return Screens.open(new Intent(Intent.ACTION_MAIN).setClassName("com.cytatec.remotecontroller", MessageActivity.class.getName()));
    }

    @Test
    public void backGoesBack() throws Exception {
        Activity message = message();
        message.findViewById(R.id.buttonBack).performClick();
        assertTrue(message.isFinishing());
    }

    @Test
    public void exitExpandsTheSheetWhereCancelCollapsesAndExitCloses() throws Exception {
        Activity message = message();
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(message.findViewById(R.id.bottom_sheet));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        message.findViewById(R.id.buttonExit).performClick();
        // The sheet moves by animation, so a second of looper time lets it settle before its state
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        message.findViewById(R.id.txtCancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // txtExit must finish the activity at once; no looper time is given here.
        message.findViewById(R.id.txtExit).performClick();
        assertTrue(message.isFinishing());
    }

    @Test
    public void settingsItemOpensBluetoothSettingsOrToasts() throws Exception {
        Activity message = message();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, Screens.tap(message, R.id.textView).getAction());
        // From here on, startActivity throws when nothing resolves the intent, and the settings
        // item must catch this and toast instead.
        shadowOf(message.getApplication()).checkActivities(true);
        Screens.tap(message, R.id.textView);
        assertEquals("No BL Activity found", ShadowToast.getTextOfLatestToast());
    }
}
