/*
 * Click handler for the stay button of the player's back dialog; it keeps the player and the
 * dialog it belongs to.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import video.totalvideoconverter.myplayer.VideoPlayer;

/**
 * The back dialog's stay button: closes the dialog and resumes the paused video.
 */
public final class DismissPopupClickListener implements View.OnClickListener {
    public final VideoPlayer player;
    public final Dialog dialog;

    public DismissPopupClickListener(VideoPlayer player, Dialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // When there is no video view, only the dialog is closed.
        if (player.videoView != null) {
            player.videoView.resume();
        }
    }
}
