/*
 * A custom view for picking a start and end position with two draggable thumbs over a track, plus
 * an optional frame marker for playback position. Positions are held in pixels (leftPos, rightPos)
 * and converted to progress on a 0..maxValue scale against the track width, which is the view
 * width minus one thumb width. ACTION_DOWN picks a touchMode, and ACTION_MOVE moves a thumb either
 * to the finger or by its delta. updateSliceOnMove enforces the minimum gap and the edge snapping.
 * notifyProgress then clamps, redraws and reports to the listener, which must be a
 * CutterProgressListener whose activity also hears touch start and end. resetSlice, run on the
 * first focus change, sets the gap and places the thumbs.
 */
package video.totalvideoconverter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.sdk.android.oss_android_sdk.R;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import screenutil.ScreenUtils;

import video.totalvideoconverter.cropvideo.EditorCutterActivity;
import video.totalvideoconverter.cropvideo.CutterProgressListener;

/**
 * video start-stop position picker.
 */
public class VideoSliceSeekBar extends View {
    public int screenWidth;
    /**
     * Smallest allowed distance between the two progress values, in progress units rather than
     * pixels.
     */
    public int progressMinDiff = 25;
    public int thumbPadding = 0;
    /**
     * Half of the left thumb bitmap's width, set in resetSlice. Twice this is subtracted from the
     * view width to get the track width used in every progress and pixel conversion.
     */
    public int thumbHalfWidth;
    /**
     * x of each thumb's left edge in view pixels; onDraw draws the thumb bitmaps at these
     * positions.
     */
    public int leftPos;
    public int rightPos;
    /**
     * Last x applied during ACTION_MOVE; the relative drag modes shift a thumb by x - lastTouchX.
     */
    public int lastTouchX;
    public float maxValue = 100;
    public float rightProgress;
    public float leftProgress;
    public SeekBarChangeListener seekBarListener;
    /**
     * x at ACTION_DOWN. updateSliceOnMove uses it for drag direction, and onTouchEvent uses it to
     * decide whether to notify.
     */
    public int touchDownX;
    public Bitmap thumbRight;
    public Bitmap thumbLeft;
    public Bitmap frameBitmap;
    public Paint paint = new Paint();
    /**
     * Minimum pixel distance between rightPos and leftPos, derived from progressMinDiff.
     */
    public int minSliceGap;
    /**
     * Playback position as a fraction of the track; onDraw multiplies it by the track width.
     */
    public float frameProgress;
    public boolean showFrame;
    public int thumbLeftRes = R.mipmap.slice_thumb_left;
    public int thumbRightRes = R.mipmap.slice_thumb_right;
    public int frameRes = R.mipmap.slice_frame;
    public int sliceBgColorRes = 2131034846;
    public int sliceColorRes = android.R.color.holo_red_dark;
    /**
     * Rightmost x the right thumb may reach during a move; resetSlice sets it to the screen width.
     */
    public int maxSliceRightX;
    public boolean sliceBlocked;
    public int touchMode;
    /**
     * Set by onTouchEvent just before notifyProgress and cleared at the end of notifyProgress.
     * Only touch-driven changes therefore reach the listener; setLeftProgress and setRightProgress
     * update silently.
     */
    public boolean needsNotify = false;
    public boolean initialized;
    public boolean rightChanged;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getStyleParam();

        thumbLeft = BitmapFactory.decodeResource(getResources(), thumbLeftRes);
        thumbRight = BitmapFactory.decodeResource(getResources(), thumbRightRes);
        frameBitmap = BitmapFactory.decodeResource(getResources(), frameRes);

        // Scaling
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The target thumb height is one tenth of the screen width after subtracting the
        // ScreenUtils horizontal margin.
        float targetSliderHeight = (screenWidth - ScreenUtils.getHorizontalMargin(getContext())) / 10;
        Matrix matrix = new Matrix();
        // Both thumbs use the scale taken from the left thumb's height, so the right thumb reaches
        // the target height only if both source bitmaps are equally tall. For example, a 100 px
        // target over a 50 px bitmap gives a scale of 2.
        float scaleHeight = targetSliderHeight / thumbLeft.getHeight();
        matrix.postScale(scaleHeight, scaleHeight);

        Matrix matrixFrame = new Matrix();
        float scaleHeightFrame = targetSliderHeight / frameBitmap.getHeight();
        matrixFrame.postScale(scaleHeightFrame, scaleHeightFrame);

        // The scaled copies replace the decoded bitmaps; filter false means no bilinear smoothing
        // while scaling.
        thumbLeft = Bitmap.createBitmap(thumbLeft, 0, 0, thumbLeft.getWidth(), thumbLeft.getHeight(), matrix, false);
        thumbRight = Bitmap.createBitmap(thumbRight, 0, 0, thumbRight.getWidth(), thumbRight.getHeight(), matrix, false);
        frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(), matrixFrame, false);

        invalidate();
    }

    private void getStyleParam() {
        // Reads five resource ids from the theme by raw attribute id, in array order: left thumb,
        // right thumb, frame, background colour, slice colour. Each one falls back to the default
        // passed alongside it.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{
                2131558429, 2131558430,
                2131558404, 2131034846, 2131034206});
        thumbLeftRes = typedArray.getResourceId(0, R.mipmap.slice_thumb_left);
        thumbRightRes = typedArray.getResourceId(1, R.mipmap.slice_thumb_right);
        frameRes = typedArray.getResourceId(2, R.mipmap.slice_frame);
        sliceBgColorRes = typedArray.getResourceId(3, android.R.color.transparent);
        sliceColorRes = typedArray.getResourceId(4, R.color.slice_color);
        typedArray.recycle();
    }

    /**
     * Keep the slice within its limits after a move
     */
    public final boolean updateSliceOnMove(int x) {
        boolean rightOutBound;
        boolean leftOutbound;
        // stopToChange is true when the thumbs are already no more than minSliceGap apart and the
        // finger has moved, relative to touchDownX, toward the other thumb: leftward for
        // right-thumb modes 4 and 5, rightward for left-thumb modes 2 and 3. For example, with
        // leftPos 100, rightPos 330, minSliceGap 237, mode 4, touchDownX 400 and x 330, the gap of
        // 230 is at most 237 and x ≤ 400, so it stops.
        boolean stopToChange = (rightOutBound = (rightPos - leftPos <= minSliceGap && touchMode == 5 && x <= touchDownX || rightPos - leftPos <= minSliceGap && touchMode == 3
                && x >= touchDownX))
                || (leftOutbound = (rightPos - leftPos <= minSliceGap && touchMode == 4 && x <= touchDownX || rightPos - leftPos <= minSliceGap && touchMode == 2
                && x >= touchDownX));
        if (stopToChange) {
            // The moving thumb is set exactly minSliceGap from the other one; in the example
            // above, rightPos becomes 100 + 237 = 337.
            if (touchMode == 4 || touchMode == 5) {
                rightPos = leftPos + minSliceGap;
            } else if (touchMode == 2 || touchMode == 3) {
                leftPos = rightPos - minSliceGap;
            }
            return true;
        } else if (x > maxSliceRightX && (touchMode == 4 || touchMode == 5)) {
            // Only the right-thumb modes are capped by maxSliceRightX in this method.
            rightPos = maxSliceRightX;
            return true;
        } else {
            // The right thumb snaps to the track end when it is within 20 px of it. With a width
            // of 1000 and thumbHalfWidth 25, the end is 950, so any rightPos from 930 upward
            // becomes 950.
            if (rightPos >= getWidth() - 2 * thumbHalfWidth - 20) {
                rightPos = getWidth() - 2 * thumbHalfWidth;
            }
            // A left thumb under 20 px likewise snaps to 0; snapping runs only when no gap or cap
            // correction was applied.
            if (leftPos < 20) {
                leftPos = 0;
            }
            // false tells onTouchEvent that the move stood as made, so lastTouchX may advance.
            // true keeps lastTouchX at the last unclamped point.
            return false;
        }
    }

    /**
     * Reset slider
     */
    public final void resetSlice() {
        // The layout height is raised to the scaled thumb height when the view is shorter.
        if (thumbLeft.getHeight() > getHeight()) {
            getLayoutParams().height = thumbLeft.getHeight();
        }
        thumbHalfWidth = thumbLeft.getWidth() / 2;
        // For example, with a width of 1000, thumbHalfWidth 25, progressMinDiff 25 and
        // thumbPadding 0, the gap is (950 / 100) × 25 = 237.5, truncated to 237 px.
        minSliceGap = progressToPixel(progressMinDiff) - 2 * thumbPadding;
        touchMode = VideoSliceSeekBar.TOUCH_RESET;
        // Order matters here. setLeftProgress checks against the current rightProgress, which is
        // still 0 on the first reset, so 0 ≤ -25 fails and leftPos keeps its default of 0.
        // setRightProgress then passes 100 ≥ leftProgress + 25 and puts rightPos at the full track
        // width.
        setLeftProgress(0);
        setRightProgress(100);
        setThumbMaxSliceRightx(screenWidth);
        invalidate();
    }

    /**
     * Touch modes: 2 and 4 put the left or right thumb at the finger's x, 3 and 5 shift it by the
     * finger's delta, and 1 is idle. updateSliceOnMove tests these same values.
     */
    private static final int TOUCH_RESET = 0x01;
    private static final int TOUCH_SWITCH_START = 0x02;
    private static final int TOUCH_SWITCH_END = 0x04;
    private static final int TOUCH_DRAG = 0x03;
    private static final int TOUCH_DRAG_END = 0x05;

    /**
     * Notify progress change
     */
    public final void notifyProgress() {
        // Both positions are held inside [thumbPadding, width - thumbPadding] before anything is
        // drawn or reported.
        if (leftPos < thumbPadding) {
            leftPos = thumbPadding;
        }
        if (rightPos < thumbPadding) {
            rightPos = thumbPadding;
        }
        if (leftPos > getWidth() - thumbPadding) {
            leftPos = getWidth() - thumbPadding;
        }
        if (rightPos > getWidth() - thumbPadding) {
            rightPos = getWidth() - thumbPadding;
        }
        invalidate();
        if (seekBarListener != null) {
            if (getWidth() != 0) {
                // Progress is maxValue × pos / track width; for example, leftPos 190 on a 950 px
                // track with maxValue 100 gives 20.0. The progress fields are refreshed only when
                // a listener is set and the width is non-zero.
                leftProgress = maxValue * leftPos / (getWidth() - thumbHalfWidth * 2);
                rightProgress = maxValue * rightPos / (getWidth() - thumbHalfWidth * 2);
            }
            if (needsNotify) {
                // The first argument tells which thumb moved: 0 for the left modes, 1 for the
                // right modes, and 2 otherwise. Case 2 covers a drag that began between the thumbs
                // and so kept TOUCH_RESET.
                if (touchMode == TOUCH_SWITCH_START || touchMode == TOUCH_DRAG) {
                    ((CutterProgressListener) seekBarListener).onProgressChanged(0, leftProgress, rightProgress);
                } else if (touchMode == TOUCH_SWITCH_END || touchMode == TOUCH_DRAG_END) {
                    ((CutterProgressListener) seekBarListener).onProgressChanged(1, leftProgress, rightProgress);
                } else {
                    ((CutterProgressListener) seekBarListener).onProgressChanged(2, leftProgress, rightProgress);
                }
            }
        }
        needsNotify = false;
    }

    /**
     * Draw
     */
    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lp = leftPos;
        int rp = rightPos;

        paint.setColor(getResources().getColor(sliceColorRes));
        // The slice-colour bars, 10 px high at top and bottom, run from the left thumb's right
        // edge to the right thumb's left edge and overlap each thumb by 5 px.
        canvas.drawRect(thumbLeft.getWidth() + lp - 5, 0, rp + 5, 10, paint);
        canvas.drawRect(thumbLeft.getWidth() + lp - 5, thumbLeft.getHeight() - 10, rp + 5, thumbLeft.getHeight(), paint);

        paint.setColor(getResources().getColor(sliceBgColorRes));
        // Alpha 229 of 255 dims the areas outside the slice. The same paint then draws the thumbs
        // and the frame, so they carry this alpha until the next onDraw resets the colour.
        paint.setAlpha(229);
        canvas.drawRect(0, 0, lp + 5, thumbLeft.getHeight(), paint);
        canvas.drawRect(rp + thumbRight.getWidth() - 5, 0, getWidth(), thumbLeft.getHeight(), paint);

        canvas.drawBitmap(thumbLeft, lp, 0, paint);
        canvas.drawBitmap(thumbRight, rp, 0, paint);
        if (showFrame) {
            // frameProgress is scaled to the track and the marker is centred on it. For example,
            // 0.5 on a 950 px track with a 20 px marker gives 465. The result is capped on the
            // right only, at rp + 2 × thumbHalfWidth.
            float realFrameProgress = frameProgress * (getWidth() - 2 * thumbHalfWidth) - frameBitmap.getWidth() / 2;
            if (realFrameProgress > rp + thumbHalfWidth * 2) {
                realFrameProgress = rp + thumbHalfWidth * 2;
            }
            canvas.drawBitmap(frameBitmap, realFrameProgress, 0, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While the slice is blocked, every event is ignored. The method still returns true in all
        // cases, so the view keeps receiving the gesture.
        if (!sliceBlocked) {
            int x = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Zones are measured with a 50 px margin beyond a thumb width. For example,
                    // with leftPos 100 and thumbHalfWidth 25 the left zone ends at 200: x = 150
                    // gives mode 2 (follow the finger) and x = 80 gives mode 3 (shift by delta).
                    // With rightPos 600 the right zone starts at 500: x = 550 gives mode 4 and x =
                    // 650 gives mode 5.
                    if (x > leftPos + thumbHalfWidth * 2 + 50) {
                        // Touches between the thumbs keep the current mode
                        if (x >= rightPos - thumbHalfWidth * 2 - 50) {
                            if (x <= rightPos) {
                                touchMode = TOUCH_SWITCH_END;
                            } else {
                                touchMode = TOUCH_DRAG_END;
                            }
                        }
                    } else {
                        if (x >= leftPos) {
                            touchMode = TOUCH_SWITCH_START;
                        } else {
                            touchMode = TOUCH_DRAG;
                        }
                    }
                    // Both values start at the down point, so the check at the end of the method
                    // sees x == touchDownX and does not notify on ACTION_DOWN.
                    touchDownX = x;
                    lastTouchX = x;
                    if (seekBarListener != null) {
                        // The listener must be a CutterProgressListener, and its activity is told
                        // that a slice touch has started.
                        EditorCutterActivity activity = ((CutterProgressListener) seekBarListener).activity;
                        VideoDisplayMode displayMode = EditorCutterActivity.displayMode;
                        activity.onSliceTouchStart();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == TOUCH_SWITCH_START) {
                        // The thumb is placed directly under the finger.
                        leftPos = x;
                    } else if (touchMode == TOUCH_SWITCH_END) {
                        rightPos = x;
                    } else if (touchMode == TOUCH_DRAG_END) {
                        // The thumb is shifted by the finger's movement since lastTouchX, so the
                        // grab offset is kept.
                        int dis = x - lastTouchX;
                        rightPos += dis;
                    } else if (touchMode == TOUCH_DRAG) {
                        int dis = x - lastTouchX;
                        leftPos += dis;
                    }
                    boolean needReset = updateSliceOnMove(x);
                    if (!needReset) {
                        lastTouchX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Setting touchDownX to x makes the final notify check false, so a release
                    // never calls the listener. It also makes both direction tests in
                    // updateSliceOnMove true, so a gap already at its minimum is re-applied
                    // whichever way the finger went.
                    touchDownX = x;
                    updateSliceOnMove(x);
                    touchMode = TOUCH_RESET;
                    if (seekBarListener != null) {
                        EditorCutterActivity activity = ((CutterProgressListener) seekBarListener).activity;
                        activity.sliceChanged = true;
                        // onSliceTouchEnd runs only when the activity's playerState equals 1001;
                        // sliceChanged is set either way.
                        if (activity.playerState == 1001) {
                            activity.onSliceTouchEnd();
                        }
                    }
                    break;
            }
            // Need to notify the change
            if (x != touchDownX) {
                // Any move away from the down point is reported, including moves in TOUCH_RESET.
                needsNotify = true;
                notifyProgress();
            }
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // resetSlice is put off to the first focus change rather than the constructor, where
        // getWidth is still 0 and every pixel conversion would yield 0.
        if (!initialized) {
            initialized = true;
            resetSlice();
        }
    }

    /**
     * Change preview bar position
     */
    public void setFrameProgress(float frameProgress) {
        this.frameProgress = frameProgress;
        invalidate();
    }

    public final int progressToPixel(int progress) {
        // The track width divided by maxValue gives pixels per unit, and the result is truncated.
        // For example, (1000 - 50) / 100 × 25 = 237.5 gives 237.
        return (int) ((getWidth() - thumbHalfWidth * 2) / maxValue * progress);
    }

    /**
     * Left
     */
    public void setLeftProgress(int progress) {
        // A value is accepted only while it sits at least progressMinDiff below rightProgress. A
        // rejected value still runs notifyProgress, which re-clamps and redraws.
        if (progress <= rightProgress - progressMinDiff) {
            leftPos = progressToPixel(progress);
        }
        notifyProgress();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
        // Unlike resetSlice, this gap is not reduced by 2 × thumbPadding.
        minSliceGap = progressToPixel(progressMinDiff);
    }

    /**
     * Right change
     */
    public void setRightProgress(int progress) {
        if (progress >= leftProgress + progressMinDiff) {
            rightPos = progressToPixel(progress);
            // Becomes true the first time a right progress is accepted, and is never cleared here.
            if (!rightChanged) {
                rightChanged = true;
            }
        }
        notifyProgress();
    }

    public void setProgressHeight(int progressHeight) {
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        this.seekBarListener = seekBarChangeListener;
    }

    public interface SeekBarChangeListener {
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public void setThumbMaxSliceRightx(int maxSliceRightx) {
        maxSliceRightX = maxSliceRightx;
    }

    public void setMaxValue(int maxValue) {
        // Later conversions use the new scale; thumbs already placed keep their pixel positions.
        this.maxValue = maxValue;
    }

    public void setThumbSlice(Bitmap thumbSlice) {
        // Only the left bitmap is replaced. resetSlice then recomputes thumbHalfWidth from it and
        // places both thumbs again.
        this.thumbLeft = thumbSlice;
        resetSlice();
    }

    /**
     * Set the thumb padding
     *
     * @param thumbPadding
     */
    public void setThumbPadding(int thumbPadding) {
        // notifyProgress uses this for clamping and resetSlice uses it for the gap. Current
        // positions are not re-clamped until the next notifyProgress.
        this.thumbPadding = thumbPadding;
        invalidate();
    }

    /**
     * Block or unblock dragging the slider
     *
     * @param sliceBlocked
     */
    public void setSliceBlocked(boolean sliceBlocked) {
        // While blocked, touches are still consumed by onTouchEvent but move nothing.
        this.sliceBlocked = sliceBlocked;
        invalidate();
    }
}
