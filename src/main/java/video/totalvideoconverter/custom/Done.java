/*
 * Runs one video conversion with the Aliyun crop SDK, using settings read from the static
 * ConvertSettings fields, shows its progress and then opens the result in VideoPlayer. onCreate
 * builds the output path, maps the quality and codec indices to SDK enums, fills a CropParam and
 * starts the job. The SDK then reports back through the CropCallback methods; onProgress, onError
 * and onComplete move their view work onto the main thread with runOnUiThread. Pressing back asks
 * for confirmation before cancelling the cropper, and onDestroy disposes it. A banner ad is loaded
 * once, after the ad container is laid out, and follows the activity's pause, resume and destroy.
 */
package video.totalvideoconverter.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import config.ConvertSettings;

import video.totalvideoconverter.myplayer.VideoPlayer;

public class Done extends Activity implements View.OnClickListener, CropCallback {

    /**
     * Passed to setCrf, so the job is started with a CRF of 0.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate, cancelled from the back-press dialog, and disposed and set to null in
     * onDestroy.
     */
    public AliyunICrop cropper;

    /**
     * Set once in onCreate and then reused for the crop job, the path button, both media scans and
     * the player intent.
     */
    public String outputPath;

    public String inputPath;

    /**
     * Read when the instance is created, so ConvertSettings.outputFolder must already be set by
     * then; the trailing slash lets a file name be appended directly.
     */
    public String outputDir = ConvertSettings.outputFolder + "/";

    public ProgressBar progressBar;

    public TextView percentText;

    public Button infoButton;

    /**
     * Starts as HD; onCreate overwrites it from ConvertSettings.qualityIndex.
     */
    public VideoQuality quality = VideoQuality.HD;

    public VideoCodecs codec = VideoCodecs.H264_HARDWARE;
    public AdView adView;
    /**
     * Global layout fires many times; this flag makes the ad setup inside the listener run at most
     * once.
     */
    public boolean adLoaded = false;
    public FrameLayout adContainer;

    /**
     * YES cancels the running job, and the SDK then answers through onCancelComplete; No only
     * dismisses the dialog, and the conversion keeps running.
     */
    public final void onBackPressed() {
        Dialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).setTitle("Warning").setMessage("Do you want to cancel the conversion ?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int i) {
                Done.this.cropper.cancel();
                dialogInterface.dismiss();
            }
        }).setNegativeButton("No", new DismissListener()).create();
        // With cancel disabled, a back press or an outside tap cannot dismiss the dialog, so the
        // user must pick YES or No.
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_done);
        try {
            // Ads setup sits in its own try block so that a failure there cannot stop the
            // conversion from starting.
            MobileAds.initialize(this, new AdInitListener());
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE).setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G).setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
        } catch (Exception unused) {
        }
        // The output directory is created before the job writes into it; the result of mkdirs is
        // not checked.
        File file = new File(this.outputDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The callback is registered before startCrop is called so that no progress or error
        // report is missed.
        this.cropper = AliyunCropCreator.createCropInstance(this);
        this.cropper.setCropCallback(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        this.inputPath = ConvertSettings.inputPath;
        this.percentText = findViewById(R.id.percent_text);
        this.percentText.setText("0%");
        this.progressBar = findViewById(R.id.progress);
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        // The pattern gives year-month-day, then hours, minutes, seconds and milliseconds, so runs
        // within the same second still get different names; outputFormat is appended with no
        // separator, so it must carry its own leading dot.
        this.outputPath = this.outputDir + new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS").format(new Date(System.currentTimeMillis())) + ConvertSettings.outputFormat;
        this.infoButton = findViewById(R.id.info_button);
        ((Button) findViewById(R.id.path_button)).setText(this.outputPath);
        this.infoButton.setText("Resolution : " + ConvertSettings.outputWidth + "*" + ConvertSettings.outputHeight + " | " + ConvertSettings.outputFormat);
        Log.e("===int==", "==" + ConvertSettings.qualityIndex);
        // Indices 0 to 5 map to EPD, PD, LD, SD, HD and SSD in that order; any other value falls
        // back to HD, so index 3 gives SD and index 9 gives HD.
        int qualityIndex = ConvertSettings.qualityIndex;
        if (qualityIndex == 0) {
            this.quality = VideoQuality.EPD;
        } else if (qualityIndex == 1) {
            this.quality = VideoQuality.PD;
        } else if (qualityIndex == 2) {
            this.quality = VideoQuality.LD;
        } else if (qualityIndex == 3) {
            this.quality = VideoQuality.SD;
        } else if (qualityIndex == 4) {
            this.quality = VideoQuality.HD;
        } else if (qualityIndex == 5) {
            this.quality = VideoQuality.SSD;
        } else {
            this.quality = VideoQuality.HD;
        }
        Log.e("===quality==", "==" + this.quality);
        Log.e("codec", "===" + ConvertSettings.codecIndex);
        // Index 0 selects hardware H264 and 1 selects OpenH264. Any value other than 0, 1 or 2
        // falls back to hardware, and only 2 reaches the final else, which selects FFmpeg.
        int codecIndex = ConvertSettings.codecIndex;
        if (codecIndex == 0) {
            this.codec = VideoCodecs.H264_HARDWARE;
        } else if (codecIndex == 1) {
            this.codec = VideoCodecs.H264_SOFT_OPENH264;
        } else if (codecIndex != 2) {
            this.codec = VideoCodecs.H264_HARDWARE;
        } else {
            this.codec = VideoCodecs.H264_SOFT_FFMPEG;
        }
        Log.e("codec", "===" + this.codec);
        Log.e("video fps", "===" + ConvertSettings.frameRate);
        try {
            CropParam cropParam = new CropParam();
            cropParam.setOutputPath(this.outputPath);
            cropParam.setInputPath(this.inputPath);
            cropParam.setOutputWidth(ConvertSettings.outputWidth);
            cropParam.setOutputHeight(ConvertSettings.outputHeight);
            cropParam.setMediaType(MediaType.ANY_VIDEO_TYPE);
            // Both times are scaled by 1000 before they reach the SDK, so a startTime of 5 is
            // passed as 5000.
            cropParam.setStartTime(ConvertSettings.startTime * 1000L);
            cropParam.setEndTime(ConvertSettings.endTime * 1000L);
            cropParam.setScaleMode(VideoDisplayMode.FILL);
            cropParam.setFrameRate(ConvertSettings.frameRate);
            // A GOP of 250 frames between keyframes.
            cropParam.setGop(250);
            cropParam.setQuality(this.quality);
            cropParam.setVideoCodec(this.codec);
            cropParam.setCrf(DEFAULT_VALUE);
            cropParam.setUseGPU(true);
            this.cropper.setCropParam(cropParam);
            // A negative return means the job did not start; the toast shows that code and the
            // screen closes. An exception in this block is only logged, and the screen then stays
            // at 0%.
            int startCrop = this.cropper.startCrop();
            if (startCrop < 0) {
                ToastUtil.showToast(this, "R===" + getString(R.string.tip_crop_failed) + "  " + startCrop);
                finish();
            }
        } catch (Exception e) {
            Log.e("==Exception", "=" + e.getMessage());
        }
        this.adContainer = findViewById(R.id.ad_container);
        try {
            this.adView = new AdView(this);
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            // Load the adaptive banner only once, after the container has been laid out.
            this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public final void onGlobalLayout() {
                    Done done = Done.this;
                    if (!done.adLoaded) {
                        Done.this.adLoaded = true;
                        Done.this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
                        Display defaultDisplay = done.getWindowManager().getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        float width = done.adContainer.getWidth();
                        // The container can report a width of 0 before it is measured, so the full
                        // screen width is used instead. Dividing by density turns pixels into dp:
                        // 1080 px at density 3.0 gives a 360 dp banner.
                        if (width == 0.0f) {
                            width = displayMetrics.widthPixels;
                        }
                        AdSize portraitInlineAdaptiveBannerAdSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(done, (int) (width / density));
                        done.adView.setAdSize(portraitInlineAdaptiveBannerAdSize);
                        AdRequest request = new AdRequest.Builder().build();
                        done.adView.loadAd(request);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * The progress bar's maximum is 100, so the value is taken as a percentage; both views are
     * updated on the main thread.
     */
    public final void onProgress(final int progress) {
        runOnUiThread(new Runnable() {
            public final void run() {
                Log.e("==Prpgrss", "==" + progress);
                Done.this.progressBar.setProgress(progress);
                Done.this.percentText.setText(progress + "%");
            }
        });
    }

    /**
     * Two specific codes get their own message; every other code gets the generic one. The result
     * is RESULT_CANCELED, and the screen then closes.
     */
    public final void onError(final int code) {
        Log.e("==Failed", "crop failed : " + code);
        runOnUiThread(new Runnable() {
            public final void run() {
                switch (code) {
                    case -20004002:
                        ToastUtil.showToast(Done.this, R.string.tip_not_supported_audio);
                        break;
                    case -20004001:
                        ToastUtil.showToast(Done.this, R.string.tip_not_supported_video);
                        break;
                    default:
                        ToastUtil.showToast(Done.this, R.string.tip_crop_failed);
                        break;
                }
                // The activity returns the intent it was started with, marked as cancelled, before
                // it closes.
                Done.this.setResult(RESULT_CANCELED, Done.this.getIntent());
                Done.this.finish();
            }
        });
    }

    /**
     * Runs once a cancel from the back-press dialog has finished: a runnable that does nothing is
     * posted, ActivityFinishTask is started on the shared thread pool, and the activity closes.
     */
    public final void onCancelComplete() {
        runOnUiThread(new NoOpRunnable());
        new ActivityFinishTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        finish();
    }

    /**
     * The ad is destroyed before super.onDestroy. The cropper is disposed afterwards and set to
     * null so that no later call reaches a disposed instance.
     */
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
        if (this.cropper != null) {
            this.cropper.dispose();
            this.cropper = null;
        }
    }

    public final void onComplete(long elapsedMs) {
        Log.e("==finsh==", "completed : ");
        Log.e("===Run onComplted", "==2");
        runOnUiThread(new Runnable() {
            public final void run() {
                Done done = Done.this;
                MediaScannerConnection.scanFile(done.getApplicationContext(), new String[]{done.outputPath}, new String[]{"video/*"}, null);
                MediaScannerConnection.scanFile(Done.this, new String[]{"file://" + Done.this.outputPath}, new String[]{"video/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                    public final void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Done.this, VideoPlayer.class);
                        intent.putExtra("video_path", Done.this.outputPath);
                        Done.this.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Only the back button is handled, and it shows the same confirmation as the hardware back
     * key.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.back_button) {
            return;
        }
        onBackPressed();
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
     * Listener passed to MobileAds.initialize that does nothing when initialization completes.
     */
    public static final class AdInitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus status) {
        }
    }

    /**
     * Closes the dialog and nothing else; used for the No button.
     */
    public static final class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Its run method does nothing; onCancelComplete posts it to the main thread.
     */
    public static final class NoOpRunnable implements Runnable {
        @Override
        public final void run() {
        }
    }
}
