package v9;

import com.google.zxing.common.BitMatrix;

/** R8 name of zxing's BitMatrix as LineWalker uses it: b = width, c = height, b(x, y) = get. */
public class b_2 {
    public final BitMatrix matrix;
    public final int b;
    public final int c;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.b = matrix.getWidth();
        this.c = matrix.getHeight();
    }

    /** Whether the pixel at (x, y) is set. */
    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }
}
