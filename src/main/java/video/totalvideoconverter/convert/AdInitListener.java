/*
 * Receives the callback fired when the mobile ads SDK finishes initializing; the body is empty, so
 * the reported status triggers no action.
 */
package video.totalvideoconverter.convert;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
