/*
 * Home screen activity that sets up ads, starts a background media scan once video-read permission
 * is held, and routes taps on its cards and buttons. onCreate initializes the ads SDK, requests an
 * interstitial, asks for permission when it is missing, creates the output folder, and builds an
 * adaptive banner on the first layout pass. Picking a video fills the static PickConfig before the
 * picker is launched, and onActivityResult then copies the pick into the static ConvertSettings
 * and offers the conversion screens. The permission check by API level appears in three places,
 * and all three must agree: READ_MEDIA_VIDEO from 33, READ_EXTERNAL_STORAGE from 23 to 32, and
 * none below 23.
 */
package video.totalvideoconverter.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.HomeInterstitialCallback;

import util.ClickGuard;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.MediaImageEngine;
import config.ConvertSettings;

import permission.PermissionHelper;

import pick.PickConfig;

import result.PickResult;

import scan.PuzzleState;
import scan.ScanTask;

import app.media.ui.ToastCompat;

import com.alibaba.sdk.android.oss_android_sdk.R;
import video.totalvideoconverter.convert.Fabookconvert;
import video.totalvideoconverter.convert.SmartTv;
import video.totalvideoconverter.convert.Youconvert;
import video.totalvideoconverter.easyphotos.ui.PuzzleSelectorActivity;
import video.totalvideoconverter.mymedia.MediaInfo;
import video.totalvideoconverter.settings.AppSettings;

public class TotalHome extends Activity implements View.OnClickListener {

    /**
     * Set on the first global layout pass so the banner is sized and loaded only once, although
     * the layout listener keeps firing on later passes.
     */
    public boolean bannerLoaded = false;
    /**
     * Stays null if creating the AdView throws in onCreate, which is why the lifecycle methods
     * check it first.
     */
    public AdView bannerAd;
    /**
     * Read by the media card tap: a non-null ad is shown, otherwise a new load is requested.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;

    public File outputDir;

    public TotalHome() {
        // Touches VideoCodecs so the class gets initialized
        VideoCodecs codecs = VideoCodecs.H264_HARDWARE;
    }

    @Override
    public void onClick(View v) {
        // Every handled case first asks ClickGuard.isBlocked with the same key and drops the tap
        // when it returns true; ids without a case do nothing.
        switch (v.getId()) {
            case R.id.edit_vid:
                if (!ClickGuard.isBlocked("TotalHome")) {
                    startActivity(new Intent(this, MyMedia.class));
                    return;
                }
                return;
            case R.id.make_vid:
                if (!ClickGuard.isBlocked("TotalHome")) {
                    Intent appIntent = null;
                    try {
                        // If no app handles the market link, startActivity throws and the catch
                        // leaves the tap with no effect.
                        appIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=video.totalvideoconverter"));
                        startActivity(appIntent);
                    } catch (Exception e) {

                    }
                    return;
                }
                return;
            case R.id.media_vid:
                if (ClickGuard.isBlocked("TotalHome")) return;

                boolean hasPermission = false;
                // On API 33+ this needs READ_MEDIA_VIDEO, and on 23–32 READ_EXTERNAL_STORAGE.
                // Below 23 storage access is granted at install, as scanMedia also assumes.
                if (Build.VERSION.SDK_INT >= 33) {
                    hasPermission = PermissionHelper.hasPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    hasPermission = PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    hasPermission = true;
                }

                if (hasPermission) {
                    // A double-checked lock creates one shared MediaImageEngine lazily, and later
                    // taps reuse it.
                    if (MediaImageEngine.instance == null) {
                        synchronized (MediaImageEngine.class) {
                            if (MediaImageEngine.instance == null) {
                                MediaImageEngine.instance = new MediaImageEngine();
                            }
                        }
                    }
                    MediaImageEngine engine = MediaImageEngine.instance;
                    if (PickConfig.imageEngine != engine) {
                        PickConfig.imageEngine = engine;
                    }
                    // PickConfig and PickResult are static state read by the picker, so they are
                    // reset here before startActivityForResult; the cleared result list is what
                    // onActivityResult later reads.
                    PickResult.photos.clear();
                    PickConfig.minWidth = 1;
                    PickConfig.minHeight = 1;
                    PickConfig.minSize = 1L;
                    PickConfig.count = 1;
                    PickConfig.selectedPhotos.clear();
                    PickConfig.videoOnly = false;
                    PickConfig.showVideo = true;
                    PickConfig.maxDuration = Long.MAX_VALUE;
                    PickConfig.showCamera = true;
                    PickConfig.showOriginal = false;
                    PickConfig.filterTypes = Arrays.asList("video");
                    // Later assignments override earlier ones, so the picker opens with count 1,
                    // video as the only filter type, videoOnly true and no duration cap.
                    PickConfig.showVideo = true;
                    PickConfig.filterTypes = Arrays.asList("video");
                    PickConfig.count = 1;
                    PickConfig.videoOnly = true;

                    Intent intent = new Intent(this, PuzzleSelectorActivity.class);
                    // 0x10 is the request code that onActivityResult checks, and results with any
                    // other code are ignored there.
                    startActivityForResult(intent, 0x10);

                    // The ad is shown after the picker is launched, so when one is already held it
                    // appears over the picker.
                    if (interstitialAd != null) {
                        interstitialAd.show(this);
                    } else {
                        // When no ad is held, a new load is started with the same ad unit as in
                        // onCreate, and nothing is shown on this tap.
                        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new HomeInterstitialCallback(this));
                    }
                    return;
                } else {
                    // One toast is created lazily with empty text and kept in
                    // ToastCompat.lastToast, and every later denial reuses it.
                    if (ToastCompat.lastToast == null) {
                        Toast toast = ToastCompat.lastToast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
                        // Wraps the toast handler on API 25 to avoid its crash
                        if (Build.VERSION.SDK_INT == 25) {
                            try {
                                Object tn = ToastCompat.toastTnField.get(toast);
                                Handler handler = (Handler) ToastCompat.handlerField.get(tn);
                                ToastCompat.handlerField.set(tn, new ToastCompat.SafeToastHandler(handler));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Duration and text are set on every use, so the reused toast always shows the
                    // denial message for the short duration.
                    Toast toast = ToastCompat.lastToast;
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setText(R.string.permission_denied);
                    ToastCompat.lastToast.show();
                    return;
                }
            case R.id.app_settings:
                if (!ClickGuard.isBlocked("TotalHome")) {
                    startActivity(new Intent(this, AppSettings.class));
                    return;
                }
                return;
            case R.id.share_app:

                if (!ClickGuard.isBlocked("TotalHome")) {
                    Intent appIntent = null;
                    try {
                        appIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=video.totalvideoconverter"));
                        startActivity(appIntent);
                    } catch (Exception e) {

                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.total_home);

        try {
            // The request configuration and the interstitial load follow initialize; any exception
            // here ends the ad setup silently while the rest of onCreate still runs.
            MobileAds.initialize(this, new InitListener());

            // These tags mark requests as child-directed and under the age of consent and cap
            // content at the G rating; they apply to requests made after setRequestConfiguration.
            RequestConfiguration configuration =
                    MobileAds.getRequestConfiguration()
                            .toBuilder()
                            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                            .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                            .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                            .build();
            MobileAds.setRequestConfiguration(configuration);

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd
                    .load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new HomeInterstitialCallback(this));
        } catch (Exception e) {

        }

        // Media is scanned at startup only when the permission is already held (always below API
        // 23). Otherwise scanning waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionHelper.hasPermission(this, "android.permission.READ_MEDIA_VIDEO")) {
                scanMedia();
            } else {
                // The answer arrives in onRequestPermissionsResult, which starts the scan when
                // nothing was denied.
                requestPermissions(new String[]{"android.permission.READ_MEDIA_VIDEO"}, 1);
            }
        } else if (Build.VERSION.SDK_INT < 23 || PermissionHelper.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            scanMedia();
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }

        try {
            // The folder and any missing parents are created when absent; if outputFolder is null
            // the File constructor throws and outputDir stays null.
            this.outputDir = new File(ConvertSettings.outputFolder);
            if (!this.outputDir.exists()) {
                this.outputDir.mkdirs();
            }
        } catch (Exception e) {

        }

        // Four cards and two buttons share this activity as their listener, and onClick tells them
        // apart by view id.
        final CardView mediaCard = findViewById(R.id.media_vid);
        mediaCard.setOnClickListener(this);
        final CardView makeCard = findViewById(R.id.make_vid);
        makeCard.setOnClickListener(this);

        final CardView realtimeCard = findViewById(R.id.realtime_vid);
        realtimeCard.setOnClickListener(this);
        final CardView editCard = findViewById(R.id.edit_vid);
        editCard.setOnClickListener(this);

        ImageButton shareButton = findViewById(R.id.share_app);
        shareButton.setOnClickListener(this);
        ImageButton settingsButton = findViewById(R.id.app_settings);
        settingsButton.setOnClickListener(this);

        adContainer = findViewById(R.id.adView);

        try {
            // The AdView joins the container now, but its unit id, size and request are set only
            // in the layout listener, once the container's width is known.
            bannerAd = new AdView(this);

            adContainer.removeAllViews();
            adContainer.addView(bannerAd);

            final ViewTreeObserver viewTreeObserver = adContainer.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {

                            // Layout passes repeat and the listener is never removed, so this flag
                            // keeps the banner from being configured and loaded again.
                            if (bannerLoaded) {
                                return;
                            }

                            bannerLoaded = true;

                            bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);

                            // Before the container is measured its width is 0, so the screen width
                            // is used instead; dividing by density converts pixels to dp, for
                            // example 1080 px at density 2.75 gives 392 dp after truncation.
                            float density = outMetrics.density;
                            int adWidth = adContainer.getWidth() == 0 ? outMetrics.widthPixels
                                    : adContainer.getWidth();

                            AdSize adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(TotalHome.this, (int) (adWidth / density));
                            bannerAd.setAdSize(adSize);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();


                            bannerAd.loadAd(adRequest);
                        }
                    });
        } catch (Exception e) {

        }

    }

    public final void scanMedia() {
        // A double-checked lock creates the shared PuzzleState once, and the scan thread and later
        // callers use that same instance.
        if (PuzzleState.instance == null) {
            synchronized (PuzzleState.class) {
                if (PuzzleState.instance == null) {
                    PuzzleState.instance = new PuzzleState();
                }
            }
        }
        final PuzzleState state = PuzzleState.instance;
        Context applicationContext = getApplicationContext();
        int sdk = Build.VERSION.SDK_INT;
        // The permission is checked again here, so callers can invoke scanMedia unconditionally
        // and no scan starts without access.
        if (sdk >= 33 ? PermissionHelper.hasPermission(this, "android.permission.READ_MEDIA_VIDEO")
                : sdk < 23 || PermissionHelper.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            // scanning is raised before the thread starts, so it is already true when scanMedia
            // returns.
            state.scanning = true;
            // The task gets the application context rather than this activity, so the scan thread
            // holds no reference to the activity.
            new Thread(new ScanTask(state, applicationContext)).start();
        }
    }

    private final class ScanCallback {
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] requested, final int[] results) {
        super.onRequestPermissionsResult(requestCode, requested, results);

        // ScanCallback has no members, and this instance is only passed along to
        // PermissionHelper.request.
        final ScanCallback request = new ScanCallback();

        // Collects the position of every result that is not PERMISSION_GRANTED; for example,
        // results {granted, denied} give indices [1].
        final int count = results.length;
        final List<Integer> indices = new ArrayList<Integer>();

        if (count > 0) {

            for (int index = 0; index < count; index++) {

                if (results[index] != PackageManager.PERMISSION_GRANTED) {
                    indices.add(index);
                }
            }
        }

        final int denied = indices.size();

        // An empty results array, which Android delivers when the request is interrupted, also
        // ends up here; scanMedia then finds no permission and does nothing.
        if (denied == 0) {
            scanMedia();

        } else {
            // Only the denied positions, the original requested array and a starting value of 0
            // are handed on.
            PermissionHelper.request(this, request, requested, indices, 0);
        }
    }

    /**
     * The picker's answer: the picked video becomes the source (whole length) and a list offers
     * the screens that convert it. A cancelled pick changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0x10 || resultCode != RESULT_OK) return;
        // Relies on the picker having put at least one item into PickResult.photos, which onClick
        // cleared before launching it; only the first item is used.
        MediaInfo picked = PickResult.photos.get(0);
        ConvertSettings.inputPath = picked.path;
        ConvertSettings.videoName = picked.name;
        ConvertSettings.startTime = ConvertSettings.endTime = 0;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"Convert", "Facebook", "Instagram", "Smart TV"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Facebook and Instagram share one screen: the item's position is its platform.
                        Class<?> screen = which == 0 ? Youconvert.class : which == 3 ? SmartTv.class : Fabookconvert.class;
                        // For example, choosing Instagram gives which 2 and opens Fabookconvert
                        // with platform 2, while Convert (0) and Smart TV (3) leave platform
                        // unchanged.
                        if (screen == Fabookconvert.class) ConvertSettings.platform = which;
                        startActivity(new Intent(TotalHome.this, screen));
                    }
                })
                .show();
    }

    @Override
    public final void onDestroy() {
        // bannerAd is null when its creation failed in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause and resume pass the activity lifecycle on to the banner, so its ad activity stops
        // and restarts along with the screen.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
