/*
 * Finds a barcode's start and stop guard patterns in a bit matrix and returns the corner points of
 * each symbol found. detect walks down the image, asking findRowsWithPattern for the block of rows
 * holding the start pattern and then the stop pattern. That method matches each row with
 * findGuardPattern, which run-length scans a row and scores windows with patternMatchVariance.
 * Each symbol is an eight-slot vertex array filled through the index tables.
 */
package barcode.finder;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import barcode.common.BitMatrix;
import barcode.core.PatternPoint;

public final class FinderPatternScanner {
    /**
     * The index tables map the four points from findRowsWithPattern into vertex slots; the
     * patterns give run widths in units.
     */
    public static final int[] START_INDEXES = {};
    public static final int[] STOP_INDEXES = {};
    public static final int[] START_PATTERN = {};
    public static final int[] STOP_PATTERN = {};

    /**
     * Returns eight-slot vertex arrays, stopping after the first when multiple is false; no match
     * gives an empty list.
     */
    public static List<ResultPoint[]> detect(boolean multiple, BitMatrix matrix) {
        ArrayList list = new ArrayList<>();
        int row = 0;
        while (true) {
            int column = 0;
            boolean foundInRow = false;
            while (true) {
                int height = matrix.height;
                if (row >= height) {
                    return list;
                }
                int width = matrix.width;
                PatternPoint[] vertices = new PatternPoint[8];
                PatternPoint[] startVertices = findRowsWithPattern(matrix, height, width, row, column, START_PATTERN);
                for (int k = 0; k < START_INDEXES.length; k++) {
                    vertices[START_INDEXES[k]] = startVertices[k];
                }
                int stopStartRow;
                if (vertices[4] != null) {
                    column = (int) vertices[4].x;
                    stopStartRow = (int) vertices[4].y;
                } else {
                    stopStartRow = row;
                }
                PatternPoint[] stopVertices = findRowsWithPattern(matrix, height, width, stopStartRow, column, STOP_PATTERN);
                for (int k = 0; k < STOP_INDEXES.length; k++) {
                    vertices[STOP_INDEXES[k]] = stopVertices[k];
                }
                // With neither slot 0 nor slot 3 filled, this attempt found nothing. After an
                // earlier find the scan moves down; otherwise it ends.
                if (vertices[0] == null && vertices[3] == null) {
                    if (foundInRow) {
                        // Continue below the lowest point of everything found so far.
                        for (PatternPoint[] found : (ArrayList<PatternPoint[]>) list) {
                            if (found[1] != null) {
                                row = (int) Math.max(row, found[1].y);
                            }
                            if (found[3] != null) {
                                row = Math.max(row, (int) found[3].y);
                            }
                        }
                        // Example: earlier symbols whose lowest points sit at y=120 and y=131
                        // restart the scan at row 136, column 0.
                        row += 5;
                        break;
                    }
                    return list;
                }
                list.add(vertices);
                if (!multiple) {
                    return list;
                }
                float nextRow;
                if (vertices[2] != null) {
                    column = (int) vertices[2].x;
                    nextRow = vertices[2].y;
                } else {
                    column = (int) vertices[4].x;
                    nextRow = vertices[4].y;
                }
                row = (int) nextRow;
                // foundInRow makes a later empty attempt jump below all found symbols instead of
                // ending the scan.
                foundInRow = true;
            }
        }
    }

    /**
     * Scans the row from column up to width for pattern.length alternating runs, the first
     * counting set pixels. Returns the start column and the column just past the match, or null.
     * counters is overwritten scratch space.
     */
    public static int[] findGuardPattern(BitMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);
        int pixelDrift = 0;
        // Step back over at most three set pixels to the left of the start column.
        while (matrix.get(column, row) && column > 0) {
            int nextDrift = pixelDrift + 1;
            if (pixelDrift >= 3) {
                break;
            }
            column--;
            pixelDrift = nextDrift;
        }
        int patternLength = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        boolean isWhite = false;
        for (; column < width; column++) {
            if (matrix.get(column, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Once every counter is filled the window is scored, and a score under 0.42 counts
                // as a match.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern) < 0.42F) {
                        return new int[]{patternStart, column};
                    }
                    // No match: the window slides by two runs so it still starts on a set run.
                    // Example with 8 counters: patternStart skips runs 0 and 1, runs 2 to 7 move
                    // to slots 0 to 5, and the new run goes in slot 6.
                    patternStart += counters[0] + counters[1];
                    int shifted = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, shifted);
                    counters[shifted] = 0;
                    counters[counterPosition] = 0;
                    counterPosition = shifted;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern) < 0.42F) {
            return new int[]{patternStart, column - 1};
        }
        return null;
    }

    /**
     * Slots 0 and 1 hold the pattern's left and right ends on its first row, and slots 2 and 3 on
     * its last. All four are null when no row matches or the span is under 10 rows.
     */
    public static PatternPoint[] findRowsWithPattern(BitMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        PatternPoint[] result = new PatternPoint[4];
        int[] counters = new int[pattern.length];
        boolean found;
        while (true) {
            if (startRow >= height) {
                found = false;
                break;
            }
            int[] loc = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
            if (loc != null) {
                // Walk upwards to the first row that still contains the pattern.
                while (startRow > 0) {
                    startRow--;
                    int[] previousLoc = findGuardPattern(matrix, startColumn, startRow, width, pattern, counters);
                    if (previousLoc == null) {
                        startRow++;
                        break;
                    }
                    loc = previousLoc;
                }
                float y = startRow;
                result[0] = new PatternPoint(loc[0], y);
                result[1] = new PatternPoint(loc[1], y);
                found = true;
                break;
            }
            startRow += 5;
        }
        int stopRow = startRow + 1;
        if (found) {
            int[] previousRowLoc = {(int) result[0].x, (int) result[1].x};
            int skippedRowCount = 0;
            // Each row must match with both ends within 5 pixels of the last matched row, so the
            // points may drift a little per row.
            for (; stopRow < height; stopRow++) {
                int[] loc = findGuardPattern(matrix, previousRowLoc[0], stopRow, width, pattern, counters);
                if (loc != null && Math.abs(previousRowLoc[0] - loc[0]) < 5 && Math.abs(previousRowLoc[1] - loc[1]) < 5) {
                    previousRowLoc = loc;
                    skippedRowCount = 0;
                } else {
                    // Up to 26 consecutive rows may fail; the 27th ends the walk.
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }
            // Steps back over the misses so stopRow is the last matching row. Example: a last
            // match at row 80 is followed by 27 misses, the walk stops at 107, and 107 - 27 = 80.
            stopRow -= skippedRowCount + 1;
            float y = stopRow;
            result[2] = new PatternPoint(previousRowLoc[0], y);
            result[3] = new PatternPoint(previousRowLoc[1], y);
        }
        // When nothing was found, stopRow is startRow + 1, so this also covers that case. Example:
        // a match on rows 40 to 47 gives 7 and is dropped.
        if (stopRow - startRow < 10) {
            Arrays.fill(result, null);
        }
        return result;
    }

    /**
     * Gives 0 for an exact fit, larger values for worse fits, and infinity for a reject; pattern
     * needs at least as many entries as counters.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern) {
        int numCounters = counters.length;
        int index = 0;
        int total = 0;
        int patternLength = 0;
        for (int k = 0; k < numCounters; k++) {
            total += counters[k];
            patternLength += pattern[k];
        }
        // Fewer pixels than pattern units cannot give each unit a pixel, so the window is
        // rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float totalWidth = total;
        float unitBarWidth = totalWidth / patternLength;
        float maxIndividualVariance = 0.8F * unitBarWidth;
        float totalVariance = 0.0F;
        for (; index < numCounters; index++) {
            int counter = counters[index];
            float scaledPattern = pattern[index] * unitBarWidth;
            float counterWidth = counter;
            float variance;
            if (counterWidth > scaledPattern) {
                variance = counterWidth - scaledPattern;
            } else {
                variance = scaledPattern - counterWidth;
            }
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Example: pattern {1,1,2} and runs {4,2,6} give 12 pixels over 4 units, so 3 per unit and
        // expected widths 3, 3 and 6. Deviations sum to 1+1+0 = 2, and 2/12 is about 0.17.
        return totalVariance / totalWidth;
    }
}
