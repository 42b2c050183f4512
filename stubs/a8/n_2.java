// Stand-in for ExoPlayer's upstream.DataSpec (obfuscated into the short package "a8"); only the
// constructor the app calls.
package a8;

import android.net.Uri;

/** Describes the data to read: here only its uri. */
public final class n_2 {
    public final Uri uri;

    /**
     * Keeps only the uri, whereas ExoPlayer's DataSpec(Uri) also sets position 0 and an unset
     * length.
     */
    public n_2(Uri uri) {
        this.uri = uri;
    }
}
