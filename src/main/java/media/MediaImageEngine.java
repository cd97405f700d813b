/*
 * Thin wrapper over Glide: loadPhoto loads the path as a bitmap and sets it into the view
 * asynchronously. The instance field starts null.
 */
package media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's thumbnails.
 */
public final class MediaImageEngine {
    public static volatile MediaImageEngine instance;

    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).asBitmap().load(path).into(imageView);
    }
}
