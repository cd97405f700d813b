/*
 * Looks up an album row's thumbnail, title and count views once, and keeps the ImageLoader used
 * for thumbnail fetches. It tags the row view with itself, which is how AlbumPopupAdapter.onClick
 * turns the clicked view back into a holder.
 */
package app.media.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

/** 相册的ViewHolder */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public TextView titleView;
    /** 图片/视频的数量 */
    public TextView countView;

    public ImageLoader loader;

    public AlbumViewHolder(View view, ImageLoader loader) {
        super(view);
        LinearLayout albumLL = view.findViewById(R.id.album_ll);
        this.thumbnail = view.findViewById(R.id.thumb_iv);
        this.titleView = view.findViewById(R.id.title_tv);
        this.countView = view.findViewById(R.id.count_tv);
        this.loader = loader;
        view.setTag(this);
    }

}
