/*
 * Screen with a bottom sheet that asks the user to confirm exiting, plus a shortcut to the system
 * Bluetooth settings. The exit button expands the sheet and its cancel text collapses it again.
 * Its confirm text closes the task's activities with finishAffinity.
 */
package com.cytatec.remotecontroller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MessageActivity extends AppCompatActivity {
    // Declare Views
    Button buttonExit, buttonBack;
    TextView txtExit, txtCancel;
    /**
     * Holds this activity so the lambdas below can build the toast.
     */
    Context context;
    private BottomSheetBehavior bottomSheetBehavior;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        buttonExit = findViewById(R.id.buttonExit);
        buttonBack = findViewById(R.id.buttonBack);
        txtExit = findViewById(R.id.txtExit);
        txtCancel = findViewById(R.id.txtCancel);
        context = this;

        View bottomSheet = findViewById(R.id.bottom_sheet);
        View itemSettings = findViewById(R.id.textView);
        itemSettings.setOnClickListener(view -> {
            // Any exception while opening the settings screen is caught and reported with a toast,
            // not just a missing handler.
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "No BL Activity found", Toast.LENGTH_LONG).show();
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        buttonExit.setOnClickListener(view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
        buttonBack.setOnClickListener(view -> onBackPressed());
        // Finishes this activity and the ones below it in the task that share its affinity.
        txtExit.setOnClickListener(view -> finishAffinity());
        txtCancel.setOnClickListener(view -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }
}
