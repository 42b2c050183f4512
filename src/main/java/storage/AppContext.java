/*
 * Resolves storage folders from one static context copied from MyApp when the class is first
 * loaded; every getter reads it anew, so it must be non-null by the first call.
 */
package storage;

import android.content.Context;

import com.product.show.MyApp;

/**
 * The application context for code that is not handed one, and the app's storage folders.
 */
public class AppContext {
    /** MyApp's context, taken when this class is first used; the app's start-up may set it again. */
    public static Context context = MyApp.context;

    /** The app's own files folder (no separator at the end). */
    public static String getRootDir() {
        return context.getFilesDir().getAbsolutePath();
    }

    /** Where received voice messages are kept; ends with a separator. */
    public static String getSoundDir() {
        // E.g. "<files dir>/record/download/"; the folder is only named here, not created.
        return getRootDir() + "/record/download/";
    }
}
