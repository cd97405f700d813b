/*
 * Binds MediaInfo items into rows and marks one selected row. On a click it records the selection
 * on the EditorSession and opens VideoPlayer for the item's path. Each VideoViewHolder tags its
 * view with itself, so onClick can get the adapter position. A thumbnail loads from a readable
 * thumbPath file, sized to a fifth of the screen width; otherwise an ImageLoader task runs and its
 * VideoThumbCallback sets the bitmap. The click listener is cast to VideoItemClickHandler, and the
 * session's mediaClickListener, when set, is cast to PlayerLauncher.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.io.File;
import java.util.List;

import imageloader.ImageRequestBuilder;
import imageloader.LoadOptions;
import launcher.PlayerLauncher;
import util.ClickGuard;
import video.totalvideoconverter.mymedia.MediaInfo;
import video.totalvideoconverter.myplayer.VideoPlayer;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public List<MediaInfo> items;
    /**
     * Position of the activated row; it starts at 0, so the first item shows as selected before
     * any click.
     */
    public int selectedPosition = 0;

    public ImageLoader loader;

    /**
     * When this is null, a click only moves the selection.
     */
    public ItemClickListener clickListener;

    public MediaListAdapter(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media, parent, false);
        VideoViewHolder holder = new VideoViewHolder(item, loader);
        item.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewIndex) {
        boolean selected = (selectedPosition == viewIndex);
        MediaInfo item = null;
        // On an empty list or a negative position, item stays null and the row only gets its
        // activated state.
        if ((items.size() > 0) && (viewIndex >= 0))
            item = items.get(viewIndex);
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        if (item != null) {
            // A thumbPath that names a readable file is loaded from the file. Otherwise a
            // gray placeholder shows while the loader fetches a thumbnail by type and id.
            if (item.thumbPath != null && new File(item.thumbPath).canRead()) {
                String uri = "file://" + item.thumbPath;
                ImageRequestBuilder thumbLoader = new ImageRequestBuilder();
                Context context = viewHolder.thumbnail.getContext();
                LoadOptions options = new LoadOptions();
                // 缩略图边长取屏幕宽度的五分之一
                int side = viewHolder.screenWidth / 5;
                // The options object owns this Point, and it is filled in place; for example, a
                // screen 1080 pixels wide gives 216 by 216.
                Point size = options.size;
                size.x = side;
                size.y = side;
                options.resize = true;
                thumbLoader.load(context, uri, options);
                thumbLoader.request.into(viewHolder.thumbnail);
            } else {
                ColorDrawable color = new ColorDrawable(Color.GRAY);
                viewHolder.thumbnail.setImageDrawable(color);
                ImageLoader imageLoader = viewHolder.loader;
                VideoThumbCallback callback = new VideoThumbCallback(viewHolder, item);
                // The callback key is built from mediaType and mediaId; this call passes 0 as the
                // third argument, where the album adapter passes a cover id.
                ImageLoader.LoadTask task = imageLoader.new LoadTask(item.mediaType, item.mediaId, 0, callback);
                imageLoader.executor.execute(task);
            }
            // A duration of 0 hides the duration badge entirely.
            if (item.duration == 0) {
                viewHolder.durationContainer.setVisibility(View.GONE);
            } else {
                viewHolder.durationContainer.setVisibility(View.VISIBLE);
                viewHolder.durationText.setText(videoDuration(item.duration));
            }
        }
        viewHolder.itemView.setActivated(selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, and onCreateViewHolder ignores viewType.
        return 0x1;
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag();
        int i = tag.getAdapterPosition();
        if (clickListener != null) {
            Log.d("active", "onItemClick");
            VideoItemClickHandler handler = (VideoItemClickHandler) clickListener;
            Log.e("===count ====", "===" + i);
            // A position of -1 passes this check but fails the i >= 0 test below, so no item is
            // opened.
            if (getItemCount() > i) {
                MediaInfo item = null;
                if ((items.size() > 0) && (i >= 0))
                    item = items.get(i);
                if (item != null) {
                    Log.e("====", "log_editor_video_path : " + item.path);
                    EditorSession session = handler.page.session;
                    // Only the first clicked item is recorded, and later clicks keep the earlier
                    // selectedMedia.
                    if (session.selectedMedia == null) {
                        session.selectedMedia = item;
                    }
                    EditorSession.MediaClickListener mediaListener = session.mediaClickListener;
                    if (mediaListener != null) {
                        PlayerLauncher launcher = (PlayerLauncher) mediaListener;
                        // The player opens only when ClickGuard does not block the "MyMedia" key.
                        if (!ClickGuard.isBlocked("MyMedia")) {
                            Intent intent = new Intent(launcher.context, VideoPlayer.class);
                            intent.putExtra("video_path", item.path);
                            launcher.context.startActivity(intent);
                        }
                    }
                }
            }
        }
        // The selection moves even when there is no listener. When the position actually changes,
        // notifyItemChanged rebinds the old row and the new one, so only the new row stays activated.
        if (selectedPosition != i) {
            // Example: with row 2 selected, a click on row 5 stores 5, and rows 2 and 5 are
            // rebound.
            int previous = selectedPosition;
            selectedPosition = i;
            notifyItemChanged(previous);
            notifyItemChanged(i);
        }
    }


    /**
     * 获取视频时长的播放格式
     */
    private String videoDuration(int duration) {
        // onBindViewHolder only calls this with a non-zero duration.
        if (duration == 0) {
            return "";
        }
        // Milliseconds are rounded to the nearest second before being split: 125600 ms gives 126 s
        // and "2:06", and minutes are not capped, so 3725000 ms gives "62:05".
        int second = Math.round((float)duration / 1000f);
        int minute = second / 60;
        second %= 60;

        String output = String.format("%d:%02d", minute, second);
        return output;
    }



    /** 点击事件 */
    public interface ItemClickListener {
    }
}
