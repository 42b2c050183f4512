/*
 * Holds the read and write external storage permission names together in one array.
 */
package app.popup;

import android.Manifest;
import android.annotation.SuppressLint;

@SuppressLint("InlinedApi")
public final class Permissions {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


}
