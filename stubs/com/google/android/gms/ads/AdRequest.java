// Stand-in for Google Mobile Ads, which no registry here serves: no ad network is reached.
// By default every load fails, as it does offline; only a test's own call to setTestFill(true)
// makes loads succeed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    private static boolean testFill;

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Runs the loaded or the failed callback on the main thread, as the SDK does. */
    public static void answer(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) loaded.run();
            else failed.accept(new LoadAdError(2, "Network error: no ad network is reached", "com.google.android.gms.ads"));
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
