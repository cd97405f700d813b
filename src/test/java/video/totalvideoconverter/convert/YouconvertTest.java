/*
 * Tests the Youconvert screen on the shared sample: its resolution spinner, the common spinners,
 * then trim and preview.
 */
package video.totalvideoconverter.convert;

import static org.junit.Assert.assertEquals;
import static video.totalvideoconverter.convert.ConvertScreens.*;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConvertSettings;

@RunWith(RobolectricTestRunner.class)
public class YouconvertTest {

    @Test
    public void showsTheSourceAndWritesTheChoices() throws Exception {
        sample();
        Youconvert screen = Robolectric.buildActivity(Youconvert.class).setup().get();
        source(screen.resolutionButton, screen.pathButton, screen.startText, screen.endText);

        // The default entry matches the 720p source, and outputSize is already written before any
        // pick.
        assertEquals("1280x720(720p)", text(screen.resolutionSpinner));
        assertEquals("1280*720", ConvertSettings.outputSize);
        // Item 2 gives 640x360; picking item 0 again must write 1280*720 back rather than keep the
        // last pick.
        pick(screen.resolutionSpinner, 2);
        assertEquals(640, ConvertSettings.outputWidth);
        assertEquals(360, ConvertSettings.outputHeight);
        pick(screen.resolutionSpinner, 0);
        assertEquals("1280*720", ConvertSettings.outputSize);
        assertEquals(1280, ConvertSettings.outputWidth);
        assertEquals(720, ConvertSettings.outputHeight);
        commonSpinners(screen.qualitySpinner, screen.codecSpinner, screen.fpsSpinner, screen.formatSpinner);

        trimAndPreview(screen, R.id.btnedit, R.id.btnPreview, screen.startText, screen.endText);
    }
}
