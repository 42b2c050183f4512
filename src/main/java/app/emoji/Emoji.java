/*
 * Holds one emoji's name, decoded bitmap and pixel size, and each new instance starts square at 32
 * dp converted to pixels.
 */
package app.emoji;

import android.graphics.Bitmap;

import java.io.Serializable;

import util.DensityUtils;

public class Emoji implements Serializable {
    public static final int DEFAULT_SIZE = DensityUtils.dpToPx(32.0F);
    public String name;
    public Bitmap bitmap;
    public int width;
    public int height;

    public Emoji() {
        width = DEFAULT_SIZE;
        height = DEFAULT_SIZE;
    }
}
