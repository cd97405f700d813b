/*
 * Tests Fabookconvert, which ConvertSettings.platform switches between Facebook (1) and Instagram
 * (2). It checks the title, label and logo for each platform, the output size each of the four
 * mode buttons writes for the shared 1280x720 sample, the spinners and trim, and updateSize on a
 * portrait source.
 */
package video.totalvideoconverter.convert;

import static org.junit.Assert.*;
import static video.totalvideoconverter.convert.ConvertScreens.*;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConvertSettings;

@RunWith(RobolectricTestRunner.class)
public class FabookconvertTest {

    private static Fabookconvert open(int platform) throws Exception {
        // sample comes first, then platform, both before the activity is built, since setup runs
        // onCreate.
        sample();
        ConvertSettings.platform = platform;
        return Robolectric.buildActivity(Fabookconvert.class).setup().get();
    }

    /** Taps a mode button: the size it gives, and it alone highlighted. */
    private static void mode(Fabookconvert screen, Button button, int width, int height) {
        // After a tap, the size must appear in outputSize as "w*h", in the two int fields and in
        // both edit boxes, and only the tapped button may carry R.color.mycolor.
        button.performClick();
        assertEquals(width + "*" + height, ConvertSettings.outputSize);
        assertEquals(width, ConvertSettings.outputWidth);
        assertEquals(height, ConvertSettings.outputHeight);
        assertEquals(String.valueOf(width), text(screen.widthEdit));
        assertEquals(String.valueOf(height), text(screen.heightEdit));
        for (Button b : new Button[]{screen.originalModeButton, screen.squareModeButton, screen.halfModeButton,
                screen.portraitModeButton}) {
            int colour = b == button ? R.color.mycolor : R.color.myViewColor;
            assertEquals(screen.getColor(colour), ((ColorDrawable) b.getBackground()).getColor());
        }
    }

    @Test
    public void facebookShowsTheSourceAndWritesTheChoices() throws Exception {
        Fabookconvert screen = open(1);
        source(screen.resolutionButton, screen.pathButton, screen.startTimeText, screen.endTimeText);
        assertEquals("Select Your Facebook Video Resolution :", text(screen.titleText));
        assertEquals(screen.getString(R.string.full_text), text(screen.originalModeButton));

        // Before any tap, the screen already holds the original mode's size.
        assertEquals(1280, ConvertSettings.outputWidth);
        assertEquals(2276, ConvertSettings.outputHeight);
        // Every mode keeps the 1280 width and changes only the height; the last call returns to
        // the original mode and its starting 2276.
        mode(screen, screen.squareModeButton, 1280, 1600);
        mode(screen, screen.halfModeButton, 1280, 1280);
        mode(screen, screen.portraitModeButton, 1280, 720);
        mode(screen, screen.originalModeButton, 1280, 2276);
        commonSpinners(screen.qualitySpinner, screen.codecSpinner, screen.fpsSpinner, screen.formatSpinner);

        trimAndPreview(screen, R.id.trim, R.id.buttonPreview, screen.startTimeText, screen.endTimeText);
    }

    @Test
    public void instagramHasItsTitleLabelAndLogo() throws Exception {
        Fabookconvert screen = open(2);
        assertEquals("Select Your Instagram Video Resolution :", text(screen.titleText));
        assertEquals(screen.getString(R.string.full_instagram), text(screen.originalModeButton));
        // The logo is compared by bitmap content against both platform drawables.
        assertTrue(((BitmapDrawable) screen.logoView.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(screen.getResources(), R.drawable.instagram)));
        assertFalse(((BitmapDrawable) screen.logoView.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(screen.getResources(), R.drawable.facebook)));
    }

    @Test
    public void portraitSourceKeepsItsHeightFor4To5AndSquaresOnItsHeight() throws Exception {
        Fabookconvert screen = open(1);
        // The sizes are set on videoInfo and updateSize is called directly, so no tap or spinner
        // is involved.
        screen.videoInfo.width = 1080;
        screen.videoInfo.height = 1920;
        screen.resolutionMode = 1;
        screen.updateSize();
        // 4:5 on the 1920 height: 1920 × 4 / 5 = 1536.
        assertEquals("1536*1920", ConvertSettings.outputSize);
        screen.resolutionMode = 2;
        screen.updateSize();
        // Square on the larger side: 1920*1920.
        assertEquals("1920*1920", ConvertSettings.outputSize);
        // Modes past 3 size as mode 0.
        screen.resolutionMode = 7;
        screen.updateSize();
        assertEquals("1080*1920", ConvertSettings.outputSize);
    }
}
