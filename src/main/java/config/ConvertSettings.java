/*
 * Process-wide static holder of the current conversion job: the source video, its measured
 * properties, the trim range and the output choices. There is no locking and no reset. Each screen
 * overwrites the fields it owns, and values stay until the next write or the end of the process.
 */
package config;

import android.os.Environment;

/**
 * What the chosen video is and how it is to be converted. The picker and the conversion screens
 * write these static fields, Preview shows them and Done converts by them.
 */
public final class ConvertSettings {
    /** Source path and file name. */
    public static String inputPath, videoName;
    /** Source extension (".mp4"), length "HH:MM:SS", frame rate text, codec MIME and size "w*h". */
    public static String videoFormat, videoDuration, videoFps, videoCodec, sourceSize;
    /** Trimmed length "HH:MM:SS". */
    public static String trimDuration;
    /** Trim start and end in ms; 0 and 0 keep the whole video. */
    public static int startTime, endTime;
    /**
     * Output frame size in pixels, kept alongside the outputSize label.
     */
    public static int outputWidth, outputHeight;
    /** Output size label, such as "1280*720". */
    public static String outputSize;
    public static int frameRate;
    /** Quality 0 (extremely low) to 5 (very high); codec 0 to 2. */
    public static int qualityIndex, codecIndex;
    /** Output extension, such as ".mp4". */
    public static String outputFormat = ".mp4";
    /** Container preselected on the conversion screens. */
    public static int formatIndex;
    /** 1 Facebook, 2 Instagram. */
    public static int platform;
    /**
     * Built once when the class loads, from the external storage root plus "/TotalVideoConverter".
     */
    public static String outputFolder =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/TotalVideoConverter";

    private ConvertSettings() {
    }
}
