/*
 * Checks MyMedia, the screen that lists the videos of an installed folder. Sample videos are
 * placed in subfolders, which the page shows as albums. The tests read row texts by view id, wait
 * for thumbnails from the loader's executor, switch albums through the title's dropdown, and tap a
 * row to open VideoPlayer. Row order is not relied upon, so collected texts are sorted before
 * comparing.
 */
package video.totalvideoconverter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import device.Device;
import video.totalvideoconverter.myplayer.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyMediaTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MyMedia open(File folder) {
        // Device.install serves the folder as the device's storage. The looper is then idled so
        // work posted while the page starts has finished before the page is returned.
        Device.install(RuntimeEnvironment.getApplication(), folder);
        MyMedia page = Robolectric.buildActivity(MyMedia.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Reads the text of view id from every row of the group in child order, so an index in the
     * result is also a child index.
     */
    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsVideosByAlbumAndPlaysTheTappedOne() throws Exception {
        File root = tmp.newFolder("videos");
        new File(root, "Trips").mkdir();
        new File(root, "Work").mkdir();
        Device.makeSample(new File(root, "Trips/a.mp4"), 64, 48, 5, 1);
        Device.makeSample(new File(root, "Trips/b.mp4"), 64, 48, 5, 2);
        // Sample lengths of 1, 2 and 3 s make each row's time text tell the videos apart.
        File work = Device.makeSample(new File(root, "Work/c.mp4"), 64, 48, 5, 3);
        MyMedia page = open(root);

        ViewGroup list = page.findViewById(R.id.media_list);
        List<String> lengths = texts(list, R.id.time_tv);
        Collections.sort(lengths);
        // Lengths show as minutes and two-digit seconds, so a 1 s sample reads "0:01".
        assertEquals(Arrays.asList("0:01", "0:02", "0:03"), lengths);
        // Thumbnails come from the loader's thread, by media id.
        page.loader.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView thumb = list.getChildAt(0).findViewById(R.id.thumb_iv);
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);

        page.titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.dropdown.popup.isShowing());
        ViewGroup albums = (ViewGroup) page.dropdown.popup.getContentView();
        List<String> titles = texts(albums, R.id.title_tv);
        List<String> counts = texts(albums, R.id.count_tv);
        // The first album row is the whole set, here all three videos. The folder rows follow in
        // no fixed order.
        assertEquals("All 3", titles.get(0) + " " + counts.get(0));
        List<String> folders = new ArrayList<>();
        for (int i = 1; i < titles.size(); i++) {
            folders.add(titles.get(i) + " " + counts.get(i));
        }
        Collections.sort(folders);
        assertEquals(Arrays.asList("Trips 2", "Work 1"), folders);

        // indexOf works as a child index because texts keeps the rows' order.
        albums.getChildAt(titles.indexOf("Work")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.dropdown.popup.isShowing());
        assertEquals("Work", page.titleView.getText().toString());
        // Choosing an album closes the popup, puts its name in the title, and narrows the list to
        // that folder's one 3 s video.
        assertEquals(Collections.singletonList("0:03"), texts(list, R.id.time_tv));

        // The clock moves past the click guard's interval so the row tap is taken.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        // The player receives the absolute path of the tapped file.
        assertEquals(work.getAbsolutePath(), started.getStringExtra("video_path"));
    }

    @Test
    public void opensOnAnEmptyListWithoutVideos() throws Exception {
        MyMedia page = open(tmp.newFolder("empty"));

        // A folder with no video must give zero rows, not an error.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.media_list)).getChildCount());
    }
}
