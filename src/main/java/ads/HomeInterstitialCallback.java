/*
 * Receives the result of an interstitial ad request made for the home screen and writes it to the
 * TotalHome's interstitialAd field. Both callbacks write that one shared field, so it holds the
 * outcome of the latest request.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import video.totalvideoconverter.home.TotalHome;

/**
 * Keeps the home screen's loaded interstitial; a failed load leaves none, so the next media click
 * requests another.
 */
public final class HomeInterstitialCallback extends InterstitialAdLoadCallback {
    public final TotalHome home;

    public HomeInterstitialCallback(TotalHome home) {
        this.home = home;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // A later successful load replaces any ad kept from an earlier one.
        home.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field also drops any earlier ad, so a failure leaves no stale ad behind.
        home.interstitialAd = null;
    }
}
