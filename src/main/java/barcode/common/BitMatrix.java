/*
 * Exposes a zxing bit matrix through final width and height fields that are read once at
 * construction, and passes each get(x, y) through to the wrapped matrix.
 */
package barcode.common;

/**
 * A two-dimensional grid of bits (true = black) that the finder reads through the public fields
 * width and height and get(x, y). It wraps zxing's own BitMatrix, whose size is reachable only
 * through getters.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    /** Whether the pixel at column x, row y is set. */
    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
