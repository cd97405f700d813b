/*
 * Reads the input video path from the shared static ConvertSettings, probes that file for size,
 * duration, codec and frame rate, and shows a thumbnail, start/end times and the source
 * resolution. Spinners for resolution, quality, encoder, frame rate and container write each
 * choice straight into ConvertSettings, and onCreate first stores defaults there so the settings
 * hold values before the user picks anything. The edit and trim views open EditorCutterActivity
 * with request code 3001, and onActivityResult then reads ConvertSettings.startTime and endTime to
 * refresh the labels. A banner ad is created in onCreate, sized and loaded on the first layout
 * pass, and paused, resumed and destroyed along with the activity.
 */
package video.totalvideoconverter.convert;

import static com.google.android.gms.ads.RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
import static com.google.android.gms.ads.RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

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

public class Youconvert extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate from the input path, keeping the leading dot; it is copied to
     * ConvertSettings.videoFormat and shown on the resolution button.
     */
    public String extension = "";

    /**
     * Parallel to heights, sizeLabels and resolutionLabels by spinner position; the 0 at index 0
     * is never read by the resolution listener, which uses the source dimensions for position 0.
     */
    public static final int[] widths =
            {0, 426, 640, 854, 1280, 1920, 2560, 3840};
    public static final int[] heights =
            {0, 240, 360, 480, 720, 1080, 1440, 2160};

    /**
     * Entries use the same "W*H" form that onCreate builds for sourceSize, so outputSize has one
     * format whether it comes from a preset or from the source.
     */
    public static final String[] sizeLabels =
            {"Original Resolution", "426*240", "640*360", "854*480", "1280*720", "1920*1080", "2560*1440", "3840*2160"};

    public static final String[] resolutionLabels =
            {"Original Resolution", "426x240(240p)", "640x360(360p)", "854x480(480p)",
                    "1280x720(720p)", "1920x1080(1080p)", "2560x1440(1440p)", "3840x2160(2160p)"};

    /**
     * Only the chosen position (0 to 5) is stored, as ConvertSettings.qualityIndex; the default is
     * 4, "High".
     */
    public static final String[] qualityLabels =
            {"Extremely low", "Very low", "Low", "Medium", "High", "Very high"};


    /**
     * The codec spinner shows these names, but only the position is stored, as
     * ConvertSettings.codecIndex.
     */
    public static final String[] encoderNames = {"H264_HARDWARE", "H264_SOFT_OPENH264", "H264_SOFT_FFMPEG"};

    public static final String[] fpsLabels =
            {"Original fps", "23.97 fps", "24 fps", "25", "29.97 fps", "30 fps", "50 fps", "59.94 fps", "60 fps"};
    /**
     * Parallel to fpsLabels; fractional rates are stored as whole numbers, so "23.97 fps" becomes
     * 23 and "59.94 fps" becomes 59, and index 0 is replaced by originalFps in the listener.
     */
    public static final int[] fpsValues = {0, 23, 24, 25, 29, 30, 50, 59, 60};

    /**
     * The chosen entry, with its dot, goes into ConvertSettings.outputFormat.
     */
    public static final String[] extensions = {".mp4", ".mpg", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".vob", ".asf", ".m2ts", ".mts", ".ts"};

    public String filePath;


    public ImageView thumbnail;
    public MaterialSpinner resolutionSpinner, fpsSpinner, qualitySpinner, codecSpinner, formatSpinner;
    /**
     * Frame rate read from the first video track that reports one; it stays 25 when no video track
     * has KEY_FRAME_RATE or opening the file throws IOException.
     */
    public int originalFps;
    public TextView startText, endText;


    public Button resolutionButton, pathButton, previewButton;

    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Guards the global-layout listener, which stays registered and runs on every layout pass, so
     * the ad size is set and a request made only once.
     */
    public boolean adLoaded = false;

    public VideoInfo videoInfo;

    /**
     * Takes milliseconds and returns "HH:MM:SS"; for 3723000, hour=1, minute=62, the leftover 3000
     * ms gives second=3, and minute%60=2, so the result is "01:02:03". Hours do not wrap, so 100
     * hours prints as "100".
     */
    public static String formatTime(int time) {
        int hour = time / 3600000;
        int minute = time / 60000;

        // Removes the whole minutes, so second is always 0 to 59 for non-negative input.
        int temp1 = time - (minute * 60 * 1000);
        int second = temp1 / 1000;
        String duration = "" + ((hour < 10) ? "0" : "") + hour + ":" + ((minute % 60 < 10) ? "0" : "") + minute % 60 + ":";
        return ((second < 10) ? (duration + "0" + second) : (duration + second));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // trimmed range returned from the trim screen
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            try {
                // Any exception while formatting or setting text is swallowed, leaving the earlier
                // labels in place.
                startText.setText("Start :" + formatTime(ConvertSettings.startTime));
                endText.setText("End :" + formatTime(ConvertSettings.endTime));
                // The trimmed length is end minus start, in the same milliseconds formatTime
                // expects.
                ConvertSettings.trimDuration = formatTime(ConvertSettings.endTime - ConvertSettings.startTime);

            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnPreview) {
            // Returns without opening the preview when ClickGuard reports the "Youconvert" key as
            // blocked; the back button has no such check.
            if (ClickGuard.isBlocked("Youconvert")) return;
            Intent intent = new Intent(this, Preview.class);
            startActivity(intent);

        } else if (id == R.id.btnBack) {
            onBackPressed();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.convert_settings);

        // ==== START ADS ===
        try {
            // The completion callback is empty, so nothing in this screen waits for initialization
            // before the ad request made later in onCreate.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {

                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });


            // Marks every request as child-directed and under the age of consent and caps content
            // at a G rating; failures in this block are swallowed so the screen still opens.
            RequestConfiguration requestConfiguration =

                    MobileAds.getRequestConfiguration().toBuilder()
                            .setTagForChildDirectedTreatment(TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                            .setTagForUnderAgeOfConsent(TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                            .setMaxAdContentRating("G")
                            .setTestDeviceIds(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"))
                            .build();
            MobileAds.setRequestConfiguration(requestConfiguration);

        } catch (Exception e) {
        }

        ImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        filePath = ConvertSettings.inputPath;
        Log.e("==filepath", "==" + filePath);
        // inputPath must contain a dot. Without one, lastPosition is -1 and substring throws before
        // anything else is set up. The extension keeps its leading dot, as in ".mp4".
        int lastPosition = filePath.lastIndexOf(".");
        extension = filePath.substring(lastPosition, filePath.length());
        ConvertSettings.videoFormat = extension;

        startText = findViewById(R.id.tr3);
        endText = findViewById(R.id.tr4);

        // videoInfo supplies width, height and duration (in milliseconds) for the labels and
        // defaults below.
        videoInfo = VideoInfoReader.read(filePath);
        {
            String filePath1 = filePath;
            // A second probe via MediaExtractor is used for the codec MIME type and frame rate;
            // the extractor is released in finally on both paths.
            MediaExtractor extractor = new MediaExtractor();
            int fps = 25;
            try {
                extractor.setDataSource(filePath1);
                int numTracks = extractor.getTrackCount();
                for (int i = 0; i < numTracks; ++i) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    // Every video track is visited, so with several video tracks the last one's
                    // MIME type ends up in videoCodec and the last reported frame rate wins.
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        ConvertSettings.videoCodec = format.getString(MediaFormat.KEY_MIME);
                        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            fps = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                            Log.e("==Frame Rate", "===" + fps);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                extractor.release();
            }
            originalFps = fps;
            ConvertSettings.videoFps = String.valueOf(fps);
        }

        // This value is overwritten below by fpsValues[5], so until the user picks a frame rate
        // the stored rate is 30, not the source rate.
        ConvertSettings.frameRate = originalFps;
        Log.e("==Video FPS", "==" + originalFps);

        ConvertSettings.sourceSize = videoInfo.width + "*" + videoInfo.height;
        // The default output is index 4 (1280*720), matching resolutionSpinner.setSelectedIndex(4)
        // below. sourceSize, by contrast, keeps the source size.
        ConvertSettings.outputSize = sizeLabels[4];


        // Must match sizeLabels[4] and the resolution spinner's initial index 4, so the stored
        // width, height and label agree with what the user sees.
        ConvertSettings.outputWidth = widths[4];
        ConvertSettings.outputHeight = heights[4];


        long duration = videoInfo.duration;


        startText.setText("Start : " + formatTime(0));
        // duration is a long in milliseconds and is cast to int for formatTime, which holds
        // lengths up to about 596 hours.
        endText.setText("End : " + formatTime((int) duration));

        ConvertSettings.videoDuration = formatTime((int) duration);
        // trimDuration starts as the full length and only changes when the trim screen returns a result.
        ConvertSettings.trimDuration = formatTime((int) duration);

        resolutionButton = findViewById(R.id.btnResolution);
        pathButton = findViewById(R.id.saveButton);
        resolutionButton.setText("Resolution : " + videoInfo.width + "*" + videoInfo.height + " | " + extension);

        pathButton.setText(filePath);

        previewButton = findViewById(R.id.btnPreview);
        previewButton.setSelected(true);
        previewButton.setOnClickListener(this);

        thumbnail = findViewById(R.id.videoPreview);
        // Glide loads the video file as a bitmap, which shows one frame of it as the thumbnail.
        Glide.with(Youconvert.this)
                .asBitmap()
                .load(filePath)
                .into(thumbnail);

        resolutionSpinner = findViewById(R.id.videoResolutionSpinner);
        resolutionSpinner.setItems(resolutionLabels);
        resolutionSpinner.setSelectedIndex(4);
        resolutionSpinner.setTextSize(15);
        resolutionSpinner.setArrowColor(getResources().getColor(R.color.Theme));

        resolutionSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object item) {

                // Position 0 copies the source size; for a 1920x1080 source, outputSize becomes
                // "1920*1080". Position 3, for example, gives "854*480" with width 854 and height
                // 480.
                if (position == 0) {
                    ConvertSettings.outputSize = videoInfo.width + "*" + videoInfo.height;
                    ConvertSettings.outputWidth = videoInfo.width;
                    ConvertSettings.outputHeight = videoInfo.height;

                } else {
                    ConvertSettings.outputSize = sizeLabels[position];
                    ConvertSettings.outputWidth = widths[position];
                    ConvertSettings.outputHeight = heights[position];
                }


            }
        });

        qualitySpinner = findViewById(R.id.qualitySpinner);
        qualitySpinner.setItems(qualityLabels);
        qualitySpinner.setSelectedIndex(4);
        qualitySpinner.setTextSize(15);
        qualitySpinner.setArrowColor(getResources().getColor(R.color.Theme));
        // Set directly so the stored index matches the spinner's initial selection before any
        // choice is made.
        ConvertSettings.qualityIndex = 4;

        qualitySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object item) {
                ConvertSettings.qualityIndex = position;
            }
        });

        codecSpinner = findViewById(R.id.codecSpinner);
        codecSpinner.setItems(encoderNames);
        codecSpinner.setSelectedIndex(0);
        // Same pairing as quality: the initial index 0 and the stored codecIndex are kept in step.
        ConvertSettings.codecIndex = 0;
        codecSpinner.setTextSize(15);
        codecSpinner.setArrowColor(getResources().getColor(R.color.Theme));

        codecSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object item) {
                ConvertSettings.codecIndex = position;
            }
        });

        fpsSpinner = findViewById(R.id.fpSpinner);
        fpsSpinner.setItems(fpsLabels);
        fpsSpinner.setSelectedIndex(5);
        fpsSpinner.setTextSize(15);
        fpsSpinner.setArrowColor(getResources().getColor(R.color.Theme));
        // Index 5 is "30 fps", so the default stored rate is 30.
        ConvertSettings.frameRate = fpsValues[5];

        fpsSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object item) {
                if (position == 0) {
                    // "Original fps" resolves to the probed rate, which is 25 when the probe found
                    // none.
                    ConvertSettings.frameRate = originalFps;

                } else {
                    ConvertSettings.frameRate = fpsValues[position];
                }

            }
        });

        formatSpinner = findViewById(R.id.formatSpinner);

        formatSpinner.setItems(extensions);
        // The initial selection comes from ConvertSettings.formatIndex, which must be 0 to 11 or
        // the array read on the next line throws.
        formatSpinner.setSelectedIndex(ConvertSettings.formatIndex);
        ConvertSettings.outputFormat = extensions[ConvertSettings.formatIndex];
        formatSpinner.setTextSize(15);
        formatSpinner.setArrowColor(getResources().getColor(R.color.Theme));
        formatSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object item) {
                // item is the chosen entry of extensions, so the stored format keeps its leading
                // dot, as in ".mkv".
                ConvertSettings.outputFormat = (String) item;
            }
        });

        Button btnedit = findViewById(R.id.btnedit);
        btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isBlocked("Youconvert")) return;
                Intent intent1 = new Intent(Youconvert.this, EditorCutterActivity.class);
                intent1.putExtra("path", filePath);
                // Request code 3001 is the one onActivityResult checks to refresh the trim labels;
                // the editor receives the file under the "path" extra.
                startActivityForResult(intent1, 3001);
            }
        });
        // Opens the same editor with the same request code as btnedit, so all three entry points
        // return through one path in onActivityResult.
        CardView cardEdit = findViewById(R.id.cardEdit);
        cardEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickGuard.isBlocked("Youconvert")) return;

                Intent intent1 = new Intent(Youconvert.this, EditorCutterActivity.class);
                intent1.putExtra("path", filePath);
                startActivityForResult(intent1, 3001);
            }
        });

        CardView cardTrim = findViewById(R.id.cardTrim);
        cardTrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickGuard.isBlocked("Youconvert")) return;

                Intent intent1 = new Intent(Youconvert.this, EditorCutterActivity.class);
                intent1.putExtra("path", filePath);
                startActivityForResult(intent1, 3001);
            }
        });

        // The AdView is added to the container at once, but its size and unit are set in the
        // layout listener, when the container's width is known.
        adContainer = findViewById(R.id.banner_container);
        try {
            adView = new AdView(this);
            // Clears the container first so only this AdView is inside it.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            ViewTreeObserver observer = adContainer.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!adLoaded) {
                        adLoaded = true;
                        adView.setAdUnitId("YOUR_AD_UNIT_ID");

                        // getAdSize reads adContainer's width, which is nonzero only after layout,
                        // so it is called here rather than right after creating the view.
                        AdSize adSize = getAdSize();
                        adView.setAdSize(adSize);

                        AdRequest adRequest =
                                new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density to get dp and truncated; a 1080 px container at density
        // 2.75 gives 392.7, so the banner is 392 dp wide.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getPortraitInlineAdaptiveBannerAdSize(this, adWidth);
    }


    // ----------------- START ADS SECTION ---------------------//

    /**
     * Called when leaving the activity
     */
    @Override
    public final void onPause() {
        super.onPause();
        // adView stays null if creating it in onCreate threw, so every lifecycle call checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            // The ad is destroyed before super.onDestroy, while the activity is still in a valid
            // state.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Used by btnBack through onClick as well as by the system back key.
        super.onBackPressed();
    }
    // ----------------- END ADS SECTION ---------------------//

}
