/*
 * Robolectric tests of the album dropdown's adapter and of MediaListAdapter, built on one bare
 * activity. Both use one ImageLoader whose executor is drained after each test, so thumbnail work
 * started by bound rows ends before the next test begins.
 */
package app.media.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import video.totalvideoconverter.mymedia.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ImageLoader loader = new ImageLoader(activity);

    @After
    public void drainLoader() throws Exception {
        // shutdown lets queued loads finish; the wait is capped at 30 s.
        loader.executor.shutdown();
        loader.executor.awaitTermination(30, TimeUnit.SECONDS);
    }

    private static AlbumEntry album(int bucketId, int count) {
        AlbumEntry entry = new AlbumEntry();
        entry.bucketId = bucketId;
        entry.name = "Trips";
        entry.count = count;
        return entry;
    }

    /**
     * Reads the TextView with the given id inside the row-th child of a list.
     */
    private static String text(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void albumRowZeroShowsTheAdapterCountAndARemovedRowIsIgnored() {
        EditorSession session = new EditorSession();
        session.albums.addAll(Arrays.asList(album(-1, 5), album(7, 2)));
        DropdownPopup dropdown = new DropdownPopup(activity, new View(activity), loader, session);
        // Row 0 must show this 3 in place of its entry's 5, while row 1 keeps its own 2.
        dropdown.adapter.count = 3;
        dropdown.adapter.notifyDataSetChanged();
        ViewGroup rows = (ViewGroup) dropdown.popup.getContentView();
        assertEquals("3", text(rows, 0, R.id.count_tv));
        assertEquals("2", text(rows, 1, R.id.count_tv));

        View removed = rows.getChildAt(1);
        dropdown.adapter.notifyDataSetChanged();
        // The old row's holder has position -1: its tap neither toggles the popup nor picks.
        removed.performClick();
        assertNull(session.currentAlbum);
        assertFalse(dropdown.expanded);
    }

    @Test
    public void tapMovesTheSelectionAndLengthsRoundToSeconds() {
        MediaListAdapter adapter = new MediaListAdapter(loader);
        MediaInfo first = new MediaInfo();
        // 125 600 ms is 125.6 s and shows as "2:06", so the length is rounded rather than cut.
        first.duration = 125600;
        adapter.items = Arrays.asList(first, new MediaInfo());
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        assertEquals("2:06", text(list, 0, R.id.time_tv));
        // The second item keeps duration 0, and its length view is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.duration_view).getVisibility());

        // Tapping row 1 moves selectedPosition there and takes the activated state off row 0.
        list.getChildAt(1).performClick();
        assertEquals(1, adapter.selectedPosition);
        assertTrue(list.getChildAt(1).isActivated());
        assertFalse(list.getChildAt(0).isActivated());
    }
}
