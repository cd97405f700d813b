/*
 * FrameLayout overlay holding one white TextView at full width along its top edge; setTitle only
 * replaces that view's text.
 */
package controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The player's overlay: shows the title along the top of the video.
 */
public class VideoController extends FrameLayout {
    public final TextView titleView;

    public VideoController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Gravity TOP in the frame layout params keeps the title at the top, whatever the
        // overlay's height.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
