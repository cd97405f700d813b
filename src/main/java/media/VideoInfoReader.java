/*
 * Reads the width, height and duration of one file with MediaMetadataRetriever and returns them in
 * a new VideoInfo. Failures are logged and swallowed, so fields that were not read stay 0.
 */
package media;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's size and length from its metadata.
 */
public final class VideoInfoReader {
    private VideoInfoReader() {
    }

    /** Fields the file does not give stay 0. */
    public static VideoInfo read(String path) {
        VideoInfo info = new VideoInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // A missing file or non-numeric metadata throws here, and fields set before the failure
        // keep their values.
        try {
            retriever.setDataSource(path);
            info.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The duration goes through int parsing and is then widened to long.
            info.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release runs on every path, and its own failure is ignored so it cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    private static int parse(String value) {
        // Surrounding spaces are trimmed, so " 1920 " gives 1920; null gives 0.
        return value == null ? 0 : Integer.parseInt(value.trim());
    }
}
