/*
 * Tests the SmartTv screen on the shared sample: its resolution spinner, the settings common to
 * all conversion screens, then trim and preview.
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
public class SmartTvTest {

    @Test
    public void showsTheSourceAndWritesTheChoices() throws Exception {
        sample();
        SmartTv screen = Robolectric.buildActivity(SmartTv.class).setup().get();
        source(screen.btnResolution, screen.btnPath, screen.startpos, screen.endpos);

        // The default output is 1920x1080, larger than the 1280x720 source.
        assertEquals("1920x1080(1080p)", text(screen.resSpinner));
        assertEquals(1920, ConvertSettings.outputWidth);
        assertEquals(1080, ConvertSettings.outputHeight);
        // Item 7 gives 426x240, written both as outputSize and as the two int fields.
        pick(screen.resSpinner, 7);
        assertEquals("426x240", ConvertSettings.outputSize);
        assertEquals(426, ConvertSettings.outputWidth);
        assertEquals(240, ConvertSettings.outputHeight);
        commonSpinners(screen.qulaitySpinner, screen.videoCodecSpinner, screen.fpsSpinner, screen.containerSpinner);

        trimAndPreview(screen, R.id.cut, R.id.btnPreview, screen.startpos, screen.endpos);
    }
}
