/*
 * Shared scan result. Both fields are volatile, so a thread that reads videos after seeing
 * scanning turn false gets the list the scan stored.
 */
package scan;

import java.util.ArrayList;
import java.util.List;

import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * The device's videos as the last scan found them, shared by the home screen and the picker.
 */
public final class PuzzleState {
    public static volatile PuzzleState instance;

    /** True from the start of a scan until its ScanTask has stored the videos. */
    public volatile boolean scanning;
    /**
     * Each scan replaces the list whole, and query always returns a list, never null.
     */
    public volatile List<MediaInfo> videos = new ArrayList<>();
}
