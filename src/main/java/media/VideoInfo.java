/*
 * Plain result holder filled by VideoInfoReader; fields it doesn't set stay 0.
 */
package media;

/**
 * Size and length of a video file.
 */
public final class VideoInfo {
    public int width;
    public int height;
    /** Length in ms. */
    public long duration;
}
