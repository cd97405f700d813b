/*
 * Handles the answer the player gets back after asking the system for consent to delete a video.
 * Only RESULT_OK acts: the open progress dialog is dismissed, if there is one, and
 * openMediaRunnable is queued on the player's handler.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import video.totalvideoconverter.myplayer.VideoPlayer;

/**
 * The answer to the system's delete-consent request: on OK the system has deleted the video, so the
 * player ends as after its own delete (progress dialog closed, openMediaRunnable posted). Any other
 * answer leaves the player as it is.
 */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final VideoPlayer player;

    public DeleteResultCallback(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Checked first because the dialog may never have been created or may already be
            // closed.
            if (player.progressDialog != null && player.progressDialog.isShowing()) {
                player.progressDialog.dismiss();
            }
            // Posting runs the runnable in a later handler pass, after this callback has returned.
            player.handler.post(player.openMediaRunnable);
        }
    }
}
