/*
 * Turns a file or content uri into a path on disk. getPathFromUri first uses the uri's own path,
 * then the provider's _data column, and otherwise copies the stream into cache/documents. The
 * copy's name comes from getFileName and is made unique by createUniqueFile. All provider access
 * goes through AppContext.context, which must be set before the first call.
 */
package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import storage.AppContext;

/** File helpers of the chat. */
public class FileUtils {

    /**
     * A file path for the uri: a file uri's own path, a content uri's media path when the
     * provider gives one, else a copy in cache/documents. Null when the content cannot be read.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme is taken as a bare path, so "x/y.jpg" returns "x/y.jpg".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = AppContext.context;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            // The index is checked because a provider without _data reports -1, and reading column
            // -1 would throw.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // A path the provider reports but that is missing on disk falls through to
                // copying.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // Not a media provider: copy below.
        }
        File dir = new File(context.getCacheDir(), "documents");
        // The result of mkdirs is ignored; if the folder is missing, createNewFile throws and
        // createUniqueFile returns null, which ends this method with null.
        dir.mkdirs();
        File copy = createUniqueFile(getFileName(context, uri), dir);
        if (copy == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            // The partly written copy is removed so no truncated file stays in the folder.
            copy.delete();
            return null;
        }
    }

    /** The name the provider shows for the uri, else its last segment, else "file". */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only DISPLAY_NAME is projected, so it is column 0.
                String name = cursor.getString(0);
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
        } catch (RuntimeException e) {
            // No display name: the uri's own.
        }
        String segment = uri.getLastPathSegment();
        return segment == null || segment.isEmpty() ? "file" : segment;
    }

    /**
     * Creates a new empty file of that name in dir, or "name(1).ext", "name(2).ext" … when it is
     * taken. Null when none can be created.
     */
    public static File createUniqueFile(String displayName, File dir) {
        String name = displayName == null || displayName.isEmpty() ? "file" : displayName;
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot in the base, so ".nomedia" has no extension, while
        // "a.tar.gz" splits into "a.tar" and ".gz".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        // Tries at most 100 names, "name" and then "name(1)" to "name(99)"; when all are taken the
        // method returns null.
        for (int i = 0; i < 100; i++) {
            File file = new File(dir, i == 0 ? name : base + "(" + i + ")" + ext);
            try {
                // createNewFile creates the file atomically and returns false when it already
                // exists, so two callers never get the same file.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // An I/O error ends the search instead of trying further names.
                return null;
            }
        }
        return null;
    }
}
