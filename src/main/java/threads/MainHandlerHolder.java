/*
 * One shared Handler bound to the main looper, so anything posted to it runs on the UI thread.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler of the main thread, for work that background tasks hand back to the UI.
 */
public final class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }
}
