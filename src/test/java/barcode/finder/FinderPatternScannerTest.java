/*
 * Draws two black bars at columns 0–2 and 6–8 down rows 0–19 of a zxing BitMatrix and wraps it in
 * barcode.common.BitMatrix. It then checks that findRowsWithPattern, given ratio 1:1:1, returns
 * corners from row 0 down to row 19.
 */
package barcode.finder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import barcode.common.BitMatrix;
import barcode.core.PatternPoint;

/** The finder's search for the rows a guard pattern spans. */
public class FinderPatternScannerTest {

    @Test
    public void aPatternIsTrackedDownToItsLastRow() {
        // Bars of 3 black, 3 white, 3 black pixels on rows 0 to 19 of a 30 x 30 image.
        com.google.zxing.common.BitMatrix bits = new com.google.zxing.common.BitMatrix(30, 30);
        bits.setRegion(0, 0, 3, 20);
        bits.setRegion(6, 0, 3, 20);
        BitMatrix matrix = new BitMatrix(bits);

        PatternPoint[] corners = FinderPatternScanner.findRowsWithPattern(matrix, 30, 30, 0, 0, new int[]{1, 1, 1});
        assertEquals(0, corners[0].y, 0f);
        // 9 is one past column 8, the last set column of the second bar.
        assertEquals(9, corners[1].x, 0f);
        assertEquals(0, corners[2].x, 0f);
        assertEquals(19, corners[3].y, 0f);
    }
}
