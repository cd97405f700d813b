/*
 * Shows details of the chosen source video, read from static ConvertSettings fields, and leads to
 * the Done screen, which runs the conversion. onCreate fills the text views with stored metadata
 * strings, loads the input file as a bitmap into two image views with Glide, and sets up the same
 * once-only banner ad that Done uses. The next button opens Done without extras, so Done works
 * from the same ConvertSettings values. The ad view is paused, resumed and destroyed along with
 * the activity.
 */
package video.totalvideoconverter.custom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import util.ClickGuard;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;
import java.util.Arrays;

import config.ConvertSettings;

public class Preview extends Activity implements View.OnClickListener {

    /**
     * Copied from ConvertSettings.inputPath; it feeds both image loads and the path button.
     */
    public String inputPath;

    public TextView nameText;

    public TextView durationText;

    public TextView formatText;

    public TextView resolutionText;

    public TextView codecText;

    public TextView fpsText;

    public Button nextButton;

    public ImageView previewImage;

    public ImageView thumbnailImage;
    public AdView adView;
    public boolean adLoaded = false;
    public FrameLayout adContainer;

    /**
     * Keeps the default behaviour, which closes the screen; the on-screen back button also comes
     * here.
     */
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        // Ads setup is wrapped so that a failure there does not stop the screen from being filled.
        try {
            MobileAds.initialize(this, new AdInitListener());
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
        } catch (Exception unused) {
        }
        findViewById(R.id.back_button).setOnClickListener(this);
        this.inputPath = ConvertSettings.inputPath;
        Log.e("==filepath", "==" + this.inputPath);
        this.nameText = findViewById(R.id.preview_name);
        this.durationText = findViewById(R.id.preview_duration);
        this.formatText = findViewById(R.id.preview_format);
        this.resolutionText = findViewById(R.id.preview_resolution);
        this.codecText = findViewById(R.id.preview_codec);
        this.fpsText = findViewById(R.id.preview_fps);
        // Each text view shows its ConvertSettings string as it is, with no formatting here.
        this.nameText.setText(ConvertSettings.videoName);
        this.resolutionText.setText(ConvertSettings.sourceSize);
        this.durationText.setText(ConvertSettings.videoDuration);
        this.codecText.setText(ConvertSettings.videoCodec);
        this.formatText.setText(ConvertSettings.videoFormat);
        this.fpsText.setText(ConvertSettings.videoFps);
        this.nextButton = (Button) findViewById(R.id.next_button);
        this.nextButton.setSelected(true);
        this.nextButton.setOnClickListener(this);
        this.previewImage = findViewById(R.id.preview_image);
        this.thumbnailImage = findViewById(R.id.preview_thumbnail);
        // The same file is loaded twice, once for each image view, as a bitmap from a file Uri
        // built from inputPath.
        Glide.with(this).asBitmap().load(Uri.fromFile(new File(this.inputPath))).into(this.previewImage);
        Glide.with(this).asBitmap().load(Uri.fromFile(new File(this.inputPath))).into(this.thumbnailImage);
        ((Button) findViewById(R.id.path_button)).setText(this.inputPath);
        this.adContainer = findViewById(R.id.ad_container);
        try {
            this.adView = new AdView(this);
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            // Load the adaptive banner only once, after the container has been laid out.
            this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public final void onGlobalLayout() {
                    Preview preview = Preview.this;
                    if (!preview.adLoaded) {
                        Preview.this.adLoaded = true;
                        Preview.this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
                        Display defaultDisplay = preview.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        float width = preview.adContainer.getWidth();
                        // A width of 0 means the container is not yet measured, so the screen
                        // width in pixels is used; dividing by density gives dp, so 720 px at
                        // density 2.0 gives 360.
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                        AdSize portraitInlineAdaptiveBannerAdSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(preview, (int) (width / density));
                        preview.adView.setAdSize(portraitInlineAdaptiveBannerAdSize);
                        AdRequest request = new AdRequest.Builder().build();
                        preview.adView.loadAd(request);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * The back button goes through onBackPressed. The next button opens Done only when ClickGuard,
     * keyed by "Preview", does not report the tap as blocked; this stops repeated taps from
     * opening Done twice.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.back_button) {
            if (id == R.id.next_button && !ClickGuard.isBlocked("Preview")) {
                startActivity(new Intent(this, Done.class));
            }
        } else {
            onBackPressed();
        }
    }

    public final void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * The ad view is destroyed before super.onDestroy runs.
     */
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Listener passed to MobileAds.initialize that does nothing when initialization completes.
     */
    public static final class AdInitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }
}
