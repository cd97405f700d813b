// Stands in for Android's media scanner behind MediaScannerConnection.scanFile: a scanned video file
// becomes a row of the device's media store (with its facts for the decoders) and the listener hears
// of it. Register it with robolectric.properties `shadows=device.ShadowMediaScanner`.
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner extends ShadowMediaScannerConnection {

    /** Paths may be plain or "file://..."; files that are not videos (or are gone) get a null Uri. */
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        for (String path : paths) {
            File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
            Uri uri = null;
            if (file.isFile() && Device.CONTAINERS.containsKey(Device.extension(file))) {
                uri = Device.add(file);
                context.getContentResolver().notifyChange(uri, null);
            }
            if (callback != null) {
                // Called at once on the caller's thread, whereas Android reports each scan later
                // from another thread.
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
