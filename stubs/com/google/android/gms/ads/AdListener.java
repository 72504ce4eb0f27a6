// Stand-in for Google Mobile Ads' AdListener (see AdRequest).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
