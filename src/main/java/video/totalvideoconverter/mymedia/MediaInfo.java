/*
 * Plain record of one media-store video, filled by scanning and read by the picker and My media
 * lists.
 */
package video.totalvideoconverter.mymedia;

/**
 * One video of the device's media store, as the picker and My media list it.
 */
public class MediaInfo {
    public int mediaId;
    /** MediaStore.Files media type (3 for video). */
    public int mediaType;
    public String path;
    public String name;
    /** A ready thumbnail file, or null. */
    public String thumbPath;
    /** Length in ms. */
    public int duration;
    public long size;
    public int width, height;
    /**
     * Folder key: My media groups its albums by this value.
     */
    public int bucketId;
}
