/*
 * Looks up a media row's thumbnail and duration views once, records the display width in pixels
 * and keeps the ImageLoader used for thumbnail fetches. MediaListAdapter sizes file thumbnails to
 * a fifth of screenWidth. Its onClick recovers this holder from the tag that the constructor sets
 * on the row view.
 */
package app.media.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

/** 视频的ViewHolder */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public int screenWidth;
    public ImageView thumbnail;
    public TextView durationText;

    public View durationContainer;

    public ImageLoader loader;

    public VideoViewHolder(View view, ImageLoader loader) {
        super(view);
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.loader = loader;
        this.thumbnail = view.findViewById(R.id.thumb_iv);
        this.durationText = view.findViewById(R.id.time_tv);
        this.durationContainer = view.findViewById(R.id.duration_view);
        view.setTag(this);
    }


}
