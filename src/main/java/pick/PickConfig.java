/*
 * Static settings that the caller writes before starting the picker and that the picker reads.
 * They last for the whole process, so values from one pick carry into the next unless the caller
 * sets them again.
 */
package pick;

import java.util.ArrayList;
import java.util.List;

import media.MediaImageEngine;
import video.totalvideoconverter.mymedia.MediaInfo;

/**
 * How the picker (PuzzleSelectorActivity) is to pick; the caller sets these before starting it.
 */
public final class PickConfig {
    /** Smallest width and height (px) and file size (bytes) a listed video may have. */
    public static int minWidth, minHeight;
    public static long minSize;
    /** Longest length (ms) a listed video may have. */
    public static long maxDuration = Long.MAX_VALUE;
    /** How many items one pick takes. */
    public static int count = 1;
    public static boolean videoOnly, showVideo, showCamera, showOriginal;
    public static List<String> filterTypes = new ArrayList<>();
    /**
     * The list object itself never changes; only its contents change between picks.
     */
    public static final List<MediaInfo> selectedPhotos = new ArrayList<>();
    public static MediaImageEngine imageEngine;

    private PickConfig() {
    }
}
