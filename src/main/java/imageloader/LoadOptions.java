/*
 * Plain options holder; size starts at 0 by 0 and resize starts false.
 */
package imageloader;

import android.graphics.Point;

/** Options of one image request: with resize, the image is decoded near size. */
public final class LoadOptions {
    public Point size = new Point();
    public boolean resize;
}
