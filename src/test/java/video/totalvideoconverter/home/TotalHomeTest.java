/*
 * Checks the home screen TotalHome: which screen or store page each card opens, how the convert
 * card depends on the video permission, the click guard that drops quick repeat taps, and how the
 * permission answer leads to a device scan in PuzzleState. Tests grant or withhold the permission
 * before building the activity. They tap through tap, which moves the clock first, and feed
 * permission answers through answer in the form the system returns them. Static state in
 * ClickGuard, ToastCompat and PuzzleState is cleared before each test.
 */
package video.totalvideoconverter.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.oss_android_sdk.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.media.ui.ToastCompat;
import device.Device;
import pick.PickConfig;
import scan.PuzzleState;
import util.ClickGuard;
import video.totalvideoconverter.easyphotos.ui.PuzzleSelectorActivity;
import video.totalvideoconverter.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class TotalHomeTest {
    private static final String VIDEO = Manifest.permission.READ_MEDIA_VIDEO;
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Forgets earlier tests' clicks: the clock starts over in each test, the guard's state does not. */
    public static void resetClickGuard() throws Exception {
        // The field is static, hence get(null). The lookup is by name, so renaming the field in
        // ClickGuard makes this throw NoSuchFieldException.
        Field lastClicks = ClickGuard.class.getDeclaredField("lastClicks");
        lastClicks.setAccessible(true);
        ((Map<?, ?>) lastClicks.get(null)).clear();
    }

    @Before
    public void reset() throws Exception {
        resetClickGuard();
        // Without this reset, these statics would carry a toast and a scan result from one test
        // into the next.
        ToastCompat.lastToast = null;
        PuzzleState.instance = null;
    }

    private static TotalHome start(boolean granted) {
        // The grant must be in place before the activity is built, because the home screen checks
        // it as it starts.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        return Robolectric.buildActivity(TotalHome.class).setup().get();
    }

    private static Intent tap(Activity home, int id) {
        // One second is past the guard's 500 ms interval, so each call's tap is accepted. The
        // return is null when the tap started nothing.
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
        // The convert card starts the picker for a result, so the picker is read from the
        // for-result queue rather than from the returned intent.
        tap(home, R.id.media_vid);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PuzzleSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0x10, pick.requestCode);
        // The picker is configured through PickConfig statics: videos only, a camera entry, and a
        // single pick.
        assertTrue(PickConfig.videoOnly && PickConfig.showCamera);
        assertEquals(1, PickConfig.count);
        assertNotNull(PickConfig.imageEngine);
    }

    @Test
    public void convertCardWithoutPermissionToasts() {
        TotalHome home = start(false);
        // Without the grant, starting the activity already queued a permission request. Clearing
        // it means a null here proves the tap itself started nothing.
        shadowOf(home).clearNextStartedActivities();
        assertNull(tap(home, R.id.media_vid));
        assertEquals(home.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondTapWithinGuardIntervalDoesNothing() {
        TotalHome home = start(true);
        assertNotNull(tap(home, R.id.edit_vid));
        // The tap at 499 ms is dropped and the one at 500 ms passes. Because that 500 ms is
        // counted from the first tap, the dropped tap must not have moved the guard's time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        home.findViewById(R.id.edit_vid).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        home.findViewById(R.id.edit_vid).performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    /** The system's answer to the pending request, delivered as the system delivers it. */
    private static void answer(TotalHome home, int result) {
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // The pending request is the system permission activity, and it must ask for the video
        // permission alone.
        assertArrayEquals(new String[]{VIDEO}, asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // A grant also changes the permission state, so a later check by the app sees it, not only
        // the delivered result.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{VIDEO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void askedAtStartGrantScans() throws Exception {
        File videos = folder.newFolder();
        Device.makeSample(new File(videos, "a.mp4"), 64, 48, 10, 1);
        Device.install(RuntimeEnvironment.getApplication(), videos);
        TotalHome home = start(false);
        // Without the grant, nothing is scanned at start.
        assertNull(PuzzleState.instance);
        answer(home, PackageManager.PERMISSION_GRANTED);
        // instance is read without a null check, so the grant must create the scan state before
        // answer returns. The loop then waits up to about 10 s for scanning to end.
        for (int i = 0; i < 500 && PuzzleState.instance.scanning; i++) Thread.sleep(20);
        assertEquals("a.mp4", PuzzleState.instance.videos.get(0).name);
    }

    @Test
    public void denialAsksOnceMoreNotForever() {
        TotalHome home = start(false);
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        // First refusal: the system still offers a rationale, so the app asks once more.
        packages.setShouldShowRequestPermissionRationale(VIDEO, true);
        // answer itself asserts that a request is pending, so the next call also checks that this
        // denial brought a new request.
        answer(home, PackageManager.PERMISSION_DENIED);
        assertNull(PuzzleState.instance);
        // The second refusal is final (no rationale): nothing more is asked.
        packages.setShouldShowRequestPermissionRationale(VIDEO, false);
        answer(home, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertNull(PuzzleState.instance);
    }
}
