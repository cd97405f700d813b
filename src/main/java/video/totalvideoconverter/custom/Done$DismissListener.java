package video.totalvideoconverter.custom;

import android.content.DialogInterface;

/**
 * Negative button of the cancel dialog: closes the dialog and leaves the conversion running.
 */
public final class Done$DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
