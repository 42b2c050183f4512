package r9;

import com.google.zxing.ResultPoint;

/** R8 name of zxing's ResultPoint as LineWalker uses it: a = x, b = y. */
public class o_2 extends ResultPoint {
    public final float a;
    public final float b;

    public o_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
