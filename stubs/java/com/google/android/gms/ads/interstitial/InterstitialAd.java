// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads): no ad is
// ever served, so load always reports a failure ("no fill", code 3) and no instance is handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        // The failure is reported synchronously here, while the SDK calls back later on the main
        // thread.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
    }

    public abstract void show(Activity activity);
}
