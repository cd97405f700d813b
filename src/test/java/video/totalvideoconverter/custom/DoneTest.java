/*
 * Runs the conversion screen Done end to end under Robolectric against real sample videos, then
 * checks what it produces: the player it opens, the media-store entry, the progress text, and the
 * output's properties as reported by an external ffprobe process. Before each test, setUp points
 * the shared ConvertSettings statics at a fresh output folder and a default source. Each test then
 * overrides the fields it cares about before building the activity. Conversion runs off the main
 * thread, so results are awaited with await, which keeps idling the main looper until a condition
 * holds.
 */
package video.totalvideoconverter.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import config.ConvertSettings;
import device.Device;
import video.totalvideoconverter.myplayer.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class DoneTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Static so the 6 s 1280x720 source is made once per test run and reused. It lives in its own
     * temp directory because the TemporaryFolder rule deletes its contents after every test.
     */
    private static File big;
    private File out;

    @Before
    public void setUp() throws Exception {
        if (big == null) {
            big = Device.makeSample(new File(Files.createTempDirectory("done").toFile(), "big.mp4"), 1280, 720, 25, 6);
        }
        out = folder.newFolder("out");
        // ConvertSettings fields are static and outlive each test, so every field the tests depend
        // on is reset here, not only the ones a test changes.
        ConvertSettings.outputFolder = out.getPath();
        Device.install(RuntimeEnvironment.getApplication(), out);
        ConvertSettings.inputPath = big.getPath();
        ConvertSettings.startTime = 0;
        ConvertSettings.endTime = 0;
        ConvertSettings.frameRate = 15;
        ConvertSettings.qualityIndex = 4;
        ConvertSettings.codecIndex = 0;
    }

    @Test
    public void trimmedMkvIsWrittenThenPlayed() throws Exception {
        ConvertSettings.outputWidth = 640;
        ConvertSettings.outputHeight = 360;
        ConvertSettings.outputFormat = ".mkv";
        // Cutting from 1000 to 4000 is expected to leave 3 s of video, which is checked below as a
        // length of 3.0 within 0.2.
        ConvertSettings.startTime = 1000;
        ConvertSettings.endTime = 4000;
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        // Opening the player is the signal that the conversion finished, so its intent is awaited
        // before anything else is checked.
        Intent player = awaitPlayer(done);
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(done.outputPath, player.getStringExtra("video_path"));
        // The media store must hold exactly one row whose data column is the output path, which
        // shows the file was scanned in after it was written.
        try (Cursor scanned = done.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{done.outputPath}, null)) {
            assertEquals(1, scanned.getCount());
        }
        assertEquals("100%", ((TextView) done.findViewById(R.id.percent_text)).getText().toString());
        List<String> facts = probe(done.outputPath); // width, height, frame rate, container, length
        assertEquals("640", facts.get(0));
        assertEquals("360", facts.get(1));
        // ffprobe reports the average frame rate as a fraction, so the 15 set in ConvertSettings
        // reads back as "15/1".
        assertEquals("15/1", facts.get(2));
        assertTrue(facts.get(3).startsWith("matroska"));
        assertEquals(3.0, Double.parseDouble(facts.get(4)), 0.2);
    }

    @Test
    public void everyOfferedContainerIsWrittenAtEvenSize() throws Exception {
        ConvertSettings.inputPath = Device.makeSample(new File(folder.getRoot(), "tiny.mp4"), 160, 120, 10, 1).getPath();
        // Odd sizes are requested on purpose: 95x61 must come out as 94x60 in every container,
        // each odd dimension dropped by one to the even number below it.
        ConvertSettings.outputWidth = 95;
        ConvertSettings.outputHeight = 61;
        for (String ext : new String[]{".mp4", ".mpg", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".vob", ".asf", ".m2ts", ".mts", ".ts"}) {
            ConvertSettings.outputFormat = ext;
            Done done = Robolectric.buildActivity(Done.class).setup().get();
            awaitPlayer(done);
            List<String> facts = probe(done.outputPath);
            // The extension is the assertion message, so a failure names the container that broke.
            assertEquals(ext, "94", facts.get(0));
            assertEquals(ext, "60", facts.get(1));
        }
    }

    @Test
    public void missingInputToastsFailureAndWritesNothing() {
        ConvertSettings.inputPath = new File(folder.getRoot(), "gone.mp4").getPath();
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        // The failure toast is checked at once, with no waiting, so for a nonexistent input it is
        // shown while the activity is being set up.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(done.getString(R.string.tip_crop_failed)));
        assertTrue(done.isFinishing());
        assertEquals(0, out.list().length);
    }

    @Test
    public void fileWithoutVideoToastsUnsupportedVideo() throws Exception {
        File text = folder.newFile("notes.mp4");
        Files.writeString(text.toPath(), "not a video");
        ConvertSettings.inputPath = text.getPath();
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        String expected = done.getString(R.string.tip_not_supported_video);
        // A file that exists but holds no video is rejected only after work in the background, so
        // here the toast is awaited.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(done.isFinishing());
        assertEquals(0, out.list().length);
    }

    @Test
    public void yesOnBackDialogStopsAndCloses() {
        // A slow run (1080p, 60 fps, the slowest H.264 setting), so YES comes while ffmpeg still works.
        ConvertSettings.outputWidth = 1920;
        ConvertSettings.outputHeight = 1080;
        ConvertSettings.frameRate = 60;
        ConvertSettings.qualityIndex = 5;
        ConvertSettings.codecIndex = 2;
        ConvertSettings.outputFormat = ".mp4";
        Done done = Robolectric.buildActivity(Done.class).setup().get();
        done.findViewById(R.id.back_button).performClick();
        // Confirms the back dialog. Idling afterwards runs the main-thread work posted by stopping
        // the run, and the empty output folder then shows that nothing from the stopped run
        // remains.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
        assertEquals(0, out.list().length);
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    private static Intent awaitPlayer(Done done) throws InterruptedException {
        // Peeking leaves the intent queued, so the following call can still return it.
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        return shadowOf(done).getNextStartedActivity();
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Loops at most 3000 rounds of 20 ms, about 60 s. Each round idles the main looper so
        // callbacks posted by background work get to run.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> probe(String path) throws Exception {
        // With -of default=nw=1:nk=1, ffprobe prints bare values one per line: the stream's width,
        // height and avg_frame_rate, then the format's format_name and duration. That is the order
        // the callers index.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,avg_frame_rate:format=format_name,duration", "-of", "default=nw=1:nk=1", path).start();
        List<String> lines = new ArrayList<>();
        // Output is read fully before waitFor. A nonzero exit code, such as for an unreadable
        // file, fails the test.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) lines.add(line);
        }
        assertEquals(0, p.waitFor());
        return lines;
    }
}
