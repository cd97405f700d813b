// Stands in for the phone itself (test scope): its stored videos (MediaStore rows served by
// MediaStoreProvider, the system's media provider) and the media decoders behind
// MediaMetadataRetriever and MediaExtractor, fed to Robolectric's shadows with what ffprobe reads.
package device;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

public final class Device {

    /** Container MIME types by file extension; files with other extensions are not videos. */
    static final Map<String, String> CONTAINERS = Map.ofEntries(
        Map.entry("mp4", "video/mp4"), Map.entry("m4v", "video/x-m4v"), Map.entry("3gp", "video/3gpp"),
        Map.entry("mkv", "video/x-matroska"), Map.entry("webm", "video/webm"), Map.entry("mov", "video/quicktime"),
        Map.entry("avi", "video/avi"), Map.entry("flv", "video/x-flv"), Map.entry("wmv", "video/x-ms-wmv"),
        Map.entry("mpg", "video/mpeg"), Map.entry("mpeg", "video/mpeg"), Map.entry("ts", "video/mp2ts"));

    /** Track MIME types (as MediaExtractor reports them) by ffprobe codec name. */
    private static final Map<String, String> CODECS = Map.ofEntries(
        Map.entry("h264", "video/avc"), Map.entry("hevc", "video/hevc"), Map.entry("mpeg4", "video/mp4v-es"),
        Map.entry("h263", "video/3gpp"), Map.entry("vp8", "video/x-vnd.on2.vp8"),
        Map.entry("vp9", "video/x-vnd.on2.vp9"), Map.entry("av1", "video/av01"),
        Map.entry("mpeg2video", "video/mpeg2"), Map.entry("aac", "audio/mp4a-latm"), Map.entry("mp3", "audio/mpeg"),
        Map.entry("opus", "audio/opus"), Map.entry("vorbis", "audio/vorbis"), Map.entry("amr_nb", "audio/3gpp"),
        Map.entry("ac3", "audio/ac3"), Map.entry("flac", "audio/flac"));

    /** The rows of the media store, in _id order. */
    static final List<ContentValues> rows = new ArrayList<>();
    static long nextId = 1;
    /** Root of the served folder; its sub-folders are the albums. */
    static File root;

    private Device() {
    }

    /** Makes a test-pattern video with silent audio; the container and codecs follow out's extension. */
    public static File makeSample(File out, int width, int height, int fps, double seconds) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y",
            "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=" + fps,
            "-f", "lavfi", "-i", "anullsrc=r=44100:cl=stereo", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p"));
        if (Arrays.asList("mp4", "m4v", "3gp", "mov", "mkv", "ts").contains(extension(out))) {
            cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac"));
        }
        cmd.add(out.getAbsolutePath());
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** Serves every video under folder as MediaStore rows, with its facts known to the decoders. */
    public static void install(Context ctx, File folder) {
        rows.clear();
        nextId = 1;
        root = folder;
        addAll(folder);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static void addAll(File dir) {
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                addAll(f);
            } else if (CONTAINERS.containsKey(extension(f))) {
                add(f);
            }
        }
    }

    /** Feeds one more file's facts to MediaMetadataRetriever and MediaExtractor, without a row. */
    public static void register(File video) {
        describe(video);
    }

    /** Adds (or finds) the row of a video file and returns its content Uri. */
    static Uri add(File video) {
        for (ContentValues row : rows) {
            if (row.getAsString(MediaStore.MediaColumns.DATA).equals(video.getAbsolutePath())) {
                return MediaStoreProvider.uriOf(row);
            }
        }
        ContentValues row = describe(video);
        File parent = video.getParentFile();
        String name = video.getName();
        row.put(MediaStore.MediaColumns._ID, nextId++);
        row.put(MediaStore.MediaColumns.DATA, video.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, name.substring(0, name.lastIndexOf('.')));
        row.put(MediaStore.MediaColumns.SIZE, video.length());
        row.put(MediaStore.MediaColumns.BUCKET_ID, (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent.getName());
        // Both dates come from the file's modification time, whereas Android's media store sets
        // date_added when the row is first added.
        row.put(MediaStore.MediaColumns.DATE_ADDED, video.lastModified() / 1000);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, video.lastModified() / 1000);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // Holds only the direct folder's name, so a video in Movies/Trips gets "Trips/", while the
        // real media store keeps the whole path below the storage volume, "Movies/Trips/".
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, parent.getName() + "/");
        rows.add(row);
        return MediaStoreProvider.uriOf(row);
    }

    /**
     * Reads a file with ffprobe, registers its metadata, a frame and its tracks with Robolectric's
     * shadows, and returns the MediaStore columns it gives: duration, width, height, mime_type.
     */
    private static ContentValues describe(File video) {
        String path = video.getAbsolutePath();
        JSONObject probe;
        try {
            probe = new JSONObject(run("ffprobe", "-v", "error", "-show_streams", "-show_format", "-of", "json", path));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        JSONObject format = probe.optJSONObject("format");
        JSONArray streams = probe.optJSONArray("streams");
        long durationMs = Math.round(format.optDouble("duration", 0) * 1000);
        String container = CONTAINERS.getOrDefault(extension(video), "video/" + extension(video));
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, container);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, String.valueOf(streams.length()));
        if (format.has("bit_rate")) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, format.optString("bit_rate"));
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        values.put(MediaStore.MediaColumns.MIME_TYPE, container);
        values.put(MediaStore.MediaColumns.WIDTH, 0);
        values.put(MediaStore.MediaColumns.HEIGHT, 0);
        for (int i = 0; i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            String type = stream.optString("codec_type");
            String codec = stream.optString("codec_name");
            String mime = CODECS.getOrDefault(codec, type + "/" + codec);
            long trackUs = Math.round(stream.optDouble("duration", durationMs / 1000.0) * 1_000_000);
            MediaFormat track;
            if (type.equals("video")) {
                int width = stream.optInt("width");
                int height = stream.optInt("height");
                int fps = (int) Math.round(rate(stream.optString("avg_frame_rate")));
                int rotation = rotation(stream);
                long frames = stream.has("nb_frames") ? stream.optLong("nb_frames") : Math.round(durationMs * rate(stream.optString("avg_frame_rate")) / 1000);
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(rotation));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(frames));
                values.put(MediaStore.MediaColumns.WIDTH, width);
                values.put(MediaStore.MediaColumns.HEIGHT, height);
                track = MediaFormat.createVideoFormat(mime, width, height);
                track.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
                if (rotation != 0) {
                    track.setInteger(MediaFormat.KEY_ROTATION, rotation);
                }
                addFrame(source, video, durationMs);
            } else if (type.equals("audio")) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                track = MediaFormat.createAudioFormat(mime, stream.optInt("sample_rate"), stream.optInt("channels"));
            } else {
                continue;
            }
            track.setLong(MediaFormat.KEY_DURATION, trackUs);
            if (stream.has("bit_rate")) {
                track.setInteger(MediaFormat.KEY_BIT_RATE, stream.optInt("bit_rate"));
            }
            // Tracks carry no sample bytes, so an extractor here reports the formats but yields no
            // media data, unlike a real MediaExtractor reading the file.
            ShadowMediaExtractor.addTrack(source, track, new byte[0]);
        }
        return values;
    }

    /** The first frame, served at -1, 0, 1 µs (getFrameAtTime()) and at every whole second. */
    private static void addFrame(DataSource source, File video, long durationMs) {
        try {
            File png = File.createTempFile("frame", ".png");
            run("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", video.getAbsolutePath(), "-frames:v", "1", png.getAbsolutePath());
            byte[] bytes = Files.readAllBytes(png.toPath());
            Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            png.delete();
            ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            // Every registered time gets the same first frame, and only whole seconds plus -1, 0
            // and 1 µs are registered; a real MediaMetadataRetriever decodes a picture near any
            // time asked.
            for (long us = 0; us <= durationMs * 1000; us += 1_000_000) {
                ShadowMediaMetadataRetriever.addFrame(source, us, frame);
            }
            ShadowMediaMetadataRetriever.addFrame(source, 1, frame);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "30000/1001" as a number; 0 when unknown. */
    private static double rate(String fraction) {
        String[] parts = fraction.split("/");
        double den = parts.length > 1 ? Double.parseDouble(parts[1]) : 1;
        return den == 0 ? 0 : Double.parseDouble(parts[0]) / den;
    }

    /** Clockwise degrees, from the old rotate tag or the display matrix side data. */
    private static int rotation(JSONObject stream) {
        JSONObject tags = stream.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) {
            return tags.optInt("rotate");
        }
        JSONArray sideData = stream.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            if (sideData.optJSONObject(i).has("rotation")) {
                return ((-sideData.optJSONObject(i).optInt("rotation")) % 360 + 360) % 360;
            }
        }
        return 0;
    }

    static String extension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /** Runs a tool and returns its standard output; a non-zero exit throws with its error output. */
    private static String run(String... cmd) {
        try {
            File err = File.createTempFile("device", ".err");
            Process process = new ProcessBuilder(cmd).redirectError(err).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(out);
            }
            int code = process.waitFor();
            String error = new String(Files.readAllBytes(err.toPath()));
            err.delete();
            if (code != 0) {
                throw new IllegalStateException(String.join(" ", cmd) + " failed (" + code + "): " + error);
            }
            return out.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
