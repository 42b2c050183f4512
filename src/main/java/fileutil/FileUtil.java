/*
 * A path check that short-circuits, so a null or empty path never reaches a File lookup.
 */
package fileutil;

import java.io.File;

public class FileUtil {
    /** True when a file or folder is at the path; false for null or "". */
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
