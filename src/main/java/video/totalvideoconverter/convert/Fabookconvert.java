/*
 * Sets up a social-video conversion: reads the input path from ConvertSettings, probes the file's
 * size, frame rate and video MIME type, and writes the chosen size, quality, codec, frame rate,
 * format and trim times back into the static ConvertSettings. The four aspect buttons set
 * resolutionMode and call updateSize, which derives output dimensions from videoInfo and mirrors
 * them into the edit fields and ConvertSettings. Three trim entry points launch the cutter with
 * request 3001, whose result refreshes the time labels. A banner ad is sized and loaded once on
 * the first layout pass and follows the activity's pause, resume and destroy.
 */
package video.totalvideoconverter.convert;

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
import android.widget.EditText;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import util.ClickGuard;

import config.ConvertSettings;

import media.VideoInfo;
import media.VideoInfoReader;

import com.alibaba.sdk.android.oss_android_sdk.R;
import video.totalvideoconverter.custom.Preview;
import video.totalvideoconverter.cropvideo.EditorCutterActivity;
import video.totalvideoconverter.materialspinner.MaterialSpinner;

public class Fabookconvert extends Activity implements View.OnClickListener {

    /**
     * Labels for the quality spinner; only the chosen index is stored, in
     * ConvertSettings.qualityIndex, with index 4 ("High") as the default.
     */
    public static final String[] qualityLabels = {"Extremely low", "Very low", "Low", "Medium", "High", "Very high"};
    /**
     * Codec names shown in the codec spinner; as with quality, only the position is stored, in
     * ConvertSettings.codecIndex.
     */
    public static final String[] codecNames = {"H264_HARDWARE", "H264_SOFT_OPENH264", "H264_SOFT_FFMPEG"};
    public static final String[] fpsLabels = {"Original fps", "23.97 fps", "24 fps", "25", "29.97 fps", "30 fps", "50 fps", "59.94 fps", "60 fps"};
    /**
     * Parallel to fpsLabels by index; fractional rates are truncated, so "23.97 fps" maps to 23
     * and "59.94 fps" to 59. Index 0 holds 0 and is never used as a rate, because the listener
     * substitutes videoFps for it.
     */
    public static final int[] fpsValues = {0, 23, 24, 25, 29, 30, 50, 59, 60};
    /**
     * Output container choices; the selected string itself, dot included, becomes
     * ConvertSettings.outputFormat.
     */
    public static final String[] extensionNames = {".mp4", ".mpg", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".vob", ".asf", ".m2ts", ".mts", ".ts"};

    public Button portraitModeButton;
    public Button halfModeButton;
    public Button squareModeButton;
    public Button originalModeButton;
    
    public MaterialSpinner formatSpinner;
    public EditText heightEdit;
    public EditText widthEdit;
    public String filePath;
    public FrameLayout adContainer;
    /**
     * Frame rate probed from the file in onCreate, or 25 when none is found; used when the fps
     * spinner is set to "Original fps".
     */
    public int videoFps;
    public Button previewButton;
    public Button resolutionButton;
    public Button pathButton;
    public TextView startTimeText;
    public TextView endTimeText;
    public Button titleText;

    // Image views
    public ImageView logoView;
    public ImageView previewImage;

    /**
     * Set from VideoInfoReader in onCreate before the first updateSize call; updateSize and the
     * labels read its width, height and duration.
     */
    public VideoInfo videoInfo;
    public MaterialSpinner codecSpinner;
    public MaterialSpinner qualitySpinner;
    public MaterialSpinner fpsSpinner;

    /**
     * Extension of the input path including the dot, also copied to ConvertSettings.videoFormat.
     */
    public String fileExtension = "";

    /**
     * Aspect choice read by updateSize: 0 keeps width and derives height, 1 is 4:5, 2 is square, 3
     * keeps height and derives width.
     */
    public int resolutionMode = 0;
    public AdView adView;
    /**
     * Guards the layout listener so the ad unit, size and request are set up only on the first
     * layout pass.
     */
    public boolean adLoaded = false;
    /**
     * Formats milliseconds as hh:mm:ss with zero padding. Seconds come from what remains after
     * whole minutes, and minutes wrap at 60 while hours do not. Example: 3725000 gives hours 1,
     * totalMinutes 62, seconds (3725000 - 3720000) / 1000 = 5, minutes 2, so "01:02:05"; 100 hours
     * or more prints three hour digits.
     */
    public static String formatTime(int totalMs) {
        int hours = totalMs / 3600000;
        int totalMinutes = totalMs / 60000;
        int seconds = (totalMs - totalMinutes * 60 * 1000) / 1000;
        int minutes = totalMinutes % 60;

        String result = (hours < 10 ? "0" : "") + hours + ":";
        result = result + (minutes < 10 ? "0" : "") + minutes + ":";
        return seconds < 10 ? result + "0" + seconds : result + seconds;
    }

    // Click listener for mode buttons
    public final View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every button is first reset to the plain colours so that, after the switch below
            // highlights the clicked one, only one mode button appears selected.
            portraitModeButton.setTextColor(getResources().getColor(R.color.mytextcolor));
            halfModeButton.setTextColor(getResources().getColor(R.color.mytextcolor));
            squareModeButton.setTextColor(getResources().getColor(R.color.mytextcolor));
            originalModeButton.setTextColor(getResources().getColor(R.color.mytextcolor));
            portraitModeButton.setBackgroundColor(getResources().getColor(R.color.myViewColor));
            halfModeButton.setBackgroundColor(getResources().getColor(R.color.myViewColor));
            squareModeButton.setBackgroundColor(getResources().getColor(R.color.myViewColor));
            originalModeButton.setBackgroundColor(getResources().getColor(R.color.myViewColor));

            switch (view.getId()) {
                // Match on the id rather than the field name: btnFull is held in squareModeButton
                // and selects mode 1 (4:5), while btnHalf selects mode 2 (square).
                case R.id.btnFull:
                    squareModeButton.setTextColor(getResources().getColor(R.color.myViewColor));
                    squareModeButton.setBackgroundColor(getResources().getColor(R.color.mycolor));
                    resolutionMode = 1;
                    updateSize();
                    break;
                case R.id.btnHalf:
                    halfModeButton.setTextColor(getResources().getColor(R.color.myViewColor));
                    halfModeButton.setBackgroundColor(getResources().getColor(R.color.mycolor));
                    resolutionMode = 2;
                    updateSize();
                    break;
                case R.id.btnOriginal:
                    originalModeButton.setTextColor(getResources().getColor(R.color.myViewColor));
                    originalModeButton.setBackgroundColor(getResources().getColor(R.color.mycolor));
                    resolutionMode = 0;
                    updateSize();
                    break;
                case R.id.btnPortrait:
                    portraitModeButton.setTextColor(getResources().getColor(R.color.myViewColor));
                    portraitModeButton.setBackgroundColor(getResources().getColor(R.color.mycolor));
                    resolutionMode = 3;
                    updateSize();
                    break;
            }
        }
    };

    // Update output resolution based on aspect ratio mode
    public final void updateSize() {
        Log.e("==width==", "==0");
        Log.e("==height==", "0");

        int outputW, outputH;

        // Each case writes the same result to three places, the "W*H" string outputSize, the
        // numeric outputWidth and outputHeight, and the two edit fields, and these must stay in
        // step when a case is changed.
        switch (resolutionMode) {
            case 0: // height derived from width (9:16)
                outputW = videoInfo.width;
                // Width is kept and height is scaled. Example: width 1080 gives 1920, so
                // "1080*1920".
                outputH = Math.round(videoInfo.width * 16f / 9f);
                Log.e("new Width", "==" + outputH);
                Log.e("new height", "==" + videoInfo.height);
                ConvertSettings.outputSize = outputW + "*" + outputH;
                ConvertSettings.outputWidth = videoInfo.width;
                ConvertSettings.outputHeight = outputH;
                widthEdit.setText("" + videoInfo.width);
                heightEdit.setText("" + outputH);
                break;

            case 1: // 4:5
                // Landscape or square input keeps its width and sets height to width * 5/4, e.g.
                // 1920x1080 gives "1920*2400". Portrait input keeps its height and sets width to
                // height * 4/5, e.g. 1080x1920 gives "1536*1920".
                if (videoInfo.width >= videoInfo.height) {
                    outputW = videoInfo.width;
                    outputH = Math.round(videoInfo.width * (5.0f / 4.0f));
                    ConvertSettings.outputSize = outputW + "*" + outputH;
                    ConvertSettings.outputWidth = videoInfo.width;
                    ConvertSettings.outputHeight = outputH;
                    widthEdit.setText("" + outputW);
                    heightEdit.setText("" + outputH);
                } else {
                    outputW = Math.round(videoInfo.height * (4.0f / 5.0f));
                    outputH = videoInfo.height;
                    ConvertSettings.outputSize = outputW + "*" + outputH;
                    ConvertSettings.outputWidth = outputW;
                    ConvertSettings.outputHeight = videoInfo.height;
                    widthEdit.setText("" + outputW);
                    heightEdit.setText("" + outputH);
                }
                break;

            case 2: // Square 1:1 using the larger side
                // Example: 1280x720 gives "1280*1280", and 720x1280 gives the same.
                outputW = videoInfo.width < videoInfo.height ? videoInfo.height : videoInfo.width;
                outputH = videoInfo.width < videoInfo.height ? videoInfo.height : videoInfo.width;
                Log.e("==new Width==", widthEdit + "");
                widthEdit.setText("" + outputW);
                heightEdit.setText("" + outputW);
                ConvertSettings.outputSize = outputW + "*" + outputH;
                ConvertSettings.outputWidth = outputW;
                ConvertSettings.outputHeight = outputH;
                break;

            case 3: // width derived from height (16:9)
                // Height is kept and width is scaled. Example: height 1080 gives width 1920.
                outputW = Math.round(videoInfo.height * 16f / 9f);
                outputH = videoInfo.height;
                Log.e("new Width", "==" + outputW);
                Log.e("new height", "==" + outputH);
                ConvertSettings.outputSize = outputW + "*" + outputH;
                ConvertSettings.outputWidth = outputW;
                ConvertSettings.outputHeight = videoInfo.height;
                widthEdit.setText("" + outputW);
                heightEdit.setText("" + outputH);
                break;

            // Gives the same result as case 0; the shown code only ever assigns modes 0 through 3.
            default:
                outputW = videoInfo.width;
                outputH = Math.round(videoInfo.width * 16f / 9f);
                Log.e("new Width", "==" + outputH);
                Log.e("new height", "==" + videoInfo.height);
                ConvertSettings.outputSize = outputW + "*" + outputH;
                ConvertSettings.outputWidth = videoInfo.width;
                ConvertSettings.outputHeight = outputH;
                widthEdit.setText("" + videoInfo.width);
                heightEdit.setText("" + outputH);
                break;
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Handle trim result
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            try {
                startTimeText.setText("Start :" + formatTime(ConvertSettings.startTime));
                endTimeText.setText("End :" + formatTime(ConvertSettings.endTime));
                ConvertSettings.trimDuration = formatTime(ConvertSettings.endTime - ConvertSettings.startTime);
            } catch (Exception e) {
            }
        }
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.buttonBack:
                onBackPressed();
                break;

            case R.id.buttonPreview:
                // ClickGuard is checked with this screen's name as key; when it reports a block,
                // the preview screen is not started.
                if (ClickGuard.isBlocked("Fabookconvert")) return;
                startActivity(new Intent(this, Preview.class));
                break;
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faceboook);

        try {

            // Ads are initialised and the request configuration is set here, before the layout
            // listener further down requests a banner. The configuration tags requests as
            // child-directed and under the age of consent and caps content at rating G. The try
            // keeps a failure here from stopping the rest of the screen setup.
            MobileAds.initialize(this, new AdsInitListener());

            List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                    .setTestDeviceIds(testDeviceIds)
                    .build();

            MobileAds.setRequestConfiguration(configuration);

        } catch (Exception e) {
        }
        ImageButton btnBack = findViewById(R.id.buttonBack);
        btnBack.setOnClickListener(this);
        // The input path comes only from the shared ConvertSettings, not from the launching
        // Intent.
        filePath = ConvertSettings.inputPath;
        Log.e("==filepath", "==" + filePath);
        int extensionIndex = filePath.lastIndexOf(".");
        String extension = filePath;
        // Takes the text from the last dot to the end, dot included, so "/sd/a.b/clip.mov" gives
        // ".mov"; the chained assignment stores it in both fileExtension and
        // ConvertSettings.videoFormat.
        ConvertSettings.videoFormat = fileExtension = extension.substring(extensionIndex, extension.length());
        startTimeText = findViewById(R.id.startTime);
        endTimeText = findViewById(R.id.endTime);
        portraitModeButton = findViewById(R.id.btnPortrait);
        portraitModeButton.setOnClickListener(modeClickListener);
        halfModeButton = findViewById(R.id.btnHalf);
        halfModeButton.setOnClickListener(modeClickListener);
        squareModeButton = findViewById(R.id.btnFull);
        squareModeButton.setOnClickListener(modeClickListener);
        originalModeButton = findViewById(R.id.btnOriginal);
        originalModeButton.setOnClickListener(modeClickListener);
        widthEdit = findViewById(R.id.edtWidth);
        heightEdit = findViewById(R.id.edt_height);
        titleText = findViewById(R.id.title);
        logoView = findViewById(R.id.logo_icon);
        // Platform 1 shows the Facebook text and logo and platform 2 the Instagram ones; any other
        // value falls back to the Facebook texts.
        if (ConvertSettings.platform == 1) {
            titleText.setText("Select Your Facebook Video Resolution :");
            originalModeButton.setText(R.string.full_text);
            Glide.with(this).asBitmap().load(R.drawable.facebook).into(logoView);
        } else if (ConvertSettings.platform == 2) {
            titleText.setText("Select Your Instagram Video Resolution :");
            originalModeButton.setText(R.string.full_instagram);
            Glide.with(this).asBitmap().load(R.drawable.instagram).into(logoView);
        } else {
            titleText.setText("Select Your Facebook Video Resolution :");
            originalModeButton.setText(R.string.full_text);
            Glide.with(this).asBitmap().load(R.drawable.facebook).into(logoView);

        }

        // videoInfo must be read before updateSize runs, since every mode reads its width and
        // height.
        videoInfo = VideoInfoReader.read(filePath);
        resolutionMode = 0;
        // Highlights the original-mode button to match the default mode 0 before the first size
        // calculation.
        originalModeButton.setTextColor(getResources().getColor(R.color.myViewColor));
        originalModeButton.setBackgroundColor(getResources().getColor(R.color.mycolor));
        resolutionMode = 0;
        updateSize();
        resolutionButton = findViewById(R.id.txtResolution);
        pathButton = findViewById(R.id.select_path);

        String videoFilePath = filePath;
        // Default used when the file has no video track with a frame-rate key or cannot be opened.
        int detectedFps = 25;
        MediaExtractor extractor = new MediaExtractor();

        try {
            extractor.setDataSource(videoFilePath);
            int trackCount = extractor.getTrackCount();
            // Every track is scanned with no break, so when several video tracks exist the last
            // one's MIME type and frame rate are the ones kept.
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                MediaFormat format = extractor.getTrackFormat(trackIndex);
                boolean isVideoTrack = format.getString(MediaFormat.KEY_MIME).startsWith("video/");
                boolean containsFrameRate = format.containsKey(MediaFormat.KEY_FRAME_RATE);

                if (isVideoTrack) {
                    ConvertSettings.videoCodec = format.getString(MediaFormat.KEY_MIME);
                }
                if (isVideoTrack && containsFrameRate) {
                    detectedFps = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    Log.e("==Frame Rate", "===" + detectedFps);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the extractor whether or not probing threw.
            extractor.release();
        }

        // videoFps holds the detected rate for the "Original fps" choice.
        // ConvertSettings.frameRate is overwritten further down with the spinner default.
        videoFps = detectedFps;
        // videoFps keeps the probed rate as text, while frameRate is the value the fps spinner
        // later controls.
        ConvertSettings.videoFps = String.valueOf(detectedFps);
        ConvertSettings.frameRate = detectedFps;
        Log.e("==Video FPS", "==" + videoFps);
        // sourceSize keeps the untouched input dimensions, separate from the output size chosen
        // through updateSize.
        ConvertSettings.sourceSize = videoInfo.width + "*" + videoInfo.height;
        long videoDuration = (long) videoInfo.duration;
        // Repeats the mode-0 size already stored by updateSize(). Example: width 720 gives height
        // 1280.
        int calculatedHeight = Math.round(videoInfo.width * 16f / 9f);
        ConvertSettings.outputSize = videoInfo.width + "*" + calculatedHeight;
        ConvertSettings.outputWidth = videoInfo.width;
        ConvertSettings.outputHeight = calculatedHeight;
        widthEdit.setText("" + videoInfo.width);
        heightEdit.setText("" + calculatedHeight);
        resolutionButton.setText("Resolution : " + videoInfo.width + "*" + videoInfo.height + " | " + fileExtension);
        pathButton.setText(filePath);
        // Without trimming the whole clip is used: start shows zero, and end, videoDuration and
        // trimDuration all take the full duration.
        startTimeText.setText("Start : " + formatTime(0));
        endTimeText.setText("End : " + formatTime((int) videoDuration));
        ConvertSettings.videoDuration = formatTime((int) videoDuration);
        ConvertSettings.trimDuration = formatTime((int) videoDuration);
        previewButton = findViewById(R.id.buttonPreview);
        previewButton.setSelected(true);
        previewButton.setOnClickListener(this);
        previewImage = findViewById(R.id.Preview);

        Glide.with(this).asBitmap().load(filePath).into(previewImage);
        // Each spinner listener is attached only after its default index is set, so the matching
        // ConvertSettings field is assigned directly to reflect the default.
        qualitySpinner = findViewById(R.id.spnResolution);
        qualitySpinner.setItems(qualityLabels);
        qualitySpinner.setSelectedIndex(4);
        qualitySpinner.setTextSize(15.0f);
        qualitySpinner.setArrowColor(getResources().getColor(R.color.aqua));
        // Index 4 is "High" in qualityLabels.
        ConvertSettings.qualityIndex = 4;

        qualitySpinner.setOnItemSelectedListener(new ResolutionIndexListener());
        codecSpinner = findViewById(R.id.spnCodec);
        codecSpinner.setItems(codecNames);
        codecSpinner.setSelectedIndex(0);
        codecSpinner.setTextSize(15.0f);
        codecSpinner.setArrowColor(getResources().getColor(R.color.aqua));
        // Index 0 is "H264_HARDWARE" in codecNames.
        ConvertSettings.codecIndex = 0;

        codecSpinner.setOnItemSelectedListener(new CodecIndexListener());

        fpsSpinner = findViewById(R.id.spnFps);
        fpsSpinner.setItems(fpsLabels);
        fpsSpinner.setSelectedIndex(5);
        fpsSpinner.setTextSize(15.0f);
        fpsSpinner.setArrowColor(getResources().getColor(R.color.aqua));
        // The spinner starts on index 5, so frameRate becomes 30 here, replacing the detected
        // rate, until the user picks "Original fps".
        ConvertSettings.frameRate = fpsValues[5];
        fpsSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, Object itemData) {
                // fpsValues[0] is 0, so index 0 is handled separately and restores the probed
                // rate, e.g. 25 for a 25 fps file; other positions map through fpsValues, e.g. 4
                // gives 29.
                if (position == 0) {
                    ConvertSettings.frameRate = videoFps;
                } else {
                    ConvertSettings.frameRate = fpsValues[position];
                }
            }
        });

        formatSpinner = findViewById(R.id.select_format);
        formatSpinner.setTextSize(15.0f);
        formatSpinner.setArrowColor(getResources().getColor(R.color.aqua));
        formatSpinner.setItems(extensionNames);
        // ConvertSettings.formatIndex picks both the shown item and outputFormat, so it must lie
        // within 0 to 11 to index extensionNames.
        formatSpinner.setSelectedIndex(ConvertSettings.formatIndex);
        ConvertSettings.outputFormat = extensionNames[ConvertSettings.formatIndex];

        formatSpinner.setOnItemSelectedListener(new FormatSelectListener());

        Button trimButton = findViewById(R.id.trim);
        // The trim button and both time cards open the same trim screen request with code 3001 and
        // the "path" extra, so onActivityResult handles all three alike.
        trimButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                if (ClickGuard.isBlocked("Fabookconvert")) return;
                Intent cutIntent = new Intent(Fabookconvert.this, EditorCutterActivity.class);
                cutIntent.putExtra("path", filePath);
                startActivityForResult(cutIntent, 3001);
            }
        });

        CardView endTimeCard = findViewById(R.id.endtime_card);
        endTimeCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                if (ClickGuard.isBlocked("Fabookconvert")) return;
                Intent cutIntent = new Intent(Fabookconvert.this, EditorCutterActivity.class);
                cutIntent.putExtra("path", filePath);
                startActivityForResult(cutIntent, 3001);
            }
        });

        CardView startTimeCard = findViewById(R.id.starttime_card);
        startTimeCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {

                if (ClickGuard.isBlocked("Fabookconvert")) return;
                Intent cutIntent = new Intent(Fabookconvert.this, EditorCutterActivity.class);
                cutIntent.putExtra("path", filePath);
                startActivityForResult(cutIntent, 3001);

            }
        });

        adContainer = findViewById(R.id.ad_view_container);

        try {
            // The AdView is added to the container now but configured only in the layout listener,
            // when a measured container width can be read.
            adView = new AdView(this);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            ViewTreeObserver observer = adContainer.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays registered and runs on every layout pass; this flag
                    // limits the ad setup to the first one.
                    if (!adLoaded) {
                        adLoaded = true;
                        adView.setAdUnitId("YOUR_AD_UNIT_ID");

                        Display display = getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;
                        float containerWidth = adContainer.getWidth();

                        // Width is 0 before the container is measured, in which case the full
                        // screen width in pixels is used instead.
                        if (containerWidth == 0f) {
                            containerWidth = outMetrics.widthPixels;
                        }

                        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density
                        // 2.625 gives 411 dp; the cast drops the fraction.
                        int adWidth = (int) (containerWidth / density);
                        AdSize adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(
                                Fabookconvert.this, adWidth);

                        adView.setAdSize(adSize);

                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);
                    }
                }
            });
        } catch (Exception exception) {
        }

    }
    @Override
    public final void onDestroy() {
        // adView stays null if its creation threw in onCreate, which is why each lifecycle method
        // checks it before use.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused after the superclass call here and resumed after it in onResume,
        // following the activity's own state.
        super.onPause();
        if (adView != null) {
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
        super.onBackPressed();
    }
}
