/*
 * Finds a run-length pattern of set and unset cells in a BitGrid and reports the four corners of
 * the rows it covers. findBarcodeCorners moves down the grid and calls findGuardPattern for each
 * row it tries. findGuardPattern counts alternating runs and scores them with patternMatchVariance
 * against the expected relative widths. The caller's pattern array and one scratch counter array
 * of the same length are reused by every row scan.
 */
package app.ui9;

import app.barcode.BitGrid;
import app.geometry.Vertex;

import java.util.Arrays;

public abstract class FinderPatternScanner {
    public static final int[] LEFT_PARITY;
    public static final int[] RIGHT_PARITY;
    public static final int[] START_PATTERN;
    public static final int[] CENTER_PATTERN;
    public static final int[] ORIENTATIONS;

    static {
        LEFT_PARITY = new int[]{0, 4, 1, 5};
        RIGHT_PARITY = new int[]{6, 2, 7, 3};
        START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
        CENTER_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
        int[] rotations = new int[4];
        rotations[1] = 180;
        rotations[2] = 270;
        rotations[3] = 90;
        ORIENTATIONS = rotations;
    }

    /**
     * Returns the left and right ends on the first row that matches, then the same ends on the
     * last row that still matched; all four are null when nothing matches or those rows are fewer
     * than helperFinderPatternXRowSize apart.
     */
    public static Vertex[] findBarcodeCorners(BitGrid image, int minFinderPatternYRowsSize, int finderPatternMinSize, int yRowStart, int xStart, int helperFinderPatternXRowSize, int[] helperRow2) {
        Vertex[] resultPoints = new Vertex[4];
        boolean first = false;
        // Scratch counters for findGuardPattern, one per entry of helperRow2; each call zeroes
        // them before counting.
        int[] patternArray2 = new int[helperRow2.length];
        // Step down 5 rows at a time until the pattern shows up, then walk back up to its first row.
        for (; yRowStart < minFinderPatternYRowsSize; yRowStart += 5) {
            int[] patternArray = findGuardPattern(image, xStart, yRowStart, finderPatternMinSize, helperRow2, patternArray2);
            if (patternArray != null) {
                while (yRowStart > 0) {
                    yRowStart--;
                    int[] previous = findGuardPattern(image, xStart, yRowStart, finderPatternMinSize, helperRow2, patternArray2);
                    if (previous == null) {
                        yRowStart++;
                        break;
                    }
                    patternArray = previous;
                }
                float startY = yRowStart;
                resultPoints[0] = new Vertex(patternArray[0], startY);
                resultPoints[1] = new Vertex(patternArray[1], startY);
                first = true;
                break;
            }
        }
        int yRowStart2 = yRowStart + 1;
        if (first) {
            // Each later row starts its scan at the last accepted left edge, and a match counts
            // only if both edges lie within 4 pixels of the last accepted ones; otherwise the row
            // is a miss.
            int[] last2 = new int[]{(int) resultPoints[0].x, (int) resultPoints[1].x};
            int skippedYRows = 0;
            // Follow the pattern downwards while it drifts less than 5 pixels, tolerating up to 25 missed rows.
            for (; yRowStart2 < minFinderPatternYRowsSize; yRowStart2++) {
                int[] patternArray = findGuardPattern(image, last2[0], yRowStart2, finderPatternMinSize, helperRow2, patternArray2);
                if (patternArray != null && Math.abs(last2[0] - patternArray[0]) < 5 && Math.abs(last2[1] - patternArray[1]) < 5) {
                    last2 = patternArray;
                    skippedYRows = 0;
                } else {
                    if (skippedYRows > 25) {
                        break;
                    }
                    skippedYRows++;
                }
            }
            // Moves back to the last matched row. Example: last match at row 40, misses at 41 to
            // 66 raise skippedYRows to 26, the miss at 67 breaks the loop, and 67 - 27 = 40.
            yRowStart2 -= skippedYRows + 1;
            float endY = yRowStart2;
            resultPoints[2] = new Vertex(last2[0], endY);
            resultPoints[3] = new Vertex(last2[1], endY);
        }
        if (yRowStart2 - yRowStart < helperFinderPatternXRowSize) {
            Arrays.fill(resultPoints, null);
        }
        return resultPoints;
    }

    public static int[] findGuardPattern(BitGrid row, int xrowStart, int xrowEnd, int finderPatternMinSize, int[] helperFinderPatternXRowSize, int[] helperFinderPatternXRow3size) {
        Arrays.fill(helperFinderPatternXRow3size, 0, helperFinderPatternXRow3size.length, 0);
        int numCounts = 0;
        // Backs up across at most 3 set pixels to the left, stopping at column 0, so a scan that
        // starts inside a set run also counts the pixels just left of it.
        while (row.get(xrowStart, xrowEnd) && xrowStart > 0 && numCounts < 3) {
            --xrowStart;
            ++numCounts;
        }
        int end = helperFinderPatternXRowSize.length;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = xrowStart;
        for (; xrowStart < finderPatternMinSize; ++xrowStart) {
            // Counter 0 collects set pixels and later counters alternate; if the first pixel is
            // unset, counter 0 stays 0 and counting moves on to counter 1.
            if (row.get(xrowStart, xrowEnd) ^ isWhite) {
                helperFinderPatternXRow3size[counterPosition]++;
                continue;
            }
            if (counterPosition == end - 1) {
                if (patternMatchVariance(helperFinderPatternXRow3size, helperFinderPatternXRowSize) < 0.42f) {
                    return new int[]{patternStart, xrowStart};
                }
                // On a miss, the first two runs (one set, one unset) are dropped so the window
                // still begins on a set run; the rest shift left and the last two slots are
                // reopened.
                patternStart += helperFinderPatternXRow3size[0] + helperFinderPatternXRow3size[1];
                int previousPosition = counterPosition - 1;
                System.arraycopy(helperFinderPatternXRow3size, 2, helperFinderPatternXRow3size, 0, previousPosition);
                helperFinderPatternXRow3size[previousPosition] = 0;
                helperFinderPatternXRow3size[counterPosition] = 0;
                counterPosition = previousPosition;
            } else {
                ++counterPosition;
            }
            helperFinderPatternXRow3size[counterPosition] = 1;
            isWhite = !isWhite;
        }
        // A pattern whose last run reaches finderPatternMinSize is still tested, and its end is
        // reported as the last column scanned.
        if (counterPosition == end - 1 && patternMatchVariance(helperFinderPatternXRow3size, helperFinderPatternXRowSize) < 0.42f) {
            return new int[]{patternStart, xrowStart - 1};
        }
        return null;
    }

    /**
     * Scores run widths against expected ratios, where 0 is exact and Float.POSITIVE_INFINITY
     * rejects. Example with pattern {8,1,1,1,1,1,1,3} (sum 17) and counters {17,2,2,2,2,2,2,5}
     * (sum 34): the unit is 2, only the two end runs are off by 1, and the result is 2/34 ≈ 0.059,
     * below findGuardPattern's 0.42 cutoff.
     */
    public static float patternMatchVariance(int[] finderPatternCounters, int[] helperFinderPatternXRow) {
        int length = finderPatternCounters.length;
        int total = 0;
        int patternLength = 0;

        for (int i = 0; i < length; ++i) {
            total += finderPatternCounters[i];
            patternLength += helperFinderPatternXRow[i];
        }

        // Fewer pixels than pattern units would make a unit narrower than one pixel, so the window
        // is rejected at once.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        } else {
            float unitBarWidth = (float) total / (float) patternLength;
            float maxIndividualVariance = 0.8F * unitBarWidth;
            float totalVariance = 0.0F;

            for (int x = 0; x < length; ++x) {
                int counter = finderPatternCounters[x];
                float scaledPattern = (float) helperFinderPatternXRow[x] * unitBarWidth;
                float variance = (float) counter > scaledPattern ? (float) counter - scaledPattern : scaledPattern - (float) counter;
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }

                totalVariance += variance;
            }

            return totalVariance / (float) total;
        }
    }
}
