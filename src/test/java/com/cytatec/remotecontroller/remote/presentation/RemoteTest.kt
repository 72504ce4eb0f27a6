/*
 * Compose UI tests of RemoteActivity under Robolectric. Buttons are found by content description,
 * and each tap is judged by the next intent the activity started.
 */
package com.cytatec.remotecontroller.remote.presentation

import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.cytatec.remotecontroller.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteTest {

    @get:Rule
    val rule = createAndroidComposeRule<RemoteActivity>()

    @Test
    fun bluetoothOpensTheBluetoothSettings() {
        rule.onNodeWithContentDescription("Bluetooth").performClick()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)
    }

    @Test
    fun everyOtherButtonOpensTheMessageScreen() {
        for (button in listOf("Power", "Mute", "Volume up", "Volume down", "Channel up", "Channel down",
                "Up", "Back", "OK", "Next", "Down")) {
            // performScrollTo needs a scrollable parent, so each listed button sits in one. It
            // brings lower buttons on screen before the click.
            rule.onNodeWithContentDescription(button).performScrollTo().performClick()
            // The button name is the failure message. nextStartedActivity removes the intent it
            // returns, so each round reads only its own tap.
            assertEquals(button, MessageActivity::class.java.name,
                shadowOf(rule.activity).nextStartedActivity.component!!.className)
        }
    }
}
