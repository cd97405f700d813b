/*
 * Receives the completion callback from Google Mobile Ads initialization and takes no action on
 * the returned status.
 */
package video.totalvideoconverter.convert;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Ad network initialization callback
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
