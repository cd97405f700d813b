package video.totalvideoconverter.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.media.ui.ToastCompat;
import pick.PickConfig;
import scan.PuzzleState;
import video.totalvideoconverter.easyphotos.ui.PuzzleSelectorActivity;
import video.totalvideoconverter.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class TotalHomeTest {
    private static final String VIDEO = Manifest.permission.READ_MEDIA_VIDEO;

    @Before
    public void reset() {
        ToastCompat.lastToast = null;
        PuzzleState.instance = null;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static TotalHome start(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        return Robolectric.buildActivity(TotalHome.class).setup().get();
    }

    private static Intent tap(Activity home, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachCardStartsItsScreen() {
        TotalHome home = start(true);
        assertEquals(MyMedia.class.getName(), tap(home, R.id.edit_vid).getComponent().getClassName());
        assertEquals(AppSettings.class.getName(), tap(home, R.id.app_settings).getComponent().getClassName());
        for (int id : new int[]{R.id.make_vid, R.id.share_app}) {
            Intent store = tap(home, id);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=video.totalvideoconverter", store.getDataString());
        }
        tap(home, R.id.media_vid);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PuzzleSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0x10, pick.requestCode);
        assertTrue(PickConfig.videoOnly && PickConfig.showCamera);
        assertEquals(1, PickConfig.count);
        assertNotNull(PickConfig.imageEngine);
    }

    @Test
    public void convertCardWithoutPermissionToasts() {
        TotalHome home = start(false);
        assertNull(tap(home, R.id.media_vid));
        assertEquals(home.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondTapWithinGuardIntervalDoesNothing() {
        TotalHome home = start(true);
        assertNotNull(tap(home, R.id.edit_vid));
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        home.findViewById(R.id.edit_vid).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        home.findViewById(R.id.edit_vid).performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void answerGrantScansDenialAsksOnceMore() throws Exception {
        TotalHome home = start(false);
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{VIDEO}, asked.requestedPermissions);
        assertNull(PuzzleState.instance);

        // First refusal: the system still offers a rationale, so the app asks once more.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(VIDEO, true);
        home.onRequestPermissionsResult(1, new String[]{VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        assertNotSame(asked, again);
        assertArrayEquals(new String[]{VIDEO}, again.requestedPermissions);

        // Second refusal is final (no rationale): nothing more is asked.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(VIDEO, false);
        home.onRequestPermissionsResult(1, new String[]{VIDEO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(again, shadow.getLastRequestedPermission());
        assertNull(PuzzleState.instance);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        home.onRequestPermissionsResult(1, new String[]{VIDEO}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForScan();
    }

    private static void waitForScan() throws InterruptedException {
        assertNotNull(PuzzleState.instance);
        for (int i = 0; i < 500 && PuzzleState.instance.scanning; i++) Thread.sleep(20);
        assertFalse(PuzzleState.instance.scanning);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
