/*
 * Trim screen that plays a source video and lets the user choose a range with a two-thumb seek
 * bar. onCreate reads the source length, wires up the labels, buttons and seek bar listener, and
 * starts playback. playerState then follows taps, completion and pauses. Thumb positions are
 * percentages of the length, and progressToMs turns them into ms both for the labels and for the
 * values Done writes.
 */
package video.totalvideoconverter.cropvideo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import config.ConvertSettings;

import media.VideoInfoReader;

import com.alibaba.sdk.android.oss_android_sdk.R;
import video.totalvideoconverter.convert.Youconvert;
import video.totalvideoconverter.widget.VideoSliceSeekBar;

/**
 * Trim screen, opened with the source in the "path" extra. It plays the source, the seek bar picks
 * the start and end, and Done hands them back in ConvertSettings.startTime and endTime (ms) with
 * RESULT_OK. Back leaves them unchanged (RESULT_CANCELED).
 */
public class EditorCutterActivity extends Activity implements View.OnClickListener {

    /**
     * Values of playerState; the code only tests playerState for equality with them.
     */
    public static final int STATE_PLAYING = 1001;
    public static final int STATE_PAUSED = 1002;

    /** How the preview fits its frame. */
    public static VideoDisplayMode displayMode = VideoDisplayMode.SCALE;

    /**
     * Source file, taken from the "path" extra.
     */
    public String path;
    /** Source length in ms. */
    public int duration;
    public VideoView videoView;
    public VideoSliceSeekBar seekBar;
    public TextView startText, endText;
    /** Set when a thumb has been let go. */
    public boolean sliceChanged;
    /**
     * Tracked here because taps toggle playback by it; it starts paused, and onCreate sets it to
     * playing once playback starts.
     */
    public int playerState = STATE_PAUSED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_cutter);

        path = getIntent().getStringExtra("path");
        // A file that cannot be read gives duration 0, so every thumb position maps to 0 ms.
        duration = (int) VideoInfoReader.read(path).duration;

        startText = findViewById(R.id.cutterStart);
        endText = findViewById(R.id.cutterEnd);
        startText.setText("Start : " + Youconvert.formatTime(0));
        endText.setText("End : " + Youconvert.formatTime(duration));

        seekBar = findViewById(R.id.cutterSeekBar);
        // Set before playback starts, so the first thumb change already updates the labels.
        seekBar.setSeekBarChangeListener(new CutterProgressListener(this));

        findViewById(R.id.cutterBack).setOnClickListener(this);
        findViewById(R.id.cutterDone).setOnClickListener(this);

        videoView = findViewById(R.id.cutterVideo);
        videoView.setOnClickListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Marked paused so that the next tap on the video starts it again.
                playerState = STATE_PAUSED;
            }
        });
        videoView.setVideoPath(path);
        videoView.start();
        playerState = STATE_PLAYING;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cutterBack) {
            onBackPressed();
        } else if (id == R.id.cutterDone) {
            // Both ends are read from the seek bar at the moment Done is pressed.
            ConvertSettings.startTime = progressToMs(seekBar.getLeftProgress());
            ConvertSettings.endTime = progressToMs(seekBar.getRightProgress());
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.cutterVideo) {
            // A tap on the video pauses or plays it.
            if (playerState == STATE_PLAYING) {
                videoView.pause();
                playerState = STATE_PAUSED;
            } else {
                videoView.start();
                playerState = STATE_PLAYING;
            }
        }
    }

    /** Seek bar progress 0..100 to ms of the source. */
    public int progressToMs(float progress) {
        // Multiplies before dividing, in float: progress 37.5 of 80000 ms gives 30000.
        return (int) (progress * duration / 100);
    }

    /** A thumb is held: pause, but keep playerState so that letting go can play again. */
    public void onSliceTouchStart() {
        videoView.pause();
    }

    /** A thumb was let go while playing: play from the new start. */
    public void onSliceTouchEnd() {
        videoView.seekTo(progressToMs(seekBar.getLeftProgress()));
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also resets playerState, so the first tap after returning plays the video.
        videoView.pause();
        playerState = STATE_PAUSED;
    }

    @Override
    public void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
