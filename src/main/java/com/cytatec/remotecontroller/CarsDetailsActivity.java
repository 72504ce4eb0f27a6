/*
 * Shows the picture and name of one car, chosen by the position extra, after a timed progress bar,
 * and puts an interstitial ad in front of the remote screen. onCreate binds the data, starts a
 * background thread that fills the bar and then reveals the connect button and details, and starts
 * loading an ad. The load callback, the show callbacks and the click handler all share the ad
 * reference. While it holds a loaded ad, a click shows the ad. Otherwise the click opens the
 * remote screen.
 */
package com.cytatec.remotecontroller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cytatec.remotecontroller.remote.presentation.RemoteActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CarsDetailsActivity extends AppCompatActivity {

    Button btnConnect;
    ImageView imgCar;
    TextView txtCarName, txtCompany;
    LinearLayout layoutCarDetails;

    ProgressBar progressBar;
    int progress = 0;

    /**
     * Null until a load succeeds, and set back to null when the ad is dismissed, fails to show or
     * fails to load. The click handler reads it to choose between showing the ad and opening the
     * remote screen.
     */
    private InterstitialAd mInterstitialAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_details);
        Intent i = getIntent();
        // If the extra is missing, the value falls back to 0, the first car. It indexes both
        // CarsListImages and CarsNamesList, so it must be a valid index into both arrays.
        int position = i.getIntExtra("position", 0);

        imgCar = findViewById(R.id.imgCar);
        txtCarName = findViewById(R.id.txtCarName);
        txtCompany = findViewById(R.id.txtCompany);

        // Bind data
        imgCar.setImageResource(DataLists.CarsListImages[position]);
        txtCarName.setText(DataLists.CarsNamesList[position]);

        layoutCarDetails = findViewById(R.id.layoutCarDetails);

        progressBar = findViewById(R.id.progress_bar);
        // The thread starts before the button and details are hidden at the end of onCreate. Its
        // reveal only comes after the bar is full, so that hide runs long before it.
        setProgressValue(progress);
        showAndLoadInter();
        btnConnect = findViewById(R.id.btnConnect);

        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    // Showing the ad does not start the remote screen. When the ad is dismissed
                    // the reference is cleared, so the next click takes the else branch.
                    mInterstitialAd.show(CarsDetailsActivity.this);
                }
                else {
                    startActivity(new Intent(CarsDetailsActivity.this, RemoteActivity.class));
                }
            }
        });

        // The button and details stay hidden, with only the bar visible, until the progress thread
        // reveals them.
        btnConnect.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        layoutCarDetails.setVisibility(View.INVISIBLE);
    }

    private void setProgressValue(final int progress) {

        // Fill the progress bar, then reveal the details
        Thread t = new Thread(() -> {
            int currentProgress = 0;
            // Counts from 0 through 100 inclusive, which is 101 steps of 50 ms each, so the reveal
            // comes roughly 5 seconds after the thread starts.
            while (currentProgress <= 100) {
                try {
                    progressBar.setProgress(currentProgress++);
                    Thread.sleep(50);
                } catch (Exception e) {
                }

            }
            // Visibility changes are posted to the UI thread because this loop runs on a
            // background thread.
            runOnUiThread(() -> {
                btnConnect.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                layoutCarDetails.setVisibility(View.VISIBLE);
            });
        });
        t.start();
    }

    public void showAndLoadInter() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so until onAdLoaded fires, clicks open the remote screen
        // directly.
        InterstitialAd.load(this, getString(R.string.admob_inter_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("interTag", "onAdLoaded");

                        // Attached right after loading, so both a dismissal and a failed show
                        // clear the shared reference.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("interAds", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("interAds", "Ad dismissed fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("interAds", "Ad failed to show fullscreen content.");
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d("interAds", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("interAds", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("interTag", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }


}
