/*
 * Screen between the home screen and the car list. It loads a native ad into a template view and
 * opens the car list when its single button is tapped. The ad logic matches the home screen's but
 * uses a different ad unit resource, admob_native_3.
 */
package com.cytatec.remotecontroller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class OpenListActivity extends AppCompatActivity {

    private LinearLayout linearBtn;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope);

        context = this;

        // Only starts the asynchronous load. The template is filled later in the success callback,
        // or left as laid out if loading fails.
        refreshNative();

        linearBtn = findViewById(R.id.btnOpenCamera);
        linearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OpenListActivity.this, CarsListActivity.class));
            }
        });
    }


    // NativeADS
    public void refreshNative() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_3))
                .forNativeAd(nativeAd -> {

                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getColor(R.color.white))).build();
                    // Looked up inside the callback, which runs after onCreate has set the layout,
                    // so activity_scope must contain my_template.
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

        // One request is made per onCreate, so each new instance of this activity loads a fresh
        // ad.
        adLoader.loadAd(new AdRequest.Builder().build());


    }
}
