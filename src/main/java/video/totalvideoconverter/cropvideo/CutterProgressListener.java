/*
 * Bridges the trim seek bar to the trim screen. Each change converts both thumb positions to ms,
 * updates the start and end labels, and seeks the video to the thumb that moved.
 */
package video.totalvideoconverter.cropvideo;

import video.totalvideoconverter.convert.Youconvert;
import video.totalvideoconverter.widget.VideoSliceSeekBar;

/**
 * The trim screen's seek bar listener: shows the start and end as the thumbs move.
 */
public final class CutterProgressListener implements VideoSliceSeekBar.SeekBarChangeListener {

    public final EditorCutterActivity activity;

    public CutterProgressListener(EditorCutterActivity activity) {
        this.activity = activity;
    }

    /**
     * which is 0 for the left thumb, 1 for the right and 2 otherwise; left and right are progress
     * 0..100. The moved thumb's frame is shown.
     */
    public void onProgressChanged(int which, float left, float right) {
        // With a 60000 ms video, left 25 gives 15000 ms.
        int start = activity.progressToMs(left);
        int end = activity.progressToMs(right);
        activity.startText.setText("Start : " + Youconvert.formatTime(start));
        activity.endText.setText("End : " + Youconvert.formatTime(end));
        // which 2 only refreshes the labels, and the video stays where it is.
        if (which == 0) {
            activity.videoView.seekTo(start);
        } else if (which == 1) {
            activity.videoView.seekTo(end);
        }
    }
}
