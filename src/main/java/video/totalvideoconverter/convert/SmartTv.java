/*
 * Builds the conversion settings screen for the video at ConvertSettings.inputPath. onCreate
 * probes the file's size, duration, codec and frame rate, shows them with a thumbnail, and fills
 * five spinners whose listeners write the chosen options back into static ConvertSettings fields.
 * Parallel static tables map each spinner position to the value that gets stored. Trim buttons
 * open EditorCutterActivity under request code 3001, and onActivityResult reads the new bounds
 * from ConvertSettings to refresh the start and end labels. A banner ad is created in onCreate,
 * loaded once after the first layout pass, and then paused, resumed and destroyed along with the
 * activity.
 */
package video.totalvideoconverter.convert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.IOException;
import java.util.Arrays;

import config.ConvertSettings;

import media.VideoInfo;
import media.VideoInfoReader;

import util.ClickGuard;

import com.alibaba.sdk.android.oss_android_sdk.R;
import video.totalvideoconverter.custom.Preview;
import video.totalvideoconverter.cropvideo.EditorCutterActivity;
import video.totalvideoconverter.materialspinner.MaterialSpinner;

/**
 * Acts as the click listener for the cancel and preview buttons only; the trim buttons get their
 * own anonymous listeners.
 */
public class SmartTv extends Activity implements View.OnClickListener {

    public VideoInfo info;
    public ImageView imageView;
    public Button btnResolution, btnPath, previewButton;
    /**
     * Extension holds the source extension with its dot, e.g. ".mp4", and the same value is copied
     * into ConvertSettings.videoFormat.
     */
    public String filePath, Extension = "";
    public MaterialSpinner resSpinner, qulaitySpinner, videoCodecSpinner, fpsSpinner, containerSpinner;
    /**
     * Holds the frame rate read from the source video track, or 25 when none is reported; it is
     * used when the fps spinner picks "Original fps".
     */
    public int orignalFps;
    public AdView adView;
    public FrameLayout bannerContainer;
    /**
     * Set on the first global layout pass so the banner is requested only once, even though the
     * layout listener stays registered.
     */
    public boolean bannerLoaded = false;
    public TextView startpos, endpos;
    /**
     * widthOptions, heightOptions, resolutionValues and resolutions are parallel arrays of 8
     * entries each, where index i describes the same size in every one. ResolutionSpinnerListener
     * relies on them keeping equal length and order.
     */
    public static final int[] widthOptions = {
            3840, 2560, 1920, 1366, 1280, 854, 640, 426
    };
    public static final int[] heightOptions = {
            2160, 1440, 1080, 768, 720, 480, 360, 240
    };
    public static final String[] resolutionValues = new String[]{
            "3840x2160", "2560x1440", "1920x1080", "1366x768", "1280x720", "854x480", "640x360", "426x240",
    };

    public static final String[] resolutions = new String[]{
            "3840x2160(2160p)", "2560x1440(1440p)", "1920x1080(1080p)", "1366x768(768p)", "1280x720(720p)", "854x480(480p)", "640x360(360p)", "426x240(240p)",
    };

    /**
     * Only the position (0 to 5) of these labels is stored, in ConvertSettings.qualityIndex.
     */
    public static final String[] qualities = new String[]{
            "Extremely low", "Very low", "Low", "Medium", "High", "Very high"
    };

    /**
     * CodecSpinnerListener stores only the position of these labels, in
     * ConvertSettings.codecIndex.
     */
    public static final String[] codec_values = new String[]{
            "H264_HARDWARE", "H264_SOFT_OPENH264", "H264_SOFT_FFMPEG",
    };

    public static final String[] fps = new String[]{
            "Original fps", "23.97 fps", "24 fps", "25", "29.97 fps", "30 fps", "50 fps", "59.94 fps", "60 fps"
    };

    /**
     * Whole-number frame rates that run parallel to fps. Fractional labels are truncated, so
     * "29.97 fps" maps to 29. The 0 at index 0 is never stored, because the listener substitutes
     * orignalFps.
     */
    public static final int[] fps_values = new int[]{
            0, 23, 24, 25, 29, 30, 50, 59, 60
    };

    /**
     * ConvertSettings.formatIndex must be a valid index here. Entries keep their leading dot.
     */
    public static final String[] container =
            new String[]{".mp4",".mpg",".mov",".avi",".mkv", ".flv", ".wmv",".vob",".asf",".m2ts",".mts",".ts"
            };

    /**
     * Formats milliseconds as zero-padded hours:minutes:seconds. minutes counts all whole minutes,
     * but only its remainder modulo 60 is printed, and seconds is what remains after those whole
     * minutes. For example, 3,725,000 ms gives hours 1, minutes 62 printed as 02 and seconds 5, so
     * "01:02:05". Hours above 99 print with more digits.
     */
    public static String formatTime(int millis) {
        String time = "";
        int hours = millis / (60 * 60000);
        if (hours < 10) {
            time = "0";
        }
        time = time + hours + ":";
        int minutes = millis / (60000);
        if (minutes % 60 < 10) {
            time = time + "0";
        }
        time = time + minutes % 60 + ":";
        int seconds = (int) (millis - (minutes * 60) * 1000) / 1000;
        if (seconds < 10) {
            time = time + "0" + seconds;
        } else {
            time = time + seconds;
        }
        return time;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code used for every trim screen launch. The cut bounds come back
        // through ConvertSettings, not through the result Intent.
        if (requestCode == 3001) {
            // Only RESULT_OK refreshes the labels; any other result leaves the labels and
            // trimDuration as they were, and exceptions while formatting are swallowed.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    startpos.setText("Start :" + formatTime(ConvertSettings.startTime));
                    endpos.setText("End :" + formatTime(ConvertSettings.endTime));
                    // trimDuration is the span between the bounds; for example, start 10,000 ms
                    // and end 70,000 ms give "00:01:00".
                    ConvertSettings.trimDuration = formatTime(ConvertSettings.endTime - ConvertSettings.startTime);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: cancel goes back through onBackPressed, preview goes to
        // handlePreviewClick, and other ids do nothing.
        switch (v.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.btnPreview:
                handlePreviewClick();
                break;
        }
    }

    private void handlePreviewClick() {
        // ClickGuard.isBlocked with the "SmartTv" key gates the launch, and the method returns
        // early when it reports true. Preview is started with no extras.
        if (ClickGuard.isBlocked("SmartTv")) return;

        Intent intent = new Intent(SmartTv.this, Preview.class);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarttv);

        try {
            // Ads setup is wrapped so that any exception from initialization or configuration is
            // swallowed and the screen still builds.
            MobileAds.initialize(this, new AdInitListener());

            // Marks later ad requests as child-directed and under the age of consent, with content
            // capped at the G rating.
            RequestConfiguration configuration = MobileAds.getRequestConfiguration()
                    .toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                    .build();

            MobileAds.setRequestConfiguration(configuration);
        } catch (Exception ignored) {
        }
        findViewById(R.id.cancel).setOnClickListener(this);

        /**** get file path ****/
        filePath = ConvertSettings.inputPath;
        Log.e("==filepath", "==" + filePath);

        /**** get file Extension from path is going to convert ****/
        int lastPosition = filePath.lastIndexOf(".");
        // ConvertSettings.inputPath must be set before this activity starts and must contain a
        // dot. The extension keeps its dot, so "/movies/clip.mp4" gives ".mp4"; a path with no dot
        // makes substring(-1) throw.
        ConvertSettings.videoFormat = Extension = filePath.substring(lastPosition, filePath.length());

        startpos = findViewById(R.id.tv_spos);
        endpos = findViewById(R.id.tv_epos);


        // info supplies the width, height and duration used below, and formatTime treats the
        // duration as milliseconds.
        info = VideoInfoReader.read(filePath);

        android.media.MediaExtractor extractor=new android.media.MediaExtractor();
        String videoPath=filePath;
        int frameRate = 25; // default when the video track has no frame rate
        try {
            extractor.setDataSource(videoPath);
            int numTracks = extractor.getTrackCount();
            // Each video track overwrites videoCodec, and also frameRate when it carries
            // KEY_FRAME_RATE, so with several video tracks the last one wins. An IOException from
            // setDataSource leaves the default of 25 and the codec unchanged.
            for (int i = 0; i < numTracks; ++i) {
                android.media.MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(android.media.MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    ConvertSettings.videoCodec = mime;
                    if (format.containsKey(android.media.MediaFormat.KEY_FRAME_RATE)) {
                        frameRate = format.getInteger(android.media.MediaFormat.KEY_FRAME_RATE);
                        Log.e("==Frame Rate", "==="+frameRate);

                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The extractor is released whether or not probing succeeded.
            extractor.release();
        }

        orignalFps = frameRate;
        ConvertSettings.videoFps = String.valueOf(frameRate);
        // This source rate is later overwritten by the fps spinner default fps_values[5], which is
        // 30; the source rate survives only in orignalFps and videoFps.
        ConvertSettings.frameRate = frameRate;
        Log.e("==Video FPS", "=="+orignalFps);

        // Stored with an asterisk, e.g. "1920*1080", unlike the "x" used in resolutionValues.
        ConvertSettings.sourceSize = info.width + "*" + info.height;
        // Output defaults to index 2 (1920x1080), matching the resolution spinner's initial
        // selection set below.
        ConvertSettings.outputSize = resolutionValues[2];
        ConvertSettings.outputWidth = widthOptions[2];
        ConvertSettings.outputHeight = heightOptions[2];
        // The cast to int feeds formatTime, which takes milliseconds as an int.
        int duration = (int) info.duration;

        startpos.setText("Start : " + formatTime(0));
        // Until a trim result arrives, the range covers the whole video and trimDuration equals
        // videoDuration.
        endpos.setText("End : " + formatTime(duration));
        ConvertSettings.videoDuration = formatTime(duration);
        ConvertSettings.trimDuration = formatTime(duration);

        btnResolution = findViewById(R.id.btnResolution);
        btnPath = findViewById(R.id.btnPath);

        btnResolution.setText("Resolution : " + info.width+"*"+info.height+" | "+Extension);
        btnPath.setText(filePath);

        previewButton = findViewById(R.id.btnPreview);
        previewButton.setSelected(true);
        previewButton.setOnClickListener(this);

        imageView = findViewById(R.id.videoThumbnail);
        // Glide decodes a still image from the video file to use as the thumbnail.
        Glide.with(this).asBitmap().load(filePath).into(imageView);

        resSpinner = findViewById(R.id.resSpinner);
        resSpinner.setItems(resolutions);
        resSpinner.setSelectedIndex(2);
        resSpinner.setTextSize(15);
        resSpinner.setArrowColor(getResources().getColor(R.color.white));
        // ConvertSettings already holds the index 2 values set above, so stored output and the
        // spinner agree before any selection.
        resSpinner.setOnItemSelectedListener(new ResolutionSpinnerListener());

        qulaitySpinner = findViewById(R.id.qualitySpinner);
        qulaitySpinner.setItems(qualities);
        qulaitySpinner.setSelectedIndex(4);
        qulaitySpinner.setTextSize(15);
        qulaitySpinner.setArrowColor(getResources().getColor(R.color.white));
        // Kept equal to the spinner's initial index 4 ("High") until the user picks an item, 0 to 5.
        ConvertSettings.qualityIndex = 4;
        qulaitySpinner.setOnItemSelectedListener(new QualitySpinnerListener());

        videoCodecSpinner = findViewById(R.id.codecSpinner);
        videoCodecSpinner.setItems(codec_values);
        videoCodecSpinner.setSelectedIndex(0);
        // codecIndex is seeded to match the initial selection, H264_HARDWARE.
        ConvertSettings.codecIndex = 0;
        videoCodecSpinner.setTextSize(15);
        videoCodecSpinner.setArrowColor(getResources().getColor(R.color.white));
        videoCodecSpinner.setOnItemSelectedListener(new CodecSpinnerListener());

        fpsSpinner = findViewById(R.id.fpsSpinner);
        fpsSpinner.setItems(fps);
        fpsSpinner.setSelectedIndex(5);
        fpsSpinner.setTextSize(15);
        fpsSpinner.setArrowColor(getResources().getColor(R.color.white));
        // The default selection 5 is "30 fps", so frameRate becomes 30 regardless of the source
        // rate until the user picks another item.
        ConvertSettings.frameRate = fps_values[5];
        fpsSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object object) {
                // Position 0 ("Original fps") maps to the probed source rate instead of its table
                // value 0.
                if (position == 0) {
                    ConvertSettings.frameRate = orignalFps;
                } else {
                    ConvertSettings.frameRate = fps_values[position];
                }
            }
        });

        containerSpinner = findViewById(R.id.containerSpinner);
        containerSpinner.setItems(container);
        // The spinner opens on ConvertSettings.formatIndex, and outputFormat is seeded from the
        // same entry, e.g. index 4 gives ".mkv". Later picks update only outputFormat.
        containerSpinner.setSelectedIndex(ConvertSettings.formatIndex);
        ConvertSettings.outputFormat = container[ConvertSettings.formatIndex];
        containerSpinner.setTextSize(15);
        containerSpinner.setArrowColor(getResources().getColor(R.color.white));
        containerSpinner.setOnItemSelectedListener(new FormatSpinnerListener());

        Button cutButton = findViewById(R.id.cut);
        CardView cardviewdell2 = findViewById(R.id.cardviewdell2);
        CardView cardviewdell = findViewById(R.id.cardviewdell);

        // The cut button and both card views launch the same trim screen with request code 3001,
        // so onActivityResult handles all three alike.
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isBlocked("SmartTv")) return;
                Intent intent = new Intent(SmartTv.this, EditorCutterActivity.class);
                intent.putExtra("path", filePath);
                // The trim screen receives the source path as the "path" extra. The result is handled in
                // onActivityResult.
                startActivityForResult(intent, 3001);
            }
        });

        // Same launch as the cut button, also gated by ClickGuard.
        cardviewdell2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isBlocked("SmartTv")) return;

                Intent intent = new Intent(SmartTv.this, EditorCutterActivity.class);
                intent.putExtra("path", filePath);
                startActivityForResult(intent, 3001);
            }
        });

        cardviewdell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isBlocked("SmartTv")) return;

                Intent intent = new Intent(SmartTv.this, EditorCutterActivity.class);
                intent.putExtra("path", filePath);
                startActivityForResult(intent, 3001);
            }
        });

        // Set up banner ad
        bannerContainer = findViewById(R.id.ad_view_container);
        // Any exception while creating or attaching the banner is swallowed. adView stays null if
        // its constructor threw, which the lifecycle methods check for.
        try {
            adView = new AdView(this);
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            // Use global layout listener to wait for layout before loading ads
            bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays registered and fires on every layout pass, so this flag
                    // keeps the ad from being reloaded.
                    if (!bannerLoaded) {
                        bannerLoaded = true; // Ensure we only load the ad once
                        // Set the ad unit ID
                        adView.setAdUnitId("YOUR_AD_UNIT_ID");
                        // Sizing happens here because the container width is known only after
                        // layout.
                        AdSize adSize = getAdaptiveAdSize();
                        adView.setAdSize(adSize);
                        // Load the ad
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Get the adaptive banner ad size based on the current layout width.
     */
    private AdSize getAdaptiveAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // Container width in pixels, which is 0 before the container has been measured.
        float adWidthPixels = bannerContainer.getWidth();

        // If the ad container width is 0, use the screen width directly (fallback)
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent width; for example, 1080 px at density 2.75 gives
        // 392 after truncation.
        int adWidth = (int) (adWidthPixels / density);
        // The portrait inline adaptive size is computed from that width in dp.
        return AdSize.getPortraitInlineAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public final void onDestroy() {
        // adView is null if creating it in onCreate threw; otherwise the banner is torn down
        // before the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the activity is not in the foreground, and onResume resumes
            // it.
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onBackPressed() {
        // Uses the default back handling; the cancel button routes here through onClick.
        super.onBackPressed();
    }
}
