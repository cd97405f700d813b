/*
 * Checks VideoPlayer, the screen that shows and plays one converted video from the path in its
 * video_path extra. Tests make sample files in the app's output folder, which the device serves,
 * and drive the screen's details, size formatting, deletion, sharing and back dialog. Deletion
 * runs on BackgroundExecutorHolder's executor and finishes on the main thread, so delete waits for
 * that executor and idles the looper. The outcome decides the next screen: TotalHome after a
 * normal delete, and MyMedia when the file was already gone or consent was asked first.
 */
package video.totalvideoconverter.myplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import device.Device;
import device.MediaStoreProvider;
import threads.BackgroundExecutorHolder;
import video.totalvideoconverter.home.MyMedia;
import video.totalvideoconverter.home.TotalHome;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** ClickGuard keeps its last taps while each test restarts the clock: every guarded tap comes later. */
    private static int taps;

    private static void laterTap() {
        // Each call moves the clock on by one more minute than the last (1, then 2, then 3), so a
        // tap here lands later than any tap the guard remembers from earlier tests in the run.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++taps));
    }

    /** A converted 64x48, 2 s video in the app's output folder, served by the device. */
    private static File converted() {
        // This folder name is also what the player's controller shows as its title, as
        // showsTheDetailsAndPlays checks.
        File folder = new File(Environment.getExternalStorageDirectory(), "TotalVideoConverter");
        folder.mkdirs();
        File video = Device.makeSample(new File(folder, "clip.mp4"), 64, 48, 5, 2);
        Device.install(RuntimeEnvironment.getApplication(), folder);
        return video;
    }

    private static VideoPlayer play(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
            .putExtra("video_path", video.getPath());
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps delete and OK, then lets the background delete and its main-thread part run. */
    private static void delete(VideoPlayer player) throws Exception {
        laterTap();
        player.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting on an empty task submitted to the same executor lets the delete job queued
        // before it finish. Idling then runs the part posted back to the main thread.
        BackgroundExecutorHolder.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheDetailsAndPlays() {
        File video = converted();
        VideoPlayer player = play(video);

        assertEquals("Saved to: " + video.getPath(), text(player, R.id.saved_path_txt));
        assertEquals(video.getPath(), text(player, R.id.video_full_path));
        // Sizes below a megabyte show as kilobytes of 1000 bytes with one decimal, computed here
        // the same way.
        assertEquals(String.format("%.1f kB", video.length() / 1000.0), text(player, R.id.video_size));
        assertEquals(".mp4", text(player, R.id.video_extention));
        assertEquals("00:00:02", text(player, R.id.video_duration));
        assertEquals("64x48", text(player, R.id.video_resolution));
        // videoView exposes url and playing, so the test reads playback state directly.
        assertEquals(video.getPath(), player.videoView.url);
        assertTrue(player.videoView.playing);
        assertEquals("TotalVideoConverter", player.videoView.controller.titleView.getText().toString());
    }

    @Test
    public void sizeStepsUpADecimalUnitBeforeItWouldShow1000() throws Exception {
        // setLength makes sparse files of exact sizes without writing data. For example, 999_949
        // bytes is 999.949 kB and rounds to "999.9 kB", but 999_950 would round to 1000.0 kB, so
        // it is shown one unit up as "1.0 MB". The same step happens at 999_950_000, which gives
        // "1.0 GB", and 1_234_000_000_000 gives "1.2 TB".
        long[] sizes = {999, 999_949, 999_950, 1_500_000, 999_949_999, 999_950_000, 1_234_000_000_000L};
        String[] texts = {"999 B", "999.9 kB", "1.0 MB", "1.5 MB", "999.9 MB", "1.0 GB", "1.2 TB"};
        for (int i = 0; i < sizes.length; i++) {
            File file = tmp.newFile("size" + i + ".mp4");
            try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
                sparse.setLength(sizes[i]);
            }
            assertEquals(texts[i], text(play(file), R.id.video_size));
        }
    }

    @Test
    public void deleteRemovesTheVideoAndGoesHome() throws Exception {
        File video = converted();
        VideoPlayer player = play(video);

        delete(player);

        assertFalse(video.exists());
        Intent next = shadowOf(player).getNextStartedActivity();
        // A successful delete of a stored video leads to the home screen and closes the player.
        assertEquals(TotalHome.class.getName(), next.getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void deleteRemovesAVideoOutsideTheStoreAsAFile() throws Exception {
        File outside = Device.makeSample(new File(tmp.getRoot(), "outside.mp4"), 64, 48, 5, 1);
        // The output folder is installed so a store exists, but the played file lies outside it
        // and must still be deleted as a plain file.
        converted();
        VideoPlayer player = play(outside);
        delete(player);
        assertFalse(outside.exists());
        assertEquals(TotalHome.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteOfAVideoAlreadyGoneClosesItsProgress() throws Exception {
        File video = converted();
        VideoPlayer gone = play(video);
        // Removing the file first makes the delete find nothing. The progress shown for it must
        // still close, and the next screen is MyMedia, not TotalHome.
        video.delete();
        delete(gone);
        assertFalse(gone.progressDialog.isShowing());
        assertEquals(MyMedia.class.getName(), shadowOf(gone).getNextStartedActivity().getComponent().getClassName());
    }

    /** A store that lets nothing go without the user's consent. */
    public static class ConsentStore extends MediaStoreProvider {
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new SecurityException("needs consent");
        }
    }

    @Test
    public void deleteAsksForConsentAndItsOkEndsTheScreen() throws Exception {
        File video = converted();
        // Registering this provider under the media store authority makes every delete through the
        // store throw SecurityException, which the player answers by launching a consent request.
        Robolectric.setupContentProvider(ConsentStore.class, MediaStore.AUTHORITY);
        VideoPlayer player = play(video);

        delete(player);

        // The consent request goes out as an IntentSender, and the progress dialog stays up while
        // it is pending. An OK result through onActivityResult then closes the dialog and opens
        // MyMedia.
        ShadowActivity.IntentSenderRequest request = shadowOf(player).getLastIntentSenderRequest();
        assertTrue(player.progressDialog.isShowing());
        shadowOf(player).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(player.progressDialog.isShowing());
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(MyMedia.class.getName(), next.getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareSendsTheProvidersUriInAChooser() {
        File video = converted();
        VideoPlayer player = play(video);

        laterTap();
        // Tapped after laterTap so the guard accepts it.
        player.shareButton.performClick();

        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Total Video Converter", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Total Video Converter App Create Your Video By - "
            + "https://play.google.com/store/apps/details?id=video.totalvideoconverter",
            send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is a content URI from the app's own provider, and querying that URI must
        // return the file's display name.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("video.totalvideoconverter.provider", uri.getAuthority());
        try (Cursor cursor = player.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("clip.mp4", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
        }
    }

    @Test
    public void backPausesAndTheDialogStaysOrExits() {
        VideoPlayer player = play(converted());

        // Back pauses playback and shows a dialog. Its yes button closes the dialog and resumes,
        // while no finishes the screen.
        player.onBackPressed();
        assertFalse(player.videoView.playing);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.back_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(player.videoView.playing);
        assertFalse(player.isFinishing());

        player.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.back_btn_no).performClick();
        assertTrue(player.isFinishing());
    }
}
