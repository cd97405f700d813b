/*
 * Drives EditorCutterActivity with synthetic touches on its seek bar over a 10 s sample. A press
 * on a thumb pauses the VideoView, a move updates the start or end label, and the release resumes
 * playback at the left thumb's time. Done then writes the trim to ConvertSettings and finishes
 * with RESULT_OK. Back finishes with RESULT_CANCELED and leaves the trim unchanged.
 */
package video.totalvideoconverter.cropvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;

import config.ConvertSettings;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class EditorCutterActivityTest {

    /**
     * Made once per run and shared by both tests; deleted when the JVM exits.
     */
    private static File video;

    /** The trim screen on a 10 s sample, laid out and focused (setup alone leaves it unfocused). */
    public static EditorCutterActivity open() throws IOException {
        if (video == null) {
            video = File.createTempFile("cutter", ".mp4");
            video.deleteOnExit();
            Device.makeSample(video, 1280, 720, 25, 10);
        }
        Device.register(video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorCutterActivity.class)
                .putExtra("path", video.getPath());
        return Robolectric.buildActivity(EditorCutterActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    public static void touch(View view, int action, int x) {
        // A single event at x, halfway down the view; it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void draggedThumbsComeBackAsStartAndEndMs() throws IOException {
        EditorCutterActivity cutter = open();
        ShadowVideoView video = shadowOf(cutter.videoView);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Usable span of the bar: its width less one thumb half at each end.
        int track = cutter.seekBar.getWidth() - 2 * cutter.seekBar.thumbHalfWidth;

        // A press at x 0 takes the left thumb.
        touch(cutter.seekBar, MotionEvent.ACTION_DOWN, 0);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        touch(cutter.seekBar, MotionEvent.ACTION_MOVE, track / 4);
        // A quarter of 10 s is 2.5 s, and the label drops the half second.
        assertEquals("Start : 00:00:02", cutter.startText.getText().toString());
        touch(cutter.seekBar, MotionEvent.ACTION_UP, track / 4);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // On release, the video is positioned at the left thumb's time.
        assertEquals(cutter.progressToMs(cutter.seekBar.getLeftProgress()), cutter.videoView.getCurrentPosition());

        touch(cutter.seekBar, MotionEvent.ACTION_DOWN, track);
        touch(cutter.seekBar, MotionEvent.ACTION_MOVE, track * 3 / 4);
        touch(cutter.seekBar, MotionEvent.ACTION_UP, track * 3 / 4);
        // Three quarters of the span is 7.5 s, labelled 00:00:07.
        assertEquals("End : 00:00:07", cutter.endText.getText().toString());

        cutter.findViewById(R.id.cutterDone).performClick();
        // Checked within 100 ms of 2.5 s and 7.5 s.
        assertEquals(2500, ConvertSettings.startTime, 100);
        assertEquals(7500, ConvertSettings.endTime, 100);
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        assertTrue(cutter.isFinishing());
    }

    @Test
    public void backLeavesTheTrimAsItWas() throws IOException {
        // Zeroed first, so any value the drag might write would show.
        ConvertSettings.startTime = 0;
        ConvertSettings.endTime = 0;
        EditorCutterActivity cutter = open();
        touch(cutter.seekBar, MotionEvent.ACTION_DOWN, 0);
        touch(cutter.seekBar, MotionEvent.ACTION_MOVE, 100);
        cutter.findViewById(R.id.cutterBack).performClick();
        assertEquals(0, ConvertSettings.startTime);
        assertEquals(0, ConvertSettings.endTime);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cutter).getResultCode());
        assertTrue(cutter.isFinishing());
    }
}
