/*
 * Receives the outcome of an interstitial request made for the video player and writes it to the
 * player's interstitialAd field. A success replaces any earlier ad, and a failure clears the
 * field.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import video.totalvideoconverter.myplayer.VideoPlayer;

/**
 * Keeps the player's loaded interstitial; a failed load leaves none.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final VideoPlayer player;

    public AdLoadCallback(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        player.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        player.interstitialAd = null;
    }
}
