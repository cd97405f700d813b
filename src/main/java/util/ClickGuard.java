/*
 * Process-wide tap debouncer keyed by string, keeping one timestamp per key; isBlocked is
 * synchronized because taps on any thread share the map.
 */
package util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated taps: each key accepts one click per interval.
 */
public final class ClickGuard {
    public static final long INTERVAL_MS = 500;
    private static final Map<String, Long> lastClicks = new HashMap<>();

    private ClickGuard() {
    }

    /** True while the last accepted click of this key is too recent; otherwise records this one. */
    public static synchronized boolean isBlocked(String key) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block or unblock taps.
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        // Taps at 1000, 1300 and 1600 ms: the first passes, 1300 is blocked, and 1600 passes
        // because only accepted taps are recorded.
        if (last != null && now - last < INTERVAL_MS) {
            return true;
        }
        lastClicks.put(key, now);
        return false;
    }
}
