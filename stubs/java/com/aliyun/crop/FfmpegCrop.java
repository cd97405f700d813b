// Stands in for the Aliyun crop SDK's cropper (the AliyunICrop that AliyunCropCreator hands out): the
// conversion is handed to Debian's ffmpeg, run as a process on a worker thread; ffprobe first checks
// the input and reads its length, ffmpeg's -progress output gives the percentage.
package com.aliyun.crop;

import android.util.Log;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Converts a video by running ffprobe and then ffmpeg as external processes on a worker thread;
 * the callback and parameters must be set before startCrop. startCrop checks that the input file
 * exists, then starts convert. convert rejects input without a video stream, turns ffmpeg's
 * out_time_us lines into percentages capped at 99, and sends 100 and onComplete only after exit
 * code 0. cancel and dispose share the volatile cancelled flag and process with the worker: they
 * kill ffmpeg, wait for the worker, and delete the output, while the flag keeps the worker from
 * reporting errors after a cancel.
 */
final class FfmpegCrop implements AliyunICrop {
    private static final String TAG = "FfmpegCrop";
    /** libx264 CRF and, for the other encoders, the fixed quantizer, by VideoQuality (EPD .. SSD). */
    private static final int[] CRF = {38, 33, 28, 25, 23, 18};
    private static final int[] QSCALE = {24, 16, 10, 6, 4, 2};

    private CropCallback callback;
    private CropParam param;
    private Thread worker;
    private volatile Process process;
    private volatile boolean cancelled;

    @Override
    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCropParam(CropParam param) {
        this.param = param;
    }

    @Override
    public int startCrop() {
        if (param == null || param.getOutputPath() == null || param.getInputPath() == null
                || !new File(param.getInputPath()).isFile()) {
            return ERROR_INVALID_PARAM;
        }
        cancelled = false;
        worker = new Thread(this::convert, "crop");
        worker.start();
        return 0;
    }

    @Override
    public void cancel() {
        stop();
        callback.onCancelComplete();
    }

    @Override
    public void dispose() {
        stop();
    }

    /** Ends a running conversion and waits for its worker; the partial output is removed. */
    private void stop() {
        Thread running = worker;
        if (running == null || !running.isAlive()) {
            return;
        }
        cancelled = true;
        Process p = process;
        if (p != null) {
            p.destroyForcibly();
        }
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        new File(param.getOutputPath()).delete();
    }

    private void convert() {
        long begin = System.currentTimeMillis();
        CropParam p = param;
        File out = new File(p.getOutputPath());
        try {
            long lengthUs = probeLengthUs(p.getInputPath());
            if (cancelled) {
                return;
            }
            if (lengthUs < 0) {
                callback.onError(ERROR_NOT_SUPPORTED_VIDEO);
                return;
            }
            long start = p.getStartTime();
            long end = p.getEndTime() > start ? p.getEndTime() : lengthUs;
            long totalUs = Math.max(1, end - start);
            process = new ProcessBuilder(command(p)).redirectErrorStream(true).start();
            if (cancelled) {
                process.destroyForcibly();
            }
            int reported = -1;
            String lastMessage = "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=")) {
                        long doneUs = parseLong(line.substring(12));
                        int percent = (int) Math.max(0, Math.min(99, doneUs * 100 / totalUs));
                        if (percent > reported) {
                            reported = percent;
                            callback.onProgress(percent);
                        }
                    } else if (line.indexOf('=') < 0) {
                        lastMessage = line;
                    }
                }
            }
            int exit = process.waitFor();
            if (cancelled) {
                return;
            }
            if (exit != 0) {
                Log.e(TAG, "ffmpeg exit " + exit + ": " + lastMessage);
                out.delete();
                callback.onError(ERROR_CROP_FAILED);
                return;
            }
            callback.onProgress(100);
            callback.onComplete(System.currentTimeMillis() - begin);
        } catch (IOException | InterruptedException e) {
            out.delete();
            if (!cancelled) {
                Log.e(TAG, "crop failed", e);
                callback.onError(ERROR_CROP_FAILED);
            }
        }
    }

    /** The input's length in µs (0 when unknown), or -1 when ffprobe finds no video stream in it. */
    private static long probeLengthUs(String input) throws IOException, InterruptedException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=codec_type:format=duration", "-of", "default=nw=1", input)
                .redirectErrorStream(true).start();
        boolean video = false;
        long lengthUs = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.equals("codec_type=video")) {
                    video = true;
                } else if (line.startsWith("duration=")) {
                    try {
                        lengthUs = (long) (Double.parseDouble(line.substring(9)) * 1_000_000);
                    } catch (NumberFormatException notANumber) {
                        lengthUs = 0;
                    }
                }
            }
        }
        return probe.waitFor() == 0 && video ? lengthUs : -1;
    }

    /**
     * The ffmpeg command line. The output's extension picks the container (ffmpeg's own choice) and
     * the encoders it takes: MPEG-2 and MP2 for .mpg/.vob, MPEG-4 part 2 and MP3 for .avi, WMV8 and
     * WMA for .wmv/.asf, otherwise H.264 and AAC (.mp4 .mov .mkv .flv .ts .m2ts .mts). The codec
     * choice only tunes H.264: "hardware" is the fastest preset, OpenH264 the baseline profile.
     */
    private static List<String> command(CropParam p) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-nostats", "-y"));
        if (p.getStartTime() > 0) {
            cmd.addAll(Arrays.asList("-ss", seconds(p.getStartTime())));
        }
        cmd.addAll(Arrays.asList("-i", p.getInputPath()));
        if (p.getEndTime() > p.getStartTime()) {
            cmd.addAll(Arrays.asList("-t", seconds(p.getEndTime() - p.getStartTime())));
        }
        cmd.addAll(Arrays.asList("-map", "0:v:0", "-map", "0:a:0?", "-vf", scaleFilter(p), "-pix_fmt", "yuv420p"));
        if (p.getFrameRate() > 0) {
            cmd.addAll(Arrays.asList("-r", String.valueOf(p.getFrameRate())));
        }
        if (p.getGop() > 0) {
            cmd.addAll(Arrays.asList("-g", String.valueOf(p.getGop())));
        }
        String path = p.getOutputPath();
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        int quality = p.getQuality().ordinal();
        switch (ext) {
            case "mpg":
            case "vob":
                cmd.addAll(Arrays.asList("-c:v", "mpeg2video", "-q:v", String.valueOf(QSCALE[quality]), "-c:a", "mp2"));
                break;
            case "avi":
                cmd.addAll(Arrays.asList("-c:v", "mpeg4", "-q:v", String.valueOf(QSCALE[quality]), "-c:a", "libmp3lame"));
                break;
            case "wmv":
            case "asf":
                cmd.addAll(Arrays.asList("-c:v", "wmv2", "-q:v", String.valueOf(QSCALE[quality]), "-c:a", "wmav2"));
                break;
            default:
                int crf = p.getCrf() > 0 ? p.getCrf() : CRF[quality];
                cmd.addAll(Arrays.asList("-c:v", "libx264", "-crf", String.valueOf(crf)));
                switch (p.getVideoCodec()) {
                    case H264_HARDWARE:
                        cmd.addAll(Arrays.asList("-preset", "veryfast"));
                        break;
                    case H264_SOFT_OPENH264:
                        cmd.addAll(Arrays.asList("-preset", "fast", "-profile:v", "baseline"));
                        break;
                    default:
                        cmd.addAll(Arrays.asList("-preset", "medium"));
                        break;
                }
                cmd.addAll(Arrays.asList("-c:a", "aac"));
                break;
        }
        cmd.addAll(Arrays.asList("-progress", "pipe:1", path));
        return cmd;
    }

    /** Scales to the output size rounded down to even numbers (0: the source's size), as scaleMode says. */
    private static String scaleFilter(CropParam p) {
        int w = p.getOutputWidth() / 2 * 2;
        int h = p.getOutputHeight() / 2 * 2;
        if (w <= 0 || h <= 0) {
            return "scale=trunc(iw/2)*2:trunc(ih/2)*2";
        }
        String size = w + ":" + h;
        if (p.getScaleMode() == VideoDisplayMode.FILL) {
            return "scale=" + size + ":force_original_aspect_ratio=increase,crop=" + size + ",setsar=1";
        }
        return "scale=" + size + ":force_original_aspect_ratio=decrease:force_divisible_by=2,pad="
                + size + ":(ow-iw)/2:(oh-ih)/2,setsar=1";
    }

    private static String seconds(long us) {
        return String.format(Locale.ROOT, "%.3f", us / 1_000_000.0);
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }
}
