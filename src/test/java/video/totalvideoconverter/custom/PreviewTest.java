/*
 * Checks the Preview screen and its rounded thumbnail view. The first test fills the
 * ConvertSettings statics that describe a chosen video and builds Preview. It then expects each
 * value echoed into its own text view, both images loaded, and the next button to open Done. The
 * second test draws RoundSquareView into real bitmaps twice to catch a stale image or size being
 * reused.
 */
package video.totalvideoconverter.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import config.ConvertSettings;
import device.Device;
import video.totalvideoconverter.widget.RoundSquareView;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheChoiceAndNextOpensDone() throws Exception {
        File video = Device.makeSample(new File(folder.getRoot(), "clip.mp4"), 64, 48, 10, 1);
        Device.register(video);
        ConvertSettings.inputPath = video.getPath();
        ConvertSettings.videoName = "clip.mp4";
        ConvertSettings.videoDuration = "00:00:01";
        ConvertSettings.videoFormat = ".mp4";
        ConvertSettings.videoCodec = "video/avc";
        ConvertSettings.videoFps = "10";
        ConvertSettings.sourceSize = "64*48";
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        assertEquals("clip.mp4", text(preview, R.id.preview_name));
        assertEquals("00:00:01", text(preview, R.id.preview_duration));
        assertEquals(".mp4", text(preview, R.id.preview_format));
        assertEquals("video/avc", text(preview, R.id.preview_codec));
        assertEquals("10", text(preview, R.id.preview_fps));
        assertEquals("64*48", text(preview, R.id.preview_resolution));
        // The path button shows the full input path as its label.
        assertEquals(video.getPath(), ((Button) preview.findViewById(R.id.path_button)).getText().toString());
        assertNotNull(preview.previewImage.getDrawable());
        assertNotNull(preview.thumbnailImage.getDrawable());

        // Moves the clock forward before the tap, as the other screens' tests do, so the tap is
        // not dropped as a repeat within the click guard's interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        preview.findViewById(R.id.next_button).performClick();
        assertEquals(Done.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** The thumbnail's rounded view draws only its current image, at its current size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedThumbnailRedrawsCleanAfterNewImageOrSize() {
        // Native graphics mode makes the draws below produce real pixels, which the pixel reads
        // depend on.
        RoundSquareView view = new RoundSquareView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.layout(0, 0, 40, 40);
        // This first draw, in red, primes whatever the view keeps between draws.
        view.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        view.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // The centre of the 40x40 bitmap must come out transparent, so nothing of the earlier red
        // image may be reused once the drawable changes.
        assertEquals(Color.TRANSPARENT, shown.getPixel(20, 20));

        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        // The view grows to 60x60 here. Pixel (50,50) lies outside the old 40x40 bounds, so it is
        // blue only if the drawing is rebuilt at the new size.
        view.layout(0, 0, 60, 60);
        shown = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(50, 50));
    }

    private static String text(Preview preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }
}
