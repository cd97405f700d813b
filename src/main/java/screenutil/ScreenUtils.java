/*
 * Stateless helpers that convert fixed dp measures to pixels for the current display.
 */
package screenutil;

import android.content.Context;

/**
 * Screen measures shared by the views.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Left plus right margin, in px, around full-width content such as the trim screen's seek bar
     * (20dp each side).
     */
    public static int getHorizontalMargin(Context context) {
        // dp times density, truncated to int: at density 2.75 this gives 110 px, at 1.5 it gives
        // 60 px.
        return (int) (40 * context.getResources().getDisplayMetrics().density);
    }
}
