package video.totalvideoconverter.custom;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import config.ConvertSettings;
import device.Device;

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
        ConvertSettings.outputFormat = ".avi";
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        assertEquals("clip.mp4", text(preview, R.id.preview_name));
        assertEquals("00:00:01", text(preview, R.id.preview_duration));
        assertEquals(".mp4", text(preview, R.id.preview_format));
        assertEquals("video/avc", text(preview, R.id.preview_codec));
        assertEquals("10", text(preview, R.id.preview_fps));
        assertEquals(".avi", text(preview, R.id.preview_resolution));
        assertEquals(video.getPath(), ((Button) preview.findViewById(R.id.path_button)).getText().toString());
        assertNotNull(preview.previewImage.getDrawable());
        assertNotNull(preview.thumbnailImage.getDrawable());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        preview.findViewById(R.id.next_button).performClick();
        assertEquals(Done.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Preview preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }
}
