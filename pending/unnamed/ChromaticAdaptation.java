/*
 * Holds a float array with two roles: the nine Bradford coefficients, and a reusable number buffer
 * for parsePathData, which turns SVG path data into a list of command objects. Parsing finds a
 * command letter, reads the numbers after it into the buffer, then slices the buffer into
 * fixed-size groups with one object per group, and moves on to the next letter. The buffer is
 * shared state: each command overwrites it from index 0, and it can be swapped for a larger array.
 * The kind field only selects the toString text.
 */
package unnamed;

import java.util.ArrayList;

public final class ChromaticAdaptation {
    /**
     * Built by the array constructor, so kind is 0 and toString gives Bradford.
     */
    public static final ChromaticAdaptation BRADFORD = new ChromaticAdaptation(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    public final int kind;
    /**
     * Not final: parsePathData replaces it with a bigger array once the parsed numbers fill it, so
     * a reference taken earlier may point at the old array.
     */
    public float[] tolerance;

    public ChromaticAdaptation(float[] fArr) {
        this.tolerance = fArr;
        this.kind = 0;
    }

    /**
     * The instance's tolerance array must be non-null with at least one slot, because a value is
     * written before any growth check. An empty or all-blank string gives an empty list. Example:
     * "M0 0L10 0 10 10z" gives MoveAbs(0,0), LineAbs(10,0), LineAbs(10,10) and ClosePath.
     */
    public static ArrayList parsePathData(ChromaticAdaptation abstractPsiUnsolvedGroup, String str) {
        ArrayList arrayList = new ArrayList();
        int length = str.length();
        int i;
        // trim leading and trailing whitespace
        for (i = 0; i < length && ObjectUtils.compare(str.charAt(i), 32) <= 0; i++) {}
        for (; length > i && ObjectUtils.compare(str.charAt(length - 1), 32) <= 0; length--) {}
        int count = 0;
        while (i < length) {
            int next;
            char command;
            // find the next command letter; 'e' belongs to a number's exponent
            while (true) {
                // next always points one past the current character, so when the loop stops on a
                // letter, number parsing starts right after it.
                next = i + 1;
                command = str.charAt(i);
                // OR with 0x20 lowercases ASCII letters, and (lower - 122) * (lower - 97) is at
                // most zero only for 'a' through 'z'. Example: 'M' is 77, 77 | 32 is 109, and
                // (109-122)*(109-97) = -156, so it is accepted; 'E' and 'e' both map to 101 and
                // are skipped.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Reaching the end without a letter sets the '\0' sentinel; the else branch then
                // sets i to length, which ends the outer loop.
                if (next >= length) {
                    command = '\0';
                    break;
                }
                i = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Close commands take no numbers, so 'z' and 'Z' skip parsing; count keeps its old
                // value, but their case never reads it.
                if (lower != 122) {
                    for (; next < length && ObjectUtils.compare(str.charAt(next), 32) <= 0; next++) {}
                    boolean isArc = lower == 97;
                    // Each command refills the buffer from index 0.
                    count = 0;
                    float value;
                    do {
                        long parsed;
                        // arc flags are single characters and may be written without separators
                        if (isArc && 3 <= count % 7 && count % 7 < 5) {
                            // Example: in "a5 5 0 10 10 10" the run "10" at group positions 3 and
                            // 4 is read one character at a time, as large-arc 1 and sweep 0, and
                            // the two remaining 10s become the end point.
                            parsed = NumberParser.parseFloatAt(next, Math.min(next + 1, length), str);
                        } else {
                            parsed = NumberParser.parseFloatAt(next, length, str);
                        }
                        // The high 32 bits of the result hold the index after the number and the
                        // low 32 bits hold the float's raw bits; NaN means no number was found
                        // there.
                        next = (int) (parsed >>> 32);
                        value = Float.intBitsToFloat((int) (parsed & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] fArr = abstractPsiUnsolvedGroup.tolerance;
                            int newCount = count + 1;
                            fArr[count] = value;
                            // Grows once the slot just written was the last one, to twice the
                            // count. Example: with 9 slots, the ninth value makes newCount 9, so
                            // an 18-slot array is allocated and the 9 values are copied.
                            if (newCount >= fArr.length) {
                                System.arraycopy(fArr, 0, abstractPsiUnsolvedGroup.tolerance = new float[newCount * 2], 0, fArr.length);
                            }
                            count = newCount;
                        }
                        // Commas and whitespace both separate numbers, and any run of them is
                        // skipped.
                        for (; next < length && (ObjectUtils.compare(str.charAt(next), 32) <= 0 || str.charAt(next) == ','); next++) {}
                    } while (next < length && !Float.isNaN(value));
                }
                // Numbers are taken in fixed groups: 7 per arc, 6 per cubic, 4 per quadratic or
                // smooth cubic, 2 per line, move or smooth quadratic, and 1 per horizontal or
                // vertical. Values that do not fill a whole group are dropped; for example "L1 2
                // 3" gives count 3 and only LineAbs(1, 2).
                float[] fArr3 = abstractPsiUnsolvedGroup.tolerance;
                int pairStart = 2;
                switch (command) {
                    case 'A':
                        {
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                // Any nonzero flag value becomes true.
                                arrayList.add(new ArcAbs(fArr3[k], fArr3[k + 1], fArr3[k + 2], Float.compare(fArr3[k + 3], 0.0f) != 0,
                                        Float.compare(fArr3[k + 4], 0.0f) != 0, fArr3[k + 5], fArr3[k + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                arrayList.add(new CubicAbs(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3], fArr3[k + 4], fArr3[k + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new HorizontalAbs(fArr3[k]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new LineAbs(fArr3[k], fArr3[k + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // The first pair becomes the move and every later pair becomes a line
                            // segment, as SVG path data requires; with fewer than two numbers
                            // nothing is added.
                            int last = count - 2;
                            if (last >= 0) {
                                arrayList.add(new MoveAbs(fArr3[0], fArr3[1]));
                                for (; pairStart <= last; pairStart += 2) {
                                    arrayList.add(new LineAbs(fArr3[pairStart], fArr3[pairStart + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new QuadAbs(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new SmoothCubicAbs(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new SmoothQuadAbs(fArr3[k], fArr3[k + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new VerticalAbs(fArr3[k]));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            arrayList.add(ClosePath.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int k = 0; k <= last; k += 7) {
                                arrayList.add(new ArcRel(fArr3[k], fArr3[k + 1], fArr3[k + 2], Float.compare(fArr3[k + 3], 0.0f) != 0,
                                        Float.compare(fArr3[k + 4], 0.0f) != 0, fArr3[k + 5], fArr3[k + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int k = 0; k <= last; k += 6) {
                                arrayList.add(new CubicRel(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3], fArr3[k + 4], fArr3[k + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new HorizontalRel(fArr3[k]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new LineRel(fArr3[k], fArr3[k + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            if (last >= 0) {
                                // Same rule as 'M', with relative move and line objects.
                                arrayList.add(new MoveRel(fArr3[0], fArr3[1]));
                                for (; pairStart <= last; pairStart += 2) {
                                    arrayList.add(new LineRel(fArr3[pairStart], fArr3[pairStart + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new QuadRel(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int k = 0; k <= last; k += 4) {
                                arrayList.add(new SmoothCubicRel(fArr3[k], fArr3[k + 1], fArr3[k + 2], fArr3[k + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int k = 0; k <= last; k += 2) {
                                arrayList.add(new SmoothQuadRel(fArr3[k], fArr3[k + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int k = 0; k <= last; k++) {
                                arrayList.add(new VerticalRel(fArr3[k]));
                            }
                            break;
                        }
                    // Any other letter in the a to z range, such as 'B' or 'x', throws, and the
                    // message includes that letter.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Resumes the outer scan at the position where number parsing stopped.
                i = next;
            } else {
                i = next;
            }
        }
        return arrayList;
    }

    @Override
    public final String toString() {
        // The array constructor always sets kind 0 and the no-argument one sets 1, so every
        // array-built instance reports Bradford.
        switch (this.kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves tolerance null, so this instance needs an array assigned before it is passed to
     * parsePathData.
     */
    public ChromaticAdaptation() {
        this.kind = 1;
    }
}
