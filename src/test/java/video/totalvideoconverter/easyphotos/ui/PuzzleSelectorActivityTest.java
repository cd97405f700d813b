/*
 * Follows one video pick through the home screen, the picker and the target chooser. TotalHome,
 * built with the video permission granted, scans the installed sample folder into PuzzleState, and
 * tapping the convert card starts the picker for a result. The test builds PuzzleSelectorActivity
 * from that same request, picks a video, and then hands results back to the home screen by hand.
 * Each OK result is expected to copy the pick into ConvertSettings and show a dialog whose four
 * items open the conversion screens.
 */
package video.totalvideoconverter.easyphotos.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import config.ConvertSettings;
import device.Device;
import result.PickResult;
import scan.PuzzleState;
import video.totalvideoconverter.convert.Fabookconvert;
import video.totalvideoconverter.convert.SmartTv;
import video.totalvideoconverter.convert.Youconvert;
import video.totalvideoconverter.home.TotalHome;
import video.totalvideoconverter.home.TotalHomeTest;
import video.totalvideoconverter.mymedia.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class PuzzleSelectorActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickSecondVideoThenEachTargetOpensItsScreen() throws Exception {
        File videos = folder.newFolder();
        File first = Device.makeSample(new File(videos, "first.mp4"), 64, 48, 10, 1);
        File second = Device.makeSample(new File(videos, "second.mp4"), 64, 48, 10, 2);
        Device.install(RuntimeEnvironment.getApplication(), videos);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Clearing the shared scan state and the click guard keeps earlier tests from leaking a
        // finished scan or a recent tap into this one.
        PuzzleState.instance = null;
        TotalHomeTest.resetClickGuard();
        TotalHome home = Robolectric.buildActivity(TotalHome.class).setup().get();
        // The grant held at start has the home screen scan the device.
        for (int i = 0; i < 500 && (PuzzleState.instance == null || PuzzleState.instance.scanning); i++) Thread.sleep(20);
        assertEquals(2, PuzzleState.instance.videos.size());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.findViewById(R.id.media_vid).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;

        // Cancelling the picker changes nothing.
        ConvertSettings.inputPath = "before";
        // A cancel with no data must leave the preset input path alone and show no dialog.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("before", ConvertSettings.inputPath);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PuzzleSelectorActivity picker = Robolectric.buildActivity(PuzzleSelectorActivity.class, request).setup().get();
        // Idling lets the picker's list fill before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = picker.findViewById(R.id.picker_list);
        assertEquals(3, list.getAdapter().getCount()); // the camera entry, then both videos
        // The two videos may appear in either order after the camera entry at 0. So at is the row
        // of second and 3 - at is the other: at 1 gives 2, and at 2 gives 1.
        int at = ((MediaInfo) list.getAdapter().getItem(1)).path.equals(second.getPath()) ? 1 : 2;
        assertEquals(first.getPath(), ((MediaInfo) list.getAdapter().getItem(3 - at)).path);
        shadowOf(list).performItemClick(at);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The pick travels back through the static PickResult, which is why the home screen later
        // receives null data and still learns the path.
        assertEquals(second.getPath(), PickResult.photos.get(0).path);

        Class<?>[] screens = {Youconvert.class, Fabookconvert.class, Fabookconvert.class, SmartTv.class};
        for (int choice = 0; choice < 4; choice++) {
            // A nonzero start time set before each delivery proves that a new pick resets the trim
            // start to 0.
            ConvertSettings.startTime = 5;
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
            assertEquals(second.getPath(), ConvertSettings.inputPath);
            assertEquals("second.mp4", ConvertSettings.videoName);
            assertEquals(0, ConvertSettings.startTime);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(choice);
            assertEquals(screens[choice].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Items 1 and 2 open the same screen and differ only in the ConvertSettings.platform
            // they set, which equals the item index.
            if (choice == 1 || choice == 2) assertEquals(choice, ConvertSettings.platform);
        }
    }
}
