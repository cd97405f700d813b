/*
 * A square ImageView whose four corners are cut to transparent quarter-ellipses. The constructor
 * reads the corner radii from XML, or scales the 5 px default by screen density, and it prepares
 * an erasing DST_OUT paint plus a plain paint. Each draw renders the normal image into an
 * offscreen ARGB bitmap, erases everything outside each rounded corner there, and then copies the
 * result onto the real canvas. The buffer is kept across draws while the size holds and is
 * recycled when the view detaches. onMeasure forces the height to equal the width.
 */
package video.totalvideoconverter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss_android_sdk.R;

public class RoundSquareView extends ImageView {
    /**
     * Horizontal and vertical corner radii in pixels; the box around each corner ellipse is twice
     * these.
     */
    public int cornerRadiusX = 5;
    public int cornerRadiusY = 5;
    public Bitmap cornerBuffer;
    public Paint cornerPaint; // paint for destination corner (transparent to display the corner)
    public Paint maskPaint;    // paint for drawing the buffered result

    public RoundSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attributes present, the XML dimensions are used as pixel sizes and a missing
        // attribute keeps the unscaled 5. Only the path with null attrs applies density.
        if (attrs != null) { // get radius from xml definition
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.QuViewRoundAngleImageView);
            cornerRadiusX = styledAttrs.getDimensionPixelSize(R.styleable.QuViewRoundAngleImageView_roundWidth, cornerRadiusX);
            cornerRadiusY = styledAttrs.getDimensionPixelSize(R.styleable.QuViewRoundAngleImageView_roundHeight, cornerRadiusY);
            styledAttrs.recycle();
        } else { // scale the default radius by the screen density
            float density = context.getResources().getDisplayMetrics().density;
            // The float product is truncated back into the int, so a density of 2.625 turns 5 into
            // 13.
            cornerRadiusX *= density;
            cornerRadiusY *= density;
        }
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels under this paint in proportion to its alpha, so opaque
        // white erases fully and the colour itself never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPaint = new Paint();
        // A null xfermode means normal source-over, so the finished buffer is composited onto the
        // screen exactly as drawn.
        maskPaint.setXfermode(null);
    }

    @Override
    public final void draw(Canvas canvas) {
        // buffer for the rounded result
        if (cornerBuffer == null || cornerBuffer.getWidth() != getWidth() || cornerBuffer.getHeight() != getHeight()) {
            // The buffer is made on the first draw and again whenever the view's size changes. It
            // is reused in between, cleared before each draw so no old pixels show through.
            cornerBuffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        cornerBuffer.eraseColor(Color.TRANSPARENT);
        // draw default image to buffer
        final Canvas buffCanvas = new Canvas(cornerBuffer);
        // super.draw renders the background and image into the offscreen buffer instead of onto
        // the screen, so the corner erasing below touches only this view's pixels.
        super.draw(buffCanvas);
        // cut out the corners
        final Path path1 = new Path();
        // Each corner region runs along the two edges to the arc ends and back along the arc. With
        // a radius of 15, the top-left region goes from (0,15) up to (0,0), across to (15,0), then
        // along the arc to its start.
        path1.moveTo(0, cornerRadiusY);
        path1.lineTo(0, 0);
        path1.lineTo(cornerRadiusX, 0);
        // The arc's box is (0,0,30,30) for a radius of 15. Starting at -90° puts it at (15,0), the
        // current point, so no connecting line is added, and the -90° sweep runs counterclockwise
        // to (0,15).
        path1.arcTo(new RectF(0, 0, 2 * cornerRadiusX, 2 * cornerRadiusY), -90, -90, false);
        path1.close();
        buffCanvas.drawPath(path1, cornerPaint);
        final Path path2 = new Path();
        path2.moveTo(getWidth(), cornerRadiusY);
        path2.lineTo(getWidth(), 0);
        path2.lineTo(getWidth() - cornerRadiusX, 0);
        // Top-right starts at the top of its box, (width - rx, 0), and sweeps +90° to (width, ry).
        path2.arcTo(new RectF(getWidth() - 2 * cornerRadiusX, 0, getWidth(), 0 + 2 * cornerRadiusY), -90, 90, false);
        path2.close();
        buffCanvas.drawPath(path2, cornerPaint);
        final Path path3 = new Path();
        path3.moveTo(0, getHeight() - cornerRadiusY);
        path3.lineTo(0, getHeight());
        path3.lineTo(cornerRadiusX, getHeight());
        // Bottom-left starts at the bottom of its box, (rx, height), and sweeps to the left side,
        // (0, height - ry).
        path3.arcTo(new RectF(0, getHeight() - 2 * cornerRadiusY, 0 + 2 * cornerRadiusX, getHeight()), 90, 90, false);
        path3.close();
        buffCanvas.drawPath(path3, cornerPaint);
        final Path path4 = new Path();
        path4.moveTo(getWidth() - cornerRadiusX, getHeight());
        path4.lineTo(getWidth(), getHeight());
        path4.lineTo(getWidth(), getHeight() - cornerRadiusY);
        // Bottom-right starts at the right of its box, (width, height - ry), which is the current
        // point, and sweeps to (width - rx, height).
        path4.arcTo(new RectF(getWidth() - 2 * cornerRadiusX, getHeight() - 2 * cornerRadiusY, getWidth(), getHeight()), 0, 90, false);
        path4.close();
        buffCanvas.drawPath(path4, cornerPaint);
        // draw the result
        canvas.drawBitmap(cornerBuffer, 0, 0, maskPaint);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // recycle the mem
        if (cornerBuffer != null) {
            // Recycling frees the pixel memory. Nulling the field makes the next draw after a
            // reattach allocate a new buffer instead of touching a recycled one.
            cornerBuffer.recycle();
            cornerBuffer = null;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured against the width spec, and the height is then replaced by
        // the measured width. For example, a view 300 px wide becomes 300×300 whatever its height
        // spec says.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int w = getMeasuredWidth();
        setMeasuredDimension(w, w);
    }

}
