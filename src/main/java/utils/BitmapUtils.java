/*
 * Reads the EXIF orientation of chat images and applies it. getRotationDegree and getImageSize
 * both map the orientation tag through toDegree. rotateBitmap turns the pixels by that angle, and
 * getImageSize swaps width and height for quarter turns so callers get the size as displayed.
 * saveBitmap writes a bitmap back out and picks the format from the file name. getRotationDegree
 * opens images through the content resolver of AppContext.context, which must be set before it
 * runs.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import storage.AppContext;

/** Bitmap helpers of the chat: rotation, saving and size. */
public class BitmapUtils {

    /** The clockwise rotation (0, 90, 180 or 270) the image's EXIF data asks for; 0 when unreadable. */
    public static int getRotationDegree(Uri uri) {
        try (InputStream in = AppContext.context.getContentResolver().openInputStream(uri)) {
            // A null stream counts as no rotation; try-with-resources closes the stream once the
            // EXIF data is parsed.
            return in == null ? 0 : toDegree(new ExifInterface(in));
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * Flipped and transposed orientations fall to the default and give 0, as does a missing tag,
     * because only the three pure rotations are listed.
     */
    public static int toDegree(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** A copy turned clockwise by degree; the bitmap itself when degree is 0 or it is null. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // The modulo also treats 360 and -360 as no turn, so no copy is made; 450 is not caught
        // and rotates like 90.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap to the file as JPEG (PNG when the name ends in .png); false when it fails. */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        // The format is chosen from the lowercased name, so "A.PNG" saves as PNG and "a.webp" as
        // JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** {width, height} of the image file as it is shown (EXIF rotation applied); {0, 0} when unreadable. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode allocates no pixels; on failure outWidth and outHeight are -1, which
        // the max calls below turn into 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = Math.max(options.outWidth, 0);
        int height = Math.max(options.outHeight, 0);
        int degree = 0;
        try {
            degree = toDegree(new ExifInterface(path));
        } catch (IOException | RuntimeException e) {
            // No EXIF data: as decoded.
        }
        // Example: a 4000x3000 photo tagged ROTATE_90 gives {3000, 4000}.
        return degree == 90 || degree == 270 ? new int[]{height, width} : new int[]{width, height};
    }
}
