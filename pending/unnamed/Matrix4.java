/*
 * Helpers for 4x4 transforms stored as 16 floats. A point (x, y) maps through indices 0, 4 and 12
 * for x, 1, 5 and 13 for y, and 3, 7 and 15 for w, so translation sits at indices 12 to 14. The
 * static methods work in place on raw arrays and do nothing, or hand the point back, when an array
 * holds fewer than 16 values. The Matrix4 wrapper adds only equality, hashing and printing. Z is
 * taken as zero, so the 2D projections ignore the third row and the third column.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    public final float[] values;

    /**
     * Stores the given array reference without copying, so writes made through the static helpers
     * show up here.
     */
    public Matrix4(float[] values) {
        this.values = values;
    }

    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    /**
     * The point is two floats packed into a long, x in the high 32 bits and y in the low 32, and
     * the result is packed the same way. Example: with the identity, w is 1 and (3, 4) comes back
     * as (3, 4); with 5 and 7 at indices 12 and 13 it becomes (8, 11).
     */
    public static final long transformPackedPoint(long point, float[] matrix) {
        if (matrix.length < 16) {
            return point;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        // perspective divide; a non-finite reciprocal maps the point to the origin
        float inverseW = 1.0f / (m13 * y + m03 * x + m33);
        // Masking off the sign and comparing against the bit pattern of infinity catches both
        // infinity and NaN; e.g. w = 0 gives 1/0 = infinity, so the reciprocal is replaced by
        // zero.
        if ((Float.floatToRawIntBits(inverseW) & 0x7fffffff) >= 2139095040) {
            inverseW = 0.0f;
        }
        float resultY = (m11 * y + m01 * x + m31) * inverseW;
        // The y bits are masked to 32 bits before the OR, since a negative y would otherwise
        // sign-extend over the x half.
        return (long) Float.floatToRawIntBits((m10 * y + m00 * x + m30) * inverseW) << 32
                | Float.floatToRawIntBits(resultY) & 0xffffffffL;
    }

    /**
     * Replaces the rectangle with the axis-aligned box around its four projected corners (left,
     * top), (left, bottom), (right, top) and (right, bottom), so a rotation or perspective can
     * enlarge it. Partial products such as leftX and topW are shared by the two corners on that
     * edge.
     */
    public static final void transformBounds(float[] matrix, RectF2 rectF2) {
        if (matrix.length < 16) {
            return;
        }
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m13 = matrix[7];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m33 = matrix[15];
        float left = rectF2.left;
        float top = rectF2.top;
        float right = rectF2.right;
        float bottom = rectF2.bottom;
        // each corner is projected; a non-finite reciprocal of w becomes 0
        float leftW = m03 * left;
        float topW = m13 * top;
        float inverseW0 = 1.0f / (leftW + topW + m33);
        int inverseBits0 = Float.floatToRawIntBits(inverseW0);
        // Starts at zero and is replaced only when the fourth reciprocal is finite: the same rule
        // as the other corners, written the other way round.
        float inverseW3 = 0.0f;
        if ((inverseBits0 & 0x7fffffff) >= 2139095040) {
            inverseW0 = 0.0f;
        }
        float leftX = m00 * left;
        float topX = m10 * top;
        float x0 = (leftX + topX + m30) * inverseW0;
        float leftY = left * m01;
        float topY = top * m11;
        float y0 = (leftY + topY + m31) * inverseW0;
        float bottomW = m13 * bottom;
        float inverseW1 = 1.0f / (leftW + bottomW + m33);
        if ((Float.floatToRawIntBits(inverseW1) & 0x7fffffff) >= 2139095040) {
            inverseW1 = 0.0f;
        }
        float bottomX = m10 * bottom;
        float x1 = (leftX + bottomX + m30) * inverseW1;
        float bottomY = m11 * bottom;
        float y1 = (leftY + bottomY + m31) * inverseW1;
        float rightW = m03 * right;
        float inverseW2 = 1.0f / (topW + rightW + m33);
        if ((Float.floatToRawIntBits(inverseW2) & 0x7fffffff) >= 2139095040) {
            inverseW2 = 0.0f;
        }
        float rightX = m00 * right;
        float x2 = (rightX + topX + m30) * inverseW2;
        float rightY = right * m01;
        float y2 = (topY + rightY + m31) * inverseW2;
        float inverseW3Raw = 1.0f / (rightW + bottomW + m33);
        if ((Float.floatToRawIntBits(inverseW3Raw) & 0x7fffffff) < 2139095040) {
            inverseW3 = inverseW3Raw;
        }
        float x3 = (rightX + bottomX + m30) * inverseW3;
        float y3 = (rightY + bottomY + m31) * inverseW3;
        // Taking the min and max over all four corners keeps the box ordered even when the
        // transform flips an axis; e.g. a scale of -1 on x turns left 2, right 5 into left -5,
        // right -2.
        rectF2.left = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
        rectF2.top = Math.min(y0, Math.min(y1, Math.min(y2, y3)));
        rectF2.right = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
        rectF2.bottom = Math.max(y0, Math.max(y1, Math.max(y2, y3)));
    }

    /**
     * Overwrites all 16 entries in place; an array shorter than 16 is not touched.
     */
    public static final void setIdentity(float[] matrix) {
        if (matrix.length < 16) {
            return;
        }
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 1.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 1.0f;
        matrix[11] = 0.0f;
        matrix[12] = 0.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 1.0f;
    }

    /**
     * Sets matrix to matrix times other, where entry [i][j] at index i*4+j is row i of matrix
     * dotted with column j of other. Under the row-vector mapping of transformPackedPoint, the
     * result applies matrix first and other second. Every product is computed into locals before
     * any write, so passing the same array as both arguments still yields its square.
     */
    public static final void multiply(float[] matrix, float[] other) {
        if (matrix.length < 16 || other.length < 16) {
            return;
        }
        float m00 = matrix[0];
        float o00 = other[0];
        float m01 = matrix[1];
        float o10 = other[4];
        float m02 = matrix[2];
        float o20 = other[8];
        float m03 = matrix[3];
        float o30 = other[12];
        float r00 = m03 * o30 + (m02 * o20 + (m01 * o10 + m00 * o00));
        float o01 = other[1];
        float o11 = other[5];
        float o21 = other[9];
        float o31 = other[13];
        float r01 = m03 * o31 + (m02 * o21 + (m01 * o11 + m00 * o01));
        float o02 = other[2];
        float o12 = other[6];
        float o22 = other[10];
        float o32 = other[14];
        float r02 = m03 * o32 + (m02 * o22 + (m01 * o12 + m00 * o02));
        float o03 = other[3];
        float o13 = other[7];
        float o23 = other[11];
        float o33 = other[15];
        float r03 = m03 * o33 + (m02 * o23 + (m01 * o13 + m00 * o03));
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m12 = matrix[6];
        float m13 = matrix[7];
        float r10 = m13 * o30 + (m12 * o20 + (m11 * o10 + m10 * o00));
        float r11 = m13 * o31 + (m12 * o21 + (m11 * o11 + m10 * o01));
        float r12 = m13 * o32 + (m12 * o22 + (m11 * o12 + m10 * o02));
        float r13 = m13 * o33 + (m12 * o23 + (m11 * o13 + m10 * o03));
        float m20 = matrix[8];
        float m21 = matrix[9];
        float m22 = matrix[10];
        float m23 = matrix[11];
        float r20 = m23 * o30 + (m22 * o20 + (m21 * o10 + m20 * o00));
        float r21 = m23 * o31 + (m22 * o21 + (m21 * o11 + m20 * o01));
        float r22 = m23 * o32 + (m22 * o22 + (m21 * o12 + m20 * o02));
        float r23 = m23 * o33 + (m22 * o23 + (m21 * o13 + m20 * o03));
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m32 = matrix[14];
        float m33 = matrix[15];
        float r30 = o30 * m33 + (o20 * m32 + (o10 * m31 + o00 * m30));
        float r31 = o31 * m33 + (o21 * m32 + (o11 * m31 + o01 * m30));
        float r32 = o32 * m33 + (o22 * m32 + (o12 * m31 + o02 * m30));
        float r33 = m33 * o33 + (m32 * o23 + (m31 * o13 + m30 * o03));
        matrix[0] = r00;
        matrix[1] = r01;
        matrix[2] = r02;
        matrix[3] = r03;
        matrix[4] = r10;
        matrix[5] = r11;
        matrix[6] = r12;
        matrix[7] = r13;
        matrix[8] = r20;
        matrix[9] = r21;
        matrix[10] = r22;
        matrix[11] = r23;
        matrix[12] = r30;
        matrix[13] = r31;
        matrix[14] = r32;
        matrix[15] = r33;
    }

    /**
     * Prepends a translation. Only indices 12 to 15 change, becoming x times row 0 plus y times
     * row 1 plus row 3, so points shift by (x, y) before the existing transform acts. Example: on
     * the identity, translate(m, 5, 7) leaves 5 and 7 at indices 12 and 13. The zero factor on row
     * 2 is z = 0.
     */
    public static final void translate(float[] matrix, float x, float y) {
        if (matrix.length < 16) {
            return;
        }
        float fromX0 = matrix[0] * x;
        float fromXY0 = matrix[4] * y + fromX0;
        float newM30 = matrix[8] * 0.0f + fromXY0 + matrix[12];
        float fromX1 = matrix[1] * x;
        float fromXY1 = matrix[5] * y + fromX1;
        float newM31 = matrix[9] * 0.0f + fromXY1 + matrix[13];
        float fromX2 = matrix[2] * x;
        float fromXY2 = matrix[6] * y + fromX2;
        float newM32 = matrix[10] * 0.0f + fromXY2 + matrix[14];
        float fromX3 = matrix[3] * x;
        float fromXY3 = matrix[7] * y + fromX3;
        float newM33 = matrix[11] * 0.0f + fromXY3 + matrix[15];
        matrix[12] = newM30;
        matrix[13] = newM31;
        matrix[14] = newM32;
        matrix[15] = newM33;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Matrix4) && ObjectUtils.equals(this.values, ((Matrix4) obj).values);
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, so the hash changes whenever the wrapped array is written to
        // after construction, which matters while a Matrix4 sits in a hash-based collection.
        return Arrays.hashCode(this.values);
    }

    @Override
    public final String toString() {
        float[] values = this.values;
        // Reads indices 0 to 15, so it needs at least 16 values, and prints them as four rows of
        // four, each row between vertical bars.
        return StringUtils.trimIndent("\n            |" + values[0] + " " + values[1] + " " + values[2] + " " + values[3] + "|\n            |" + values[4] + " " + values[5] + " " + values[6] + " " + values[7] + "|\n            |" + values[8] + " " + values[9] + " " + values[10] + " " + values[11] + "|\n            |" + values[12] + " " + values[13] + " " + values[14] + " " + values[15] + "|\n        ");
    }
}
