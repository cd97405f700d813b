/*
 * Delivers an ImageLoader thumbnail to a media row and sets the bitmap only when the token equals
 * mediaType shifted left 16 bits OR'd with mediaId; for example, type 1 and id 5 give 65541.
 */
package app.media.ui;

import android.graphics.Bitmap;

import video.totalvideoconverter.mymedia.MediaInfo;

public final class VideoThumbCallback implements ImageLoader.LoadCallback {
    public final VideoViewHolder holder;
    public final MediaInfo info;

    public VideoThumbCallback(VideoViewHolder holder, MediaInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onLoaded(Bitmap thumb, int token) {
        // 只在结果仍属于该条目时才显示
        if (token == (info.mediaType << 16 | info.mediaId)) {
            holder.thumbnail.setImageBitmap(thumb);
        }
    }


}
