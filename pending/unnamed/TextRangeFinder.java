/*
 * Finds the text range of one whole line next to an offset, using the Scale layout in
 * layoutResult. layoutResult must be set before any query, or ObjectUtils.throwUninitialized is
 * called. Each finder picks a line index, then builds the range from two resolveBoundary calls:
 * the right-to-left boundary gives the start, and the left-to-right boundary plus one gives the
 * exclusive end. findRangeAfter returns the line that ends at or before the offset, and
 * findRangeBefore returns the line that starts at or after it.
 */
package unnamed;

public final class TextRangeFinder extends SegmentIteratorBase {
    public static TextRangeFinder instance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;
    public Scale layoutResult;

    // For the given line: its start when the paragraph runs against the given direction, else the offset before its end.
    public final int resolveBoundary(int offset, ResolvedDirection direction) {
        Scale layout;
        Scale layout2 = this.layoutResult;
        if (layout2 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            // throw null satisfies flow analysis; it runs only if throwUninitialized returns, and
            // then raises NullPointerException.
            throw null;
        }
        int lineForOffset = layout2.lineStart(offset);
        Scale layout3 = this.layoutResult;
        if (layout3 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
        }
        if (direction != layout3.paragraphDirection(lineForOffset)) {
            layout = this.layoutResult;
            if (layout == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            return layout.lineStart(offset);
        }
        Scale layout4 = this.layoutResult;
        if (layout4 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
        }
        return layout4.paragraphs.lineEnd(offset, false) - 1;
    }

    @Override
    public final int[] findRangeAfter(int offset) {
        int scanLineForBoundary;
        // Empty text, or an offset of zero or less, has no line ending before it.
        if (getText().length() <= 0 || offset <= 0) {
            return null;
        }
        if (offset > getText().length()) {
            Scale layout = this.layoutResult;
            if (layout == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            // An offset past the end is clamped to the text length, and the line holding that
            // position is used.
            scanLineForBoundary = getText().length() + 0;
            scanLineForBoundary = layout.paragraphs.lineForOffset(scanLineForBoundary);
        } else {
            Scale layout2 = this.layoutResult;
            if (layout2 == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            int lineIdx = layout2.paragraphs.lineForOffset(offset);
            // If the line's end boundary plus one equals offset, the offset is that line's
            // exclusive end and the line is used; otherwise the previous line is used. For
            // example, offset 10 on a line whose boundary is 9 keeps that line, while offset 8 on
            // the same line moves to the line before.
            if (resolveBoundary(lineIdx, ltrDirection) + 1 != offset) {
                scanLineForBoundary = lineIdx - 1;
            } else {
                scanLineForBoundary = lineIdx;
            }
        }
        // A negative index means the offset was inside the first line but not at its end, so no
        // earlier line exists.
        if (scanLineForBoundary < 0) {
            return null;
        } else {
            return range(resolveBoundary(scanLineForBoundary, rtlDirection), resolveBoundary(scanLineForBoundary, ltrDirection) + 1);
        }
    }

    @Override
    public final int[] findRangeBefore(int note) {
        int lineIdx;
        if (getText().length() <= 0) {
            return null;
        }
        // An offset at or past the end leaves no line starting after it.
        if (note >= getText().length()) {
            return null;
        } else {
            // A negative offset uses the line holding offset 0 directly, without the start check.
            if (note < 0) {
                Scale layout = this.layoutResult;
                if (layout == null) {
                    ObjectUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                lineIdx = layout.paragraphs.lineForOffset(0);
            } else {
                Scale layout2 = this.layoutResult;
                if (layout2 == null) {
                    ObjectUtils.throwUninitialized("layoutResult");
                    throw null;
                }
                lineIdx = layout2.paragraphs.lineForOffset(note);
                // If the offset is not exactly the line's start boundary, the next line is taken
                // instead, so the range never starts before the offset.
                if (resolveBoundary(lineIdx, rtlDirection) != note) {
                    lineIdx += 1;
                }
            }
            Scale layout3 = this.layoutResult;
            if (layout3 == null) {
                ObjectUtils.throwUninitialized("layoutResult");
                throw null;
            }
            // Stepping to the next line can pass the last line, and then there is no range.
            if (lineIdx >= layout3.paragraphs.lineCount) {
                return null;
            } else {
                return range(resolveBoundary(lineIdx, rtlDirection), resolveBoundary(lineIdx, ltrDirection) + 1);
            }
        }
    }
}
