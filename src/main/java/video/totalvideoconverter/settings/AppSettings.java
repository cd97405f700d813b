/*
 * Settings screen activity that shows the output folder path and wires five buttons. onCreate
 * inflates activity_settings, creates the folder from ConvertSettings.outputFolder when it does
 * not exist, and puts its path in the folderLocation label. The back button uses the activity's
 * own onClick, which calls onBackPressed. The rate, share, feedback and visit buttons each get
 * their own anonymous listener, and each listener checks ClickGuard before it fires an Intent. Any
 * exception from starting those Intents is swallowed, so a tap that no app can handle does
 * nothing.
 */
package video.totalvideoconverter.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import util.ClickGuard;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;

import config.ConvertSettings;

public class AppSettings extends Activity implements View.OnClickListener {

    /**
     * Output folder, assigned in onCreate and null before that.
     */
    public File workDir;

    @Override
    public void onClick(View view) {
        // onCreate registers this activity as the listener only on back_btn, so any other id falls
        // to the default branch and is ignored.
        int id = view.getId();
        switch (id) {
            case R.id.back_btn:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back_btn).setOnClickListener(this);
        this.workDir = new File(ConvertSettings.outputFolder);
        // mkdirs runs only when the folder is missing, and its result is not checked, so the label
        // shows the path whether or not creation succeeded.
        if (!this.workDir.exists()) {
            this.workDir.mkdirs();
        }
        ((TextView) findViewById(R.id.folderLocation)).setText(this.workDir.toString());

        // ###################Rate now###################
        findViewById(R.id.rate_now_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four button handlers pass the same key to ClickGuard, and when it reports
                // blocked the tap is dropped before any Intent is built.
                if (ClickGuard.isBlocked("AppSettings")) {
                    return;
                }
                try {
                    // The market: scheme opens the store page for the video.totalvideoconverter
                    // id. startActivity throws ActivityNotFoundException when nothing handles it,
                    // and the empty catch turns that into a no-op.
                    Uri uri = Uri.parse("market://details?id=video.totalvideoconverter");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                } catch (Exception exception) {
                }
            }
        });
        // ###################Share App###################
        findViewById(R.id.share_app_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isBlocked("AppSettings")) {
                    return;
                }
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The share text embeds the app_name string and a Play Store web link built
                    // from getPackageName(), so it follows the installed package id rather than
                    // the fixed id used by the rate button.
                    intent.putExtra("android.intent.extra.TEXT", "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now http://play.google.com/store/apps/details?id=" + getPackageName());
                    // createChooser makes the system show an app picker titled "Share using"
                    // instead of going straight to a default app.
                    startActivity(Intent.createChooser(intent, "Share using"));
                } catch (Exception exception) {
                }
            }
        });
        // ###################Feedback###################
        findViewById(R.id.feedback_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isBlocked("AppSettings")) {
                    return;
                }
                try {
                    // Feedback opens the same store page URI as the rate button.
                    Uri uri = Uri.parse("market://details?id=video.totalvideoconverter");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                } catch (Exception exception) {
                }
            }
        });
        // ###################Visit website###################
        findViewById(R.id.visit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isBlocked("AppSettings")) {
                    return;
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Opens a fixed https address in whichever app handles VIEW for web links.
                    intent.setData(Uri.parse("https://app-maker.example/"));
                    startActivity(intent);
                } catch (Exception exception) {
                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Only delegates to Activity, which finishes this screen; the final modifier keeps
        // subclasses from changing back handling.
        super.onBackPressed();
    }

}
