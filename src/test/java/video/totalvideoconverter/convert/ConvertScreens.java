/*
 * Shared steps for the Youconvert, SmartTv and Fabookconvert tests. sample prepares one 1280x720,
 * 3 s video and points ConvertSettings at it before a screen is built. source and commonSpinners
 * then check what the screen shows and what each spinner choice writes back to ConvertSettings.
 * pick drives a MaterialSpinner the way a user would, and trimAndPreview plays the trim screen's
 * part by writing the trim times itself and returning its result.
 */
package video.totalvideoconverter.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import config.ConvertSettings;
import device.Device;
import video.totalvideoconverter.cropvideo.EditorCutterActivity;
import video.totalvideoconverter.custom.Preview;
import video.totalvideoconverter.materialspinner.MaterialSpinner;

/** What the three conversion-screen tests share. */
final class ConvertScreens {

    /**
     * Static, so the file is made once per run and reused by every test; it is deleted when the
     * JVM exits.
     */
    private static File video;

    /** A 1280x720, 25 fps, 3 s video (made once a run) as the chosen source. */
    static String sample() throws IOException {
        if (video == null) {
            video = File.createTempFile("convert", ".mp4");
            video.deleteOnExit();
            Device.makeSample(video, 1280, 720, 25, 3);
        }
        Device.register(video);
        ConvertSettings.inputPath = video.getPath();
        // Reset to 0 on every call, so each test starts from the first format.
        ConvertSettings.formatIndex = 0;
        return video.getPath();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the spinner, then the item in the list it opens. */
    static void pick(MaterialSpinner spinner, int position) {
        // The click runs MaterialSpinner's showItems, which creates the ListPopupWindow that
        // getLatestListPopupWindow then returns; the item click dismisses it and updates the
        // spinner.
        spinner.performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    static void source(View resolution, View path, View start, View end) {
        assertEquals("Resolution : 1280*720 | .mp4", text(resolution));
        assertEquals(ConvertSettings.inputPath, text(path));
        assertEquals("Start : 00:00:00", text(start));
        // The end label reflects the sample's 3 s length.
        assertEquals("End : 00:00:03", text(end));
    }

    /** The spinners all three screens have: defaults as shown, then other items. */
    static void commonSpinners(MaterialSpinner quality, MaterialSpinner codec, MaterialSpinner fps,
                               MaterialSpinner format) {
        assertEquals("High", text(quality));
        assertEquals(4, ConvertSettings.qualityIndex);
        assertEquals("H264_HARDWARE", text(codec));
        assertEquals(0, ConvertSettings.codecIndex);
        assertEquals("30 fps", text(fps));
        assertEquals(30, ConvertSettings.frameRate);
        assertEquals(".mp4", text(format));
        assertEquals(".mp4", ConvertSettings.outputFormat);

        pick(quality, 1);
        assertEquals(1, ConvertSettings.qualityIndex);
        pick(codec, 2);
        assertEquals(2, ConvertSettings.codecIndex);
        // fps item 8 is 60 and item 0 is 25, both different from the 30 fps default.
        pick(fps, 8);
        assertEquals(60, ConvertSettings.frameRate);
        pick(fps, 0);
        assertEquals(25, ConvertSettings.frameRate);
        pick(format, 4);
        assertEquals(".mkv", ConvertSettings.outputFormat);
        assertEquals(".mkv", text(format));
    }

    /** Taps a trim control and answers as the trim screen does (1 s to 2.5 s); then Preview. */
    static void trimAndPreview(Activity screen, int trimId, int previewId, View start, View end) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(trimId).performClick();
        Intent cut = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorCutterActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(ConvertSettings.inputPath, cut.getStringExtra("path"));
        // Written directly, as the trim screen would before answering RESULT_OK; no trim screen
        // runs.
        ConvertSettings.startTime = 1000;
        ConvertSettings.endTime = 2500;
        shadowOf(screen).receiveResult(cut, Activity.RESULT_OK, null);
        // After a trim the labels have no space after the colon. 2500 ms shows as 00:00:02 because
        // milliseconds are dropped, and the 1500 ms span gives 00:00:01.
        assertEquals("Start :00:00:01", text(start));
        assertEquals("End :00:00:02", text(end));
        assertEquals("00:00:01", ConvertSettings.trimDuration);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(previewId).performClick();
        assertEquals(Preview.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
