/*
 * Receives the Mobile Ads SDK initialization-complete callback and ignores the reported status, so
 * nothing follows from initialization finishing.
 */
package video.totalvideoconverter.myplayer;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
