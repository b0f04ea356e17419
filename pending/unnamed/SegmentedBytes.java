/*
 * Presents one byte sequence stored across several arrays without joining them. For n segments,
 * directory holds n cumulative end offsets followed by n start positions inside each array, so
 * logical byte i of segment s is at segments[s][i - end(s-1) + directory[n+s]]. Reads and
 * comparisons find the first segment with CameraFactory.I and then walk forward segment by
 * segment. Text, hashing-independent conversions and toString flatten everything through j() and
 * reuse the single-array qi behaviour.
 */
package unnamed;

public final class SegmentedBytes extends qi {
    public final transient byte[][] segments;
    public final transient int[] directory;

    public SegmentedBytes(byte[][] segments, int[] directory) {
        super(qi.g.d);
        this.segments = segments;
        this.directory = directory;
    }

    @Override // unnamed.qi
    public final int a() {
        // The last cumulative end offset is the total length.
        return this.directory[this.segments.length - 1];
    }

    @Override // unnamed.qi
    public final String b() {
        // Copies all bytes into one array first, so the result matches a contiguous qi with the
        // same contents, at the cost of a full copy.
        return new qi(j()).b();
    }

    @Override // unnamed.qi
    public final byte[] c() {
        return j();
    }

    @Override // unnamed.qi
    public final byte d(int i) {
        byte[][] bArr = this.segments;
        int length = bArr.length - 1;
        int[] iArr = this.directory;
        int i2 = iArr[length];
        AudioSettings.g((long) i2, i, 1L);
        int segment = CameraFactory.I(this, i);
        // Segment 0 starts at logical offset 0. With ends {3, 8} and starts {0, 5}, index 4 falls
        // in segment 1 and reads array index 4 - 3 + 5 = 6.
        int iArr2 = segment == 0 ? 0 : iArr[segment - 1];
        int length2 = bArr.length;
        return bArr[segment][(i - iArr2) + iArr[length2 + segment]];
    }

    @Override // unnamed.qi
    public final boolean e(int i, byte[] other, int otherOffset, int byteCount) {
        // Bad ranges return false instead of throwing. The checks are written as subtractions,
        // which cannot overflow for non-negative counts.
        if (i < 0 || i > a() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int i_end = byteCount + i;
        int segment = CameraFactory.I(this, i);
        while (i < i_end) {
            int[] iArr = this.directory;
            int iArr2 = segment == 0 ? 0 : iArr[segment - 1];
            int length = iArr[segment] - iArr2;
            byte[][] bArr = this.segments;
            int length2 = bArr.length;
            int i2 = iArr[length2 + segment];
            // Compares up to the segment's end or to i_end, whichever comes first. A segment
            // ending at 8 with i = 4 and i_end = 10 gives 4 bytes.
            int iMin = Math.min(i_end, iArr2 + length) - i;
            int i3 = (i - iArr2) + i2;
            byte[] bArr2 = bArr[segment];
            for (int i4 = 0; i4 < iMin; i4++) {
                if (bArr2[i4 + i3] != other[i4 + otherOffset]) {
                    return false;
                }
            }
            otherOffset += iMin;
            i += iMin;
            segment++;
        }
        return true;
    }

    @Override // unnamed.qi
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof qi) {
            qi qiVar = (qi) obj;
            // Any qi with the same length and bytes counts as equal, whether it is contiguous or
            // segmented.
            if (qiVar.a() == a() && f(qiVar, a())) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.qi
    public final boolean f(qi other, int byteCount) {
        // Each slice of this object is handed to other.e, so the other side does the byte-by-byte
        // check and both offsets advance together.
        if (a() - byteCount < 0) {
            return false;
        }
        int segment = CameraFactory.I(this, 0);
        int iI = 0;
        int otherOffset = 0;
        while (iI < byteCount) {
            int[] iArr = this.directory;
            int iArr2 = segment == 0 ? 0 : iArr[segment - 1];
            int length = iArr[segment] - iArr2;
            byte[][] bArr = this.segments;
            int length2 = bArr.length;
            int i = iArr[length2 + segment];
            int iMin = Math.min(byteCount, iArr2 + length) - iI;
            if (!other.e(otherOffset, bArr[segment], (iI - iArr2) + i, iMin)) {
                return false;
            }
            otherOffset += iMin;
            iI += iMin;
            segment++;
        }
        return true;
    }

    @Override // unnamed.qi
    public final qi g() {
        return new qi(j()).g();
    }

    @Override // unnamed.qi
    public final int hashCode() {
        // The hash is cached in e, and 0 means not yet computed. Contents whose hash is 0 are
        // therefore recomputed on every call.
        int hashCode = this.e;
        if (hashCode != 0) {
            return hashCode;
        }
        byte[][] bArr = this.segments;
        byte[][] bArr2 = bArr;
        int i = 1;
        int i2 = 0;
        int segment = 0;
        while (segment < bArr2.length) {
            int length = bArr.length;
            int iArr = this.directory[length + segment];
            int iArr2 = this.directory[segment];
            byte[] bArr3 = bArr[segment];
            // The end position in the array is the segment's start plus its length, which is this
            // end minus the previous end i2.
            int i3 = (iArr2 - i2) + iArr;
            while (iArr < i3) {
                // Uses the same recurrence, starting at 1, as Arrays.hashCode(byte[]) over the
                // flattened bytes.
                i = (i * 31) + bArr3[iArr];
                iArr++;
            }
            segment++;
            i2 = iArr2;
        }
        this.e = i;
        return i;
    }

    @Override // unnamed.qi
    public final void i(vh buffer, int byteCount) {
        int i = 0;
        int segment = CameraFactory.I(this, 0);
        while (i < byteCount) {
            int[] iArr = this.directory;
            int iArr2 = segment == 0 ? 0 : iArr[segment - 1];
            int length = iArr[segment] - iArr2;
            byte[][] bArr = this.segments;
            int length2 = bArr.length;
            int i2 = iArr[length2 + segment];
            int iMin = Math.min(byteCount, iArr2 + length) - i;
            int i3 = (i - iArr2) + i2;
            // Each slice wraps the existing array over its range, with no copy made here.
            ByteSegment byteSegment = new ByteSegment(bArr[segment], i3, i3 + iMin, true);
            ByteSegment byteSegment2 = buffer.d;
            if (byteSegment2 == null) {
                // A single segment forms a circular list with itself.
                byteSegment.g = byteSegment;
                byteSegment.f = byteSegment;
                buffer.d = byteSegment;
            } else {
                ByteSegment tail = byteSegment2.g;
                tail.b(byteSegment);
            }
            i += iMin;
            segment++;
        }
        // The buffer's size grows by the whole byteCount once, after all slices are linked.
        buffer.e_2 += (long) byteCount;
    }

    public final byte[] j() {
        byte[] bArr = new byte[a()];
        byte[][] bArr2 = this.segments;
        int length = bArr2.length;
        int i = 0;
        int i2 = 0;
        int previousEnd = 0;
        for (byte[] segment : bArr2) {
            int[] iArr = this.directory;
            int i3 = iArr[length + i];
            int endExclusive = iArr[i];
            byte[] src = segment;
            // Each segment contributes endExclusive - previousEnd bytes taken from its array at
            // directory[n+i]. i2 advances by the same amount, so the pieces land back to back.
            kd.h0(src, bArr, i2, i3, i3 + (endExclusive - previousEnd));
            i2 += endExclusive - previousEnd;
            i++;
            previousEnd = endExclusive;
        }
        return bArr;
    }

    @Override // unnamed.qi
    public final String toString() {
        return new qi(j()).toString();
    }
}
