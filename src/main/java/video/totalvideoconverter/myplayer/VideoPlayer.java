/*
 * Plays one saved video file named by the "video_path" intent extra and shows its path, size,
 * extension, duration and resolution, with a banner and an interstitial ad loaded around it.
 * onCreate reads the path once into videoPath, which the share, delete and detail code all reuse.
 * Deleting runs from the confirmation dialog to a spinner, the background executor and the
 * main-thread handler, then to getMediaUriForPath and deleteVideo. If the system demands consent,
 * deleteLauncher launches the request and DeleteResultCallback receives the outcome. Finishing
 * paths leave for MyMedia or TotalHome with CLEAR_TOP, while the lifecycle overrides pause, resume
 * and release the player and banner together.
 */
package video.totalvideoconverter.myplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss_android_sdk.R;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import callbacks.AdLoadCallback;
import callbacks.DeleteResultCallback;
import callbacks.DismissPopupClickListener;
import callbacks.ExitPopupClickListener;

import controller.VideoController;

import threads.BackgroundExecutorHolder;
import threads.MainHandlerHolder;

import util.ClickGuard;

import video.totalvideoconverter.home.MyMedia;
import video.totalvideoconverter.home.TotalHome;

public class VideoPlayer extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public TextView extensionView;
    public TextView durationView;
    public VideoView videoView;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public FrameLayout adContainer;
    public String videoPath;
    public ImageButton backButton;
    public ImageButton deleteButton;
    public ImageButton shareButton;
    public TextView savedPathView;
    public TextView sizeView;
    /**
     * Set on the first global layout pass so the banner gets its unit id, size and load request
     * once, even though the layout listener fires again on every later pass.
     */
    public boolean adLoaded = false;
    /**
     * Stays null until the delete confirmation creates it; openMediaRunnable and deleteVideo both
     * check it for null and visibility before dismissing.
     */
    public ProgressDialog progressDialog = null;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread here, so openMediaRunnable runs on the UI thread.
     */
    public Handler handler = new Handler();

    // Closes the progress dialog and opens the media list
    public Runnable openMediaRunnable = new Runnable() {
        @Override
        public final void run() {
            Dialog dialog = VideoPlayer.this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                VideoPlayer.this.progressDialog.dismiss();
            }
            VideoPlayer videoPlayer = VideoPlayer.this;
            // Drops any other queued copy of this runnable so a second post cannot open the media
            // list twice.
            videoPlayer.handler.removeCallbacks(videoPlayer.openMediaRunnable);
            Intent intent = new Intent(VideoPlayer.this, MyMedia.class);
            // CLEAR_TOP removes activities above an existing MyMedia instance, and finish() then
            // closes this player so back navigation does not return to a deleted video.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            );
            VideoPlayer.this.startActivity(intent);
            VideoPlayer.this.finish();
        }
    };

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; deleteVideo launches consent requests through it and DeleteResultCallback gets
     * their result.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher =
        registerForActivityResult(
            new DeleteResultCallback(this),
            new contract.IntentSenderContract()
        );

    // Looks up the MediaStore content URI of the video stored at the given file path
    public static Uri getMediaUriForPath(
        VideoPlayer videoPlayer, Uri uri, VideoPlayer activity) {
        videoPlayer.getClass();
        // Only the row id is needed to build the item URI.
        String[] projection = {BaseColumns._ID};
        // Matches the DATA column, which holds the absolute file path, against the path part of
        // the parsed URI; for a plain path such as /storage/emulated/0/Movies/a.mp4 that part is
        // the path itself.
        Cursor cursor = activity.getContentResolver().query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.MediaColumns.DATA + "=?",
            new String[]{uri.getPath()},
            null
        );
        long mediaId;
        if (cursor != null && cursor.getCount() > 0) {
            // With several matching rows, only the first row's id is used.
            cursor.moveToFirst();
            mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
        } else {
            // No matching row leaves the id at 0, so the returned URI ends in "/0" and deletes no row.
            mediaId = 0L;
        }
        cursor.close();

        return Uri.withAppendedPath(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            String.valueOf((int) mediaId)
        );
    }

    // Formats a duration in milliseconds as HH:MM:SS
    public static String formatDuration(int millis) {
        // Each unit is a whole division of the total: 3,725,000 ms gives 1 hour, 62 total minutes
        // and (3,725,000 - 3,720,000) / 1000 = 5 seconds, printed as 01:02:05.
        int hours = millis / 3600000;
        int minutes = millis / 60000;
        int seconds = (millis - ((minutes * 60) * 1000)) / 1000;

        // Hours are not reduced, so 100 hours or more print with three digits; minutes are taken
        // modulo 60 because the variable holds total minutes.
        String format = (hours < 10 ? "0" : "") + hours + ":"
            + (minutes % 60 < 10 ? "0" : "") + (minutes % 60) + ":";

        return seconds < 10 ? format + "0" + seconds : format + seconds;
    }

    @Override
    public final void onBackPressed() {
        // Pausing first keeps playback from running behind the exit popup.
        if (this.videoView != null) {
            this.videoView.pause();
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.my_backpress_for_player);
        // Not cancelable, so the back key and outside taps cannot close it; only its two buttons
        // act.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        // Screens 720 px wide or more get a fixed 320 dp width, e.g. 880 px at density 2.75;
        // narrower screens use MATCH_PARENT. Both use the system display metrics.
        if (Resources.getSystem().getDisplayMetrics().widthPixels >= 720) {
            layoutParams.width = (int) (320 * Resources.getSystem(
            ).getDisplayMetrics(
            ).density);
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }


        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
        // findViewById here searches the dialog's own layout, not the activity's.
        TextView noButton = dialog.findViewById(R.id.back_btn_no);
        TextView yesButton = dialog.findViewById(R.id.back_btn_yes);
        noButton.setOnClickListener(new ExitPopupClickListener(this, dialog));
        yesButton.setOnClickListener(new DismissPopupClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The on-screen back button reuses onBackPressed so both routes show the same exit popup.
        if (view == this.backButton) {
            onBackPressed();
        } else if (view == this.deleteButton) {
            // When ClickGuard.isBlocked reports the "VideoPlayer" key as blocked, the tap is
            // dropped before any dialog opens.
            if (ClickGuard.isBlocked("VideoPlayer")) {
                return;
            }

            // Paused while the confirmation is up; Cancel only dismisses, so playback stays paused
            // afterwards.
            if (this.videoView != null) {
                this.videoView.pause();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(
                this,
                R.style.AlertDialogStyle
            );
            builder.setMessage("Are you sure you want to delete this video permanently ?");
            builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(
                        DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        VideoPlayer videoPlayer = VideoPlayer.this;
                        // The spinner is not cancelable and stays until openMediaRunnable or
                        // deleteVideo dismisses it, keeping the user on this screen while the
                        // delete runs.
                        videoPlayer.progressDialog = new ProgressDialog(videoPlayer);
                        VideoPlayer.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        VideoPlayer.this.progressDialog.setMessage("Deleting Video...");
                        VideoPlayer.this.progressDialog.setCancelable(false);
                        VideoPlayer.this.progressDialog.show();
                        try {
                            // Runs on the background executor and hands the deletion to the main thread
                            Runnable runnable = new Runnable() {
                                @Override
                                public final void run() {
                                    // Runs on the main thread because the delete path dismisses
                                    // dialogs, starts activities and may launch the consent
                                    // request through deleteLauncher.
                                    Runnable deleteTask = new Runnable() {
                                        @Override
                                        public final void run() {
                                            // If the file is already gone, nothing is deleted and the
                                            // screen ends as after a delete.
                                            if (new File(VideoPlayer.this.videoPath).exists()) {
                                                try {
                                                    // Any exception from the lookup or the delete is
                                                    // swallowed here; deleteVideo handles its own
                                                    // failures by asking for consent.
                                                    Uri uri = VideoPlayer.getMediaUriForPath(VideoPlayer.this,
                                                        Uri.parse(VideoPlayer.this.videoPath),
                                                        VideoPlayer.this
                                                    );
                                                    VideoPlayer.this.deleteVideo(
                                                        VideoPlayer.this.deleteLauncher,
                                                        uri,
                                                        VideoPlayer.this
                                                    );
                                                } catch (Exception unused) {
                                                }
                                            } else {
                                                // Posted rather than called so it runs through
                                                // handler, where openMediaRunnable also removes its
                                                // other queued copies.
                                                VideoPlayer.this.handler.post(VideoPlayer.this.openMediaRunnable);
                                            }
                                        }
                                    };
                                    Handler mainHandler = MainHandlerHolder.mainHandler;
                                    // With no main handler available, the delete task is not
                                    // posted at all.
                                    if (mainHandler != null) {
                                        mainHandler.post(deleteTask);
                                    }
                                }
                            };

                            // The executor only hops back to the main thread; the delete work
                            // itself runs in deleteTask.
                            BackgroundExecutorHolder.executor.execute(runnable);
                        } catch (Exception unused) {
                        }
                    }
                }
            );
            // CancelClickListener just dismisses the dialog, leaving the video file and the paused
            // player as they are.
            builder.setNegativeButton("Cancel", new CancelClickListener());

            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else if (view == this.shareButton) {
            if (ClickGuard.isBlocked("VideoPlayer")) {
                return;
            }

            File file = new File(this.videoPath);
            // The authority must match the FileProvider declared for the app; getUriForFile throws
            // IllegalArgumentException if the file lies outside the paths that provider shares.
            Uri uri = FileProvider.getUriForFile(this, "video.totalvideoconverter.provider", file);
            try {
                // The share text is the app name followed by a store link built from this package
                // name.
                String stringBuilder = getResources().getString(R.string.app_name)
                    + " App Create Your Video By - https://play.google.com/store/apps/details?id="
                    + getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra(
                    "android.intent.extra.SUBJECT",
                    getResources().getString(R.string.app_name)
                );
                intent.putExtra("android.intent.extra.TEXT", stringBuilder);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser lets the user pick the target app; any exception while building or
                // starting it is ignored.
                startActivity(Intent.createChooser(intent, getString(R.string.share_video)));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_player);

        Log.e("My Created Player", "=My Created Player=");

        // Ad setup is wrapped so any failure there is swallowed and the player still opens.
        try {
            // AdInitListener ignores the status, so nothing here waits for initialization to
            // finish before the interstitial load below.
            MobileAds.initialize(this, new AdInitListener());
            // These settings apply to every later ad request in the process: child-directed
            // treatment, under-age-of-consent treatment, G-rated content only, and the listed test
            // device ids.
            MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration(
                ).toBuilder(
                ).setTagForChildDirectedTreatment(
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                ).setTagForUnderAgeOfConsent(
                    RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                ).setMaxAdContentRating(
                    RequestConfiguration.MAX_AD_CONTENT_RATING_G
                ).setTestDeviceIds(
                    Arrays.asList("YOUR_TEST_DEVICE_ID")
                ).build()
            );
            // The load result goes to AdLoadCallback, which is given this activity.
            InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                new AdLoadCallback(this)
            );
        } catch (Exception unused) {
        }

        this.videoView = findViewById(R.id.vv_view);
        ((TextView) findViewById(R.id.saved_video_hed_txt_shre)).setText("Share");
        this.backButton = findViewById(R.id.saved_video_back_btn);
        this.backButton.setOnClickListener(this);
        this.deleteButton = findViewById(R.id.saved_hed_btn_delete);
        this.deleteButton.setOnClickListener(this);
        this.savedPathView = findViewById(R.id.saved_path_txt);
        this.shareButton = findViewById(R.id.saved_share_btn);
        this.shareButton.setOnClickListener(this);
        Intent intent = getIntent();
        // Every later step, from playback to size, extension and delete, treats this extra as an
        // absolute file path.
        this.videoPath = intent.getStringExtra("video_path");

        Log.e("file==", "==" + this.videoPath);
        this.savedPathView.setText("Saved to: " + this.videoPath);

        VideoController videoController = new VideoController(this);
        videoController.setTitle(getString(R.string.app_folder_name));
        this.videoView.setVideoController(videoController);
        this.videoView.setUrl(this.videoPath);
        this.videoView.start();

        ((TextView) findViewById(R.id.video_full_path)).setText(this.videoPath);
        this.sizeView = findViewById(R.id.video_size);
        // Human-readable size with decimal (1000-based) units
        long bytes = new File(this.videoPath).length();
        String sign = bytes < 0L ? "-" : "";
        // Math.abs(Long.MIN_VALUE) stays negative, so that one value is clamped to Long.MAX_VALUE
        // before comparing.
        long absBytes = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        String sizeText;
        // Each 999,950 cutoff moves a value up a unit once %.1f would round it to 1000.0: 999,949
        // bytes prints 999.9 kB, while 999,950 gives kilo = 999 and prints 1.0 MB.
        if (absBytes < 1000L) {
            // Below 1000 the byte count prints unscaled, with its own sign.
            sizeText = bytes + " B";
        } else if (absBytes < 999950L) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            sizeText = String.format("%s%.1f kB", sign, absBytes / 1000.0);
        } else {
            // Each step divides by 1000 with truncation before formatting, e.g. 1,234,567 bytes
            // gives kilo = 1234 and prints 1.2 MB.
            long kilo = absBytes / 1000L;
            if (kilo < 999950L) {
                sizeText = String.format("%s%.1f MB", sign, kilo / 1000.0);
            } else {
                long mega = kilo / 1000L;
                if (mega < 999950L) {
                    sizeText = String.format("%s%.1f GB", sign, mega / 1000.0);
                } else {
                    long giga = mega / 1000L;
                    if (giga < 999950L) {
                        sizeText = String.format("%s%.1f TB", sign, giga / 1000.0);
                    } else {
                        long tera = giga / 1000L;
                        // The last branch divides terabytes by one million to express exabytes.
                        sizeText = tera < 999950L
                            ? String.format("%s%.1f PB", sign, tera / 1000.0)
                            : String.format("%s%.1f EB", sign, tera / 1E06);
                    }
                }
            }
        }
        this.sizeView.setText(sizeText);
        this.extensionView = findViewById(R.id.video_extention);

        File file = new File(this.videoPath);
        String extension = "";
        try {
            if (file.exists()) {
                String name = file.getName();
                // The extension keeps its dot and comes from the last dot, so a.b.mp4 gives .mp4;
                // a name without a dot makes substring(-1) throw, which is caught and leaves the
                // text empty, as does a missing file.
                extension = name.substring(name.lastIndexOf("."));
            }
        } catch (Exception unused) {
        }
        this.extensionView.setText(extension);

        this.durationView = findViewById(R.id.video_duration);
        // try-with-resources closes the retriever on every path. A missing metadata value makes
        // parsing throw, and because width and height are parsed before the duration is shown, one
        // missing field leaves both duration and resolution blank.
        try (MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever()) {
            mediaMetadataRetriever.setDataSource(this.videoPath);
            long durationMs = Long.parseLong(
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            );
            int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            // Casting to int holds durations up to Integer.MAX_VALUE ms, about 24.8 days.
            this.durationView.setText(formatDuration((int) durationMs));

            ((TextView) findViewById(R.id.video_resolution)).setText(width + "x" + height);

        } catch (Exception unused) {
        }

        this.adContainer = findViewById(R.id.saved_video_banner_container);
        try {
            // The AdView is placed in the container now, but its unit id, size and request wait
            // for the first layout, when the container's width is known.
            this.adView = new AdView(this);
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        VideoPlayer videoPlayer = VideoPlayer.this;
                        if (!videoPlayer.adLoaded) {
                            videoPlayer.adLoaded = true;
                            videoPlayer.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                            Display defaultDisplay = videoPlayer.getWindowManager(
                            ).getDefaultDisplay();
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(displayMetrics);
                            float density = displayMetrics.density;
                            // Container width is in pixels; before it is measured it reads 0, so
                            // the screen width is used instead.
                            float width = videoPlayer.adContainer.getWidth();
                            if (width == 0.0f) {
                                width = displayMetrics.widthPixels;
                            }

                            // The adaptive size takes width in dp: 1080 px at density 2.75 gives
                            // (int) 392.7 = 392 dp.
                            AdSize portraitInlineAdaptiveBannerAdSize =
                                AdSize.getPortraitInlineAdaptiveBannerAdSize(
                                    videoPlayer,
                                    (int) (width / density)
                                );
                            videoPlayer.adView.setAdSize(portraitInlineAdaptiveBannerAdSize);
                            videoPlayer.adView.loadAd(
                                new AdRequest.Builder().build()
                            );
                        }
                    }
                }
            );
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDestroy() {
        // The banner and player are released before super.onDestroy(); the null checks cover a
        // failure before they were created.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.videoView != null) {
            this.videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses banner processing and playback together while the activity is not in front.
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        if (this.videoView != null) {
            this.videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the banner and the player in step with onPause.
        if (this.adView != null) {
            this.adView.resume();
        }
        if (this.videoView != null) {
            this.videoView.resume();
        }
    }

    // Deletes the video; when the system requires user consent, launches the consent request instead
    public final void deleteVideo(
        ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri, Context context) {
        PendingIntent createWriteRequest;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // A video the store has no row for is deleted as a file.
            if (contentResolver.delete(uri, null, null) == 0) {
                // The File.delete() result is not checked, and the screen moves on either way.
                new File(this.videoPath).delete();
            }
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }

            // A completed delete leads to TotalHome, unlike the missing-file path, which opens
            // MyMedia.
            Intent intent = new Intent(this, TotalHome.class);
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            );
            startActivity(intent);
            finish();
        } catch (Exception e) {
            // From API 30 any exception turns into a system delete request for this one URI; on
            // API 29 only a RecoverableSecurityException supplies an action intent; otherwise
            // nothing is launched.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(uri);
                createWriteRequest = MediaStore.createDeleteRequest(contentResolver, arrayList);
            } else if (Build.VERSION.SDK_INT < 29
                || !(e instanceof RecoverableSecurityException)) {
                createWriteRequest = null;
            } else {
                createWriteRequest = ((RecoverableSecurityException) e).getUserAction(
                ).getActionIntent();
            }
            if (createWriteRequest != null) {
                // The request goes through the launcher passed in, deleteLauncher from the delete
                // task, so the user's answer reaches DeleteResultCallback rather than this method.
                launcher.launch(
                    new IntentSenderRequest.Builder(
                        createWriteRequest.getIntentSender()
                    ).build()
                );
            }
        }
    }
}
