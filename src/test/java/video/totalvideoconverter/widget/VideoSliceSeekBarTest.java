/*
 * Drags the two thumbs of the trimming seek bar opened by EditorCutterActivityTest.open with
 * synthetic touches and checks two rules. The thumbs never come closer than minSliceGap pixels,
 * and a thumb released within 20 px of its end snaps onto it.
 */
package video.totalvideoconverter.widget;

import static org.junit.Assert.assertEquals;
import static video.totalvideoconverter.cropvideo.EditorCutterActivityTest.open;
import static video.totalvideoconverter.cropvideo.EditorCutterActivityTest.touch;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSliceSeekBarTest {

    /**
     * One gesture: a press at from, a single move to to, and a release at to.
     */
    private static void drag(VideoSliceSeekBar bar, int from, int to) {
        touch(bar, MotionEvent.ACTION_DOWN, from);
        touch(bar, MotionEvent.ACTION_MOVE, to);
        touch(bar, MotionEvent.ACTION_UP, to);
    }

    @Test
    public void thumbsStopAtTheMinimumGapInsteadOfCrossing() throws Exception {
        VideoSliceSeekBar bar = open().seekBar;
        int track = bar.rightPos;
        drag(bar, track, 0);
        assertEquals(bar.minSliceGap, bar.rightPos);
        // The gap is about a quarter of the track: with the left thumb at 0 and the right one held
        // at minSliceGap, right progress reads 25, give or take 1.
        assertEquals(25, bar.getRightProgress(), 1);
        drag(bar, 0, track);
        // The left thumb cannot move here, since its limit is rightPos - minSliceGap = minSliceGap
        // - minSliceGap = 0.
        assertEquals(0, bar.leftPos);

        drag(bar, bar.rightPos, track / 2);
        drag(bar, 0, track);
        assertEquals(track / 2 - bar.minSliceGap, bar.leftPos);
        assertEquals(25, bar.getRightProgress() - bar.getLeftProgress(), 1);
    }

    @Test
    public void thumbsSnapToTheEndsWithin20Px() throws Exception {
        VideoSliceSeekBar bar = open().seekBar;
        int track = bar.rightPos;
        drag(bar, 0, 40);
        assertEquals(40, bar.leftPos);
        // Released at 15 px, within 20 of the start, the thumb snaps to 0 rather than staying at
        // 15.
        drag(bar, 40, 15);
        assertEquals(0, bar.leftPos);
        assertEquals(0, bar.getLeftProgress(), 0);

        drag(bar, track, track / 2);
        drag(bar, track / 2, track - 15);
        assertEquals(track, bar.rightPos);
        assertEquals(100, bar.getRightProgress(), 0);
    }
}
