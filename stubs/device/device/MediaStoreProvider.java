// Stands in for Android's media provider (authority "media", behind android.provider.MediaStore):
// serves Device's video rows at .../video/media and .../file (query, delete, open, the delete request).
package device;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    static final String[] COLUMNS = {
        MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.RELATIVE_PATH};

    static Uri uriOf(ContentValues row) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getAsLong(MediaStore.MediaColumns._ID));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> found = select(uri, selection, selectionArgs);
        if (sortOrder != null) {
            // The app's orders: one column, ASC or DESC.
            String[] words = sortOrder.trim().split("\\s+");
            Comparator<ContentValues> order = (x, y) -> compare(x.get(words[0]), y.get(words[0]));
            found.sort(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (ContentValues row : found) {
            Object[] values = new Object[cursor.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.get(cursor.getColumnName(i));
            }
            cursor.addRow(values);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> found = select(uri, null, null);
        return isItem(uri) && !found.isEmpty() ? found.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE) : "vnd.android.cursor.dir/video";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Android's media provider accepts inserts of new media rows; this one always throws
        // instead.
        throw new UnsupportedOperationException("the device stand-in adds videos by MediaScannerConnection.scanFile");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Android's media provider updates row columns; this one always throws.
        throw new UnsupportedOperationException("the device stand-in does not update rows");
    }

    /** Removes the rows and their files; a file that cannot be deleted needs the user's consent. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = select(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
            if (file.exists() && !file.delete()) {
                throw new SecurityException(file + " cannot be deleted without the user's consent");
            }
            Device.rows.remove(row);
        }
        if (!found.isEmpty()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return found.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> found = select(uri, null, null);
        if (!isItem(uri) || found.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(found.get(0).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * MediaStore.createDeleteRequest: like the system, answers with a PendingIntent of the consent
     * screen (action = the method, the extras carrying the Uris as clip data) under "result".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!method.equals("create_delete_request")) {
            return super.call(method, arg, extras);
        }
        Intent intent = new Intent(method).putExtras(extras);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    /** The rows a Uri (collection or one item of video/media or file) and a selection name. */
    private static List<ContentValues> select(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        boolean videos = path.size() >= 2 && (path.get(1).equals("file")
            || path.get(1).equals("video") && path.size() >= 3 && path.get(2).equals("media"));
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : Device.rows) {
            if (videos && (!isItem(uri) || row.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri))
                && (selection == null || selection.isBlank() || matches(row, selection, args))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Numbers compare as numbers, other values as text; null sorts first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareTo(b.toString());
        }
    }

    /** The app's selections: "column = ?" terms joined by AND. */
    private static boolean matches(ContentValues row, String selection, String[] args) {
        // Terms are matched to args by position and compared as text, and only "column = ?" joined
        // by AND is understood, whereas Android's media provider runs the selection as full SQL.
        String[] terms = selection.split("(?i)\\s+AND\\s+");
        for (int i = 0; i < terms.length; i++) {
            if (!String.valueOf(row.get(terms[i].split("=")[0].trim())).equals(args[i])) {
                return false;
            }
        }
        return true;
    }
}
