package video.totalvideoconverter.custom;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the initialization status; the banner is requested later regardless of it.
 */
public final class Preview$AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus paramInitializationStatus) {
    }
}
