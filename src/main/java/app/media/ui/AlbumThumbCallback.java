/*
 * Delivers an ImageLoader thumbnail to an album row and sets the bitmap only when the token equals
 * the entry's mediaType shifted left 16 bits OR'd with its bucketId.
 */
package app.media.ui;

import android.graphics.Bitmap;

public final class AlbumThumbCallback implements ImageLoader.LoadCallback {
    public final AlbumViewHolder holder;
    public final AlbumEntry item;

    public AlbumThumbCallback(AlbumViewHolder holder, AlbumEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onLoaded(Bitmap thumb, int token) {
        // 只在结果仍属于该条目时才显示
        if (token == (item.mediaType << 16 | item.bucketId)) {
            holder.thumbnail.setImageBitmap(thumb);
        }
    }


}
