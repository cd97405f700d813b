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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
            Matcher limit = Pattern.compile("(?i)\\s+LIMIT\\s+(\\d+)\\s*$").matcher(sortOrder);
            Comparator<ContentValues> order = (a, b) -> 0;
            for (String key : (limit.find() ? sortOrder.substring(0, limit.start()) : sortOrder).split(",")) {
                String[] words = key.trim().split("\\s+");
                Comparator<ContentValues> byKey = (a, b) -> compare(a.get(words[0]), b.get(words[0]));
                order = order.thenComparing(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? byKey.reversed() : byKey);
            }
            found.sort(order);
            if (limit.find(0)) {
                found = found.subList(0, Math.min(found.size(), Integer.parseInt(limit.group(1))));
            }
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
        throw new UnsupportedOperationException("the device stand-in adds videos by MediaScannerConnection.scanFile");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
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
                && (selection == null || selection.isBlank() || new Where(selection, args, row).or())) {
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

    /**
     * A small SQL WHERE evaluator for one row: OR, AND, NOT, parentheses, =, ==, !=, <>, <, <=, >,
     * >=, [NOT] IN (...), [NOT] LIKE, IS [NOT] NULL; operands are columns, ? arguments, numbers or
     * 'text'.
     */
    private static final class Where {
        private static final Pattern TOKEN = Pattern.compile("'(?:[^']|'')*'|\\?|<>|[<>!=]=?|[(),]|[^\\s(),<>!=']+");
        private final List<String> tokens = new ArrayList<>();
        private final String[] args;
        private final ContentValues row;
        private int pos;
        private int arg;

        Where(String selection, String[] args, ContentValues row) {
            Matcher m = TOKEN.matcher(selection);
            while (m.find()) {
                tokens.add(m.group());
            }
            this.args = args;
            this.row = row;
        }

        boolean or() {
            boolean value = and();
            while (accept("OR")) {
                value |= and();
            }
            return value;
        }

        private boolean and() {
            boolean value = not();
            while (accept("AND")) {
                value &= not();
            }
            return value;
        }

        private boolean not() {
            if (accept("NOT")) {
                return !not();
            }
            if (accept("(")) {
                boolean value = or();
                accept(")");
                return value;
            }
            Object left = operand();
            if (accept("IS")) {
                boolean negated = accept("NOT");
                accept("NULL");
                return (left == null) != negated;
            }
            boolean negated = accept("NOT");
            if (accept("IN")) {
                accept("(");
                boolean in = false;
                do {
                    Object right = operand();
                    in |= left != null && right != null && compare(left, right) == 0;
                } while (accept(","));
                accept(")");
                return in != negated;
            }
            if (accept("LIKE")) {
                Object pattern = operand();
                String regex = ("\\Q" + pattern + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                return (left != null && Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(left.toString()).matches()) != negated;
            }
            String op = tokens.get(pos++);
            Object right = operand();
            if (left == null || right == null) {
                return false;
            }
            int c = compare(left, right);
            switch (op) {
                case "=": case "==": return c == 0;
                case "!=": case "<>": return c != 0;
                case "<": return c < 0;
                case "<=": return c <= 0;
                case ">": return c > 0;
                case ">=": return c >= 0;
                default: throw new IllegalArgumentException("unsupported selection operator " + op);
            }
        }

        private Object operand() {
            String token = tokens.get(pos++);
            if (token.equals("?")) {
                return args[arg++];
            }
            if (token.startsWith("'")) {
                return token.substring(1, token.length() - 1).replace("''", "'");
            }
            if (token.equalsIgnoreCase("NULL")) {
                return null;
            }
            return row.containsKey(token) ? row.get(token) : token;
        }

        private boolean accept(String word) {
            if (pos < tokens.size() && tokens.get(pos).toUpperCase(Locale.ROOT).equals(word)) {
                pos++;
                return true;
            }
            return false;
        }
    }
}
