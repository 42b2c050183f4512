package w9;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import r9.i_2;
import v9.b_2;

/** R8 name of zxing's WhiteRectangleDetector: finds the white box around a code from (x, y). */
public class a_2 {
    public final WhiteRectangleDetector detector;

    public a_2(b_2 grid, int initSize, int x, int y) throws i_2 {
        try {
            detector = new WhiteRectangleDetector(grid.matrix, initSize, x, y);
        } catch (NotFoundException e) {
            throw new i_2(e);
        }
    }

    /** The four corners of the white rectangle. */
    public ResultPoint[] detect() throws i_2 {
        try {
            return detector.detect();
        } catch (NotFoundException e) {
            throw new i_2(e);
        }
    }
}
