/*
 * Builds the local download paths of chat images.
 */
package mediautil;

import storage.AppContext;
import utils.BitmapUtils;

/** Image helpers of the chat (the image size is BitmapUtils'). */
public class ImageUtil extends BitmapUtils {
    /** Where the image of that uuid and type (a V2TIMImage type) is kept once downloaded. */
    public static String getImagePath(String uuid, int type) {
        // A uuid of "abc" with type 1 gives the root dir followed by "/image/download/abc_1".
        return AppContext.getRootDir() + "/image/download/" + uuid + "_" + type;
    }
}
