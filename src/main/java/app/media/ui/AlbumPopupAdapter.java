/*
 * Binds album entries into popup list rows and turns a row click into toggling the dropdown popup
 * and recording the chosen album on the session. Each AlbumViewHolder tags its row view with
 * itself, so onClick can recover the holder and its adapter position. A thumbnail loads from a
 * file URI when the entry has a coverPath; otherwise an ImageLoader task runs and its
 * AlbumThumbCallback sets the bitmap later. The listener is cast to
 * DropdownPopup.DropdownSelectHandler, and onClick reaches the popup, its anchor and the
 * EditorSession through it.
 */
package app.media.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss_android_sdk.R;

import java.util.List;

import imageloader.ImageRequestBuilder;
import imageloader.LoadOptions;

public final class AlbumPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Backing list, which DropdownPopup sets to the session's albums; it must be set before
     * RecyclerView calls getItemCount, which reads its size.
     */
    public List<AlbumEntry> items;

    public ImageLoader loader;
    public AlbumPopupAdapter.AlbumSelectListener listener;
    /**
     * Shown on row 0 in place of that entry's own count.
     */
    public int count;

    public AlbumPopupAdapter(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_album, null, false);
        AlbumViewHolder holder = new AlbumViewHolder(item, loader);
        item.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewIndex) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        AlbumEntry item = items.get(viewIndex);
        // bucketId 为 -1 时显示“全部”的标题
        String title = item.bucketId == -1 ? viewHolder.titleView.getResources().getString(R.string.gallery_all_media) : item.name;
        viewHolder.titleView.setText(title);
        viewHolder.countView.setText(String.valueOf(item.count));
        if (item.coverPath != null) {
            String uri = "file://" + item.coverPath;
            ImageRequestBuilder thumbLoader = new ImageRequestBuilder();
            thumbLoader.load(viewHolder.thumbnail.getContext(), uri, new LoadOptions());
            thumbLoader.request.into(viewHolder.thumbnail);
        } else {
            ColorDrawable color = new ColorDrawable(Color.GRAY);
            viewHolder.thumbnail.setImageDrawable(color);
            ImageLoader imageLoader = viewHolder.loader;
            AlbumThumbCallback callback = new AlbumThumbCallback(viewHolder, item);
            // Without a cover file, the gray placeholder stays until the callback receives a token
            // that matches this entry's mediaType and bucketId.
            ImageLoader.LoadTask task = imageLoader.new LoadTask(item.mediaType, item.bucketId, item.coverId, callback);
            imageLoader.executor.execute(task);
        }
        // Row 0 first gets its entry's count a few lines above, then this replaces the text with
        // the adapter's count field.
        if(viewIndex == 0){
            viewHolder.countView.setText(String.valueOf(count));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag();
        // A holder that is not bound to a position reports -1 (NO_POSITION), and the check below
        // ignores such a click.
        int i = tag.getAdapterPosition();
        if (listener != null) {
            Log.d("active", "onItemClick");
            if (i == -1) {
                return;
            }
            // The cast is unchecked, so a listener of any other AlbumSelectListener type would
            // throw ClassCastException here.
            DropdownPopup.DropdownSelectHandler handler = (DropdownPopup.DropdownSelectHandler) listener;
            AlbumEntry entry = items.get(i);
            DropdownPopup outer = handler.outer;
            if (!outer.activity.isDestroyed()) {
                // Each click toggles the popup: an expanded popup is dismissed, and a collapsed
                // one is shown under the anchor.
                if (outer.expanded) {
                    outer.popup.dismiss();
                } else if (Build.VERSION.SDK_INT < 24) {
                    outer.popup.showAsDropDown(outer.anchor);
                } else {
                    // 在锚点视图正下方显示
                    int[] loc = new int[2];
                    outer.anchor.getLocationOnScreen(loc);
                    int y = loc[1];
                    // Example: an anchor whose top is at screen y 200 with height 48 puts the
                    // popup's top at 248, with gravity 0 and x 0.
                    outer.popup.showAtLocation(outer.anchor, 0, 0, outer.anchor.getHeight() + y);
                }
                outer.expanded = !outer.expanded;
                outer.anchor.setActivated(outer.expanded);
            }
            EditorSession session = handler.session;
            // The only case this skips is both values being null, which leaves currentAlbum null
            // either way, so currentAlbum ends up equal to the clicked entry.
            if (entry != null || session.currentAlbum != null) {
                session.currentAlbum = entry;
            }
            Log.d("active", "onItemClick1");
        }
    }

    /** 点击事件 */
    public interface AlbumSelectListener {
    }
}
