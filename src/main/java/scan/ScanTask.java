/*
 * Background job that reloads the video list from the media store. run stores the query result in
 * the shared PuzzleState and then clears scanning, in that order, so a reader that sees scanning
 * false finds the new list. query also works on its own for any video uri and fills one MediaInfo
 * per row from a fixed column list.
 */
package scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * Reads the device's videos from the media store into the state, then clears its scanning flag.
 */
public final class ScanTask implements Runnable {
    /**
     * Column order matters: query reads each value by its index here, from 0 for _ID through 7 for
     * BUCKET_ID.
     */
    private static final String[] COLUMNS = {
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.BUCKET_ID};

    private final PuzzleState state;
    private final Context context;

    public ScanTask(PuzzleState state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            state.videos = query(context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        } finally {
            state.scanning = false;
        }
    }

    /** The videos at uri (a table or one row), newest first; empty when the store gives no cursor. */
    public static List<MediaInfo> query(ContentResolver resolver, Uri uri) {
        List<MediaInfo> videos = new ArrayList<>();
        // try-with-resources accepts a null cursor, and the loop condition skips it, giving an
        // empty list.
        try (Cursor cursor = resolver.query(uri, COLUMNS, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.mediaId = cursor.getInt(0);
                // Every row is marked as a video, since only the video table is queried.
                info.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                info.path = cursor.getString(1);
                info.name = cursor.getString(2);
                // The duration is read as an int of ms.
                info.duration = cursor.getInt(3);
                info.size = cursor.getLong(4);
                info.width = cursor.getInt(5);
                info.height = cursor.getInt(6);
                info.bucketId = cursor.getInt(7);
                videos.add(info);
            }
        }
        return videos;
    }
}
