// Stand-in for com.bumptech.glide.Glide: with(ctx).asBitmap().load(src).into(view) decodes, on the
// calling thread, a drawable resource, a video's frame (MediaMetadataRetriever) or an image file
// and sets the bitmap on the view; when nothing can be decoded the view is left as it is.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

public final class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Request asBitmap() {
        return new Request(context);
    }

    /** One bitmap load. */
    public static final class Request {
        private final Context context;
        private Object source;

        Request(Context context) {
            this.context = context;
        }

        public Request load(String path) {
            source = path;
            return this;
        }

        public Request load(Integer resourceId) {
            source = resourceId;
            return this;
        }

        public Request load(Uri uri) {
            source = uri;
            return this;
        }

        public void into(ImageView view) {
            // The bitmap is decoded at full size with no cache, while Glide downsamples to the
            // view and caches results.
            Bitmap bitmap = decode();
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }

        private Bitmap decode() {
            if (source instanceof Integer) {
                return BitmapFactory.decodeResource(context.getResources(), (Integer) source);
            }
            String path = source instanceof Uri ? ((Uri) source).getPath() : (String) source;
            if (path == null) {
                return null;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap frame = null;
            try {
                retriever.setDataSource(path);
                frame = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // not a video: decoded as an image below
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            return frame != null ? frame : BitmapFactory.decodeFile(path);
        }
    }
}
