/*
 * Holds a point found in an image and keeps its coordinates both in the zxing ResultPoint
 * superclass and in its own final fields.
 */
package barcode.core;

import com.google.zxing.ResultPoint;

/**
 * A corner of a found pattern. ResultPoint keeps its coordinates private, so the finder reads
 * these public copies.
 */
public class PatternPoint extends ResultPoint {
    public final float x;
    public final float y;

    public PatternPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
