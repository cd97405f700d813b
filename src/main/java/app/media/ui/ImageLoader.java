/*
 * Fetches first-frame thumbnails for media-store videos in the background and delivers them on the
 * main thread. A LoadTask looks up the file path of the chosen video id and decodes a frame with
 * MediaMetadataRetriever. It then posts the bitmap and a token to its LoadCallback through the
 * main-looper Handler. The executor has one thread, so tasks given to it run one after another in
 * submission order. A task that finds no path or no frame ends without calling its callback.
 */
package app.media.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads video thumbnails off the main thread and hands each to its callback on the main thread.
 */
public final class ImageLoader {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Loads the first frame of a video of the media store. A video row passes its own id and
     * coverId 0, an album its bucket id and the id of its cover video.
     */
    public final class LoadTask implements Runnable {
        final int type;
        final int id;
        final int coverId;
        final LoadCallback callback;

        public LoadTask(int type, int id, int coverId, LoadCallback callback) {
            this.type = type;
            this.id = id;
            this.coverId = coverId;
            this.callback = callback;
        }

        @Override
        public void run() {
            // A nonzero coverId wins, so an album, whose id is a bucket id, loads its cover video;
            // a video row with coverId 0 uses its own id.
            int mediaId = coverId != 0 ? coverId : id;
            String path = null;
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media._ID + " = ?",
                    new String[]{String.valueOf(mediaId)}, null);
            // A null cursor or an empty result leaves path null, and the task ends below without a
            // callback.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            if (path == null) {
                return;
            }
            Bitmap frame;
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(path);
                frame = retriever.getFrameAtTime();
            } catch (RuntimeException | IOException e) {
                // An unreadable file (or one without a frame) keeps its gray placeholder.
                return;
            }
            // The token names the row the result is for: the callback drops it when its row now
            // shows something else.
            int token = type << 16 | id;
            // For type 1 and id 42 the token computed above is 1 << 16 | 42 = 65578.
            if (frame != null) {
                // The callback runs on the main thread, where views may be touched.
                mainHandler.post(() -> callback.onLoaded(frame, token));
            }
        }
    }

    /**
     * Implemented by whoever shows the thumbnail; onLoaded gets the frame together with the token
     * of the row it was requested for.
     */
    public interface LoadCallback {
        void onLoaded(Bitmap thumb, int token);
    }
}
