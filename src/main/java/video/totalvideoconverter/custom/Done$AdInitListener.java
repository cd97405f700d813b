package video.totalvideoconverter.custom;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ignores the initialization status; ads are requested later regardless of it.
 */
public final class Done$AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus paramInitializationStatus) {
    }
}
