/*
 * Two-step image loader. load() stores the uri and options in a new Request, replacing any earlier
 * one. into() then decodes the file on the calling thread and sets the bitmap, sampled down first
 * when resize is set. load() must run before request.into(), since request is null until then.
 */
package imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads an image file (a file:// uri) into an ImageView: load() makes the request, request.into()
 * decodes and shows it.
 */
public final class ImageRequestBuilder {
    public Request request;

    public void load(Context context, String uri, LoadOptions options) {
        request = new Request(uri, options);
    }

    public static final class Request {
        final String uri;
        final LoadOptions options;

        Request(String uri, LoadOptions options) {
            this.uri = uri;
            this.options = options;
        }

        public void into(ImageView view) {
            String path = Uri.parse(uri).getPath();
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (options.resize) {
                // Reads the bounds first, then skips every n-th pixel so the result is not smaller
                // than the wanted size. For example, 1080 x 1920 for 216 x 216 decodes at 1/5.
                decode.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, decode);
                // The smaller ratio is taken so neither side falls below the target, and a ratio
                // below 1 is raised to 1, which means no sampling.
                decode.inSampleSize = Math.max(1, Math.min(decode.outWidth / options.size.x, decode.outHeight / options.size.y));
                decode.inJustDecodeBounds = false;
            }
            // Without resize the file is decoded at full size.
            view.setImageBitmap(BitmapFactory.decodeFile(path, decode));
        }
    }
}
