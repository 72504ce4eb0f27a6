/*
 * Hosts the Compose RemoteScreen and turns its two callbacks into activity starts. The Bluetooth
 * start is wrapped in a try: when no app can handle the settings action, startActivity throws, and
 * a long toast is shown so the screen stays open.
 */
package com.cytatec.remotecontroller.remote.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cytatec.remotecontroller.MessageActivity

/**
 * Shows RemoteScreen. Bluetooth opens the system Bluetooth settings, as MessageActivity's settings
 * item does; every other button opens MessageActivity.
 */
class RemoteActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambdas capture this activity as the Context for both the intents and the toast.
        setContent {
            RemoteScreen(
                onBluetoothClick = {
                    try {
                        startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    } catch (e: Exception) {
                        // MessageTest expects the same toast text from MessageActivity's settings
                        // item.
                        Toast.makeText(this, "No BL Activity found", Toast.LENGTH_LONG).show()
                    }
                },
                onButtonClick = { startActivity(Intent(this, MessageActivity::class.java)) }
            )
        }
    }
}
