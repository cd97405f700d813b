/*
 * Receives the mobile ads SDK's callback when initialization completes and does nothing with the
 * reported status.
 */
package video.totalvideoconverter.home;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    public InitListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus it) {

    }
}
