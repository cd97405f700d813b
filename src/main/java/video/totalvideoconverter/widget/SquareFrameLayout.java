package video.totalvideoconverter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import listener.SizeChangeListener;

/**
 * FrameLayout that measures itself and its children as a square.
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(SizeChangeListener onSizeChangedListener) {
        // The listener is not used.
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the sizes are tested, not the spec modes. For example, 300×0 gives 300×300, and
        // 300×500 also gives 300×300.
        if (widthSize == 0 && heightSize == 0) {
            // If there are no constraints on size, let FrameLayout measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Make it square using the smaller measured side
            int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minSize, minSize);
            return;
        }
        int size;
        if (widthSize == 0 || heightSize == 0) {
            // If one of the sizes is missing, use the other one
            size = Math.max(widthSize, heightSize);
        } else {
            // Use the smaller of both sizes
            size = Math.min(widthSize, heightSize);
        }

        // One EXACTLY spec is passed for both axes, so children are measured against the square
        // side.
        int minSize = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(minSize, minSize);
    }
}
