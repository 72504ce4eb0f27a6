/*
 * Home screen that loads a native ad into a template view and wires four buttons. They open the
 * next screen, the store page for this package, the privacy policy page and an information dialog.
 * The ad loads asynchronously and fills the template only when an ad arrives. A failed load just
 * logs a warning and leaves the template as laid out.
 */
package com.cytatec.remotecontroller;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class MainActivity extends AppCompatActivity {
    private Button btnStart, btnRateUs, btnPrivacy, btnManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Called before the buttons are bound. It only starts the load, and the template is looked
        // up later inside the success callback.
        refreshNative();
        // Bind buttons with views
        btnStart = findViewById(R.id.btnStart);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnPrivacy = findViewById(R.id.btnPrivacy);
        btnManual = findViewById(R.id.btnManual);

        btnStart.setOnClickListener(view -> {
            // Open the next screen
           startActivity(new Intent(getBaseContext(), OpenListActivity.class));
        });

        // Any app that handles the market scheme can open the store link. If none is installed,
        // the exception is swallowed and the tap does nothing.
        btnRateUs.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
        });

        btnPrivacy.setOnClickListener(view -> {
            try {
                // The address comes from a string resource. If no app can open it, the exception
                // is ignored in the same way.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyURL)));
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });

        btnManual.setOnClickListener(view -> buttonShowDialog_onClick());
    }

    private void buttonShowDialog_onClick() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.information);
        alert.setMessage(R.string.done);
        // Back presses and outside touches cannot close the dialog, so the OK button is the only
        // way out.
        alert.setCancelable(false);
        alert.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        alert.show();
    }


    // NativeADS
    public void refreshNative() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native))
                .forNativeAd(nativeAd -> {

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getColor(R.color.white))).build();
                    // Looked up each time an ad arrives, so the main_activity layout must contain
                    // my_template.
                    TemplateView template = findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.w("NativeADS", adError.getMessage());
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }
}
