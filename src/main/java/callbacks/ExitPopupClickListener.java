/*
 * Click handler for the exit button of the player's back dialog; it keeps the player and the
 * dialog it acts on.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

import video.totalvideoconverter.myplayer.VideoPlayer;

/**
 * The back dialog's exit button: closes the dialog and the player.
 */
public final class ExitPopupClickListener implements View.OnClickListener {
    public final VideoPlayer player;
    public final Dialog dialog;

    public ExitPopupClickListener(VideoPlayer player, Dialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it goes away together with the player.
        dialog.dismiss();
        player.finish();
    }
}
