/*
 * Opens the settings screen under Robolectric and checks what it shows and what each tap sends
 * out. It checks that the output folder is created and its path shown, that rating and feedback
 * use the same store link, and that the visit card opens a web page. It also checks the share
 * chooser names the app and that back finishes the activity; tap reads back the intent each tap
 * started.
 */
package video.totalvideoconverter.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import config.ConvertSettings;
import video.totalvideoconverter.home.TotalHomeTest;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private static Intent tap(AppSettings settings, int id) {
        // Moves the Robolectric clock on a second before every tap, so taps made in a row are a
        // second apart rather than at one instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void showsFolderAndSendsEachCardsIntent() throws Exception {
        TotalHomeTest.resetClickGuard();
        File folder = new File(ConvertSettings.outputFolder);
        // Removed first so the check below shows the screen creating the folder; File.delete
        // leaves a non-empty folder in place.
        folder.delete();
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        assertTrue(folder.isDirectory());
        assertEquals(folder.getPath(), ((TextView) settings.findViewById(R.id.folderLocation)).getText().toString());

        String store = "market://details?id=video.totalvideoconverter";
        assertEquals(store, tap(settings, R.id.rate_now_button).getDataString());
        assertEquals(store, tap(settings, R.id.feedback_button).getDataString());
        Intent site = tap(settings, R.id.visit_button);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString().startsWith("https://"));
        Intent chooser = tap(settings, R.id.share_app_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself rides inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getString(R.string.app_name)));

        settings.findViewById(R.id.back_btn).performClick();
        assertTrue(settings.isFinishing());
    }
}
