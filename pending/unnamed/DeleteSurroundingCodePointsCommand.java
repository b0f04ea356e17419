/*
 * Edit command that removes a number of code points before the selection start and after the
 * selection end of an EditBuffer, counting a high/low surrogate pair as one code point. The
 * constructor accepts any counts but reports negative ones through sf0.a. applyToBuffer turns each
 * code-point count into a char count by scanning outward from the cursor, then deletes the range
 * after the selection before the range in front of it. Equality and hashing use only the two
 * counts.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements TextEditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingCodePointsCommand(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        boolean z = false;
        if (i >= 0 && i2 >= 0) {
            z = true;
        }
        if (!z) {
            sf0.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final void applyToBuffer(EditBuffer buffer) {
        int beforeLength = 0;
        int afterStep = 0;
        // Each pass reaches one code point further left of cursorStart. Reaching the buffer start
        // clamps beforeLength to cursorStart and stops.
        for (int count = 0; count < this.lengthBeforeCursor; count++) {
            int next = beforeLength + 1;
            if (buffer.cursorStart <= next) {
                beforeLength = buffer.cursorStart;
                break;
            }
            // Reads the two chars just left of the current reach, and a surrogate pair there is
            // taken as two chars. Example: cursorStart 5 with a pair at 3 and 4; the first pass
            // has next 1, reads chars 3 and 4, and sets beforeLength to 2.
            char high = buffer.charAt(buffer.cursorStart - next - 1);
            char low = buffer.charAt(buffer.cursorStart - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeLength = next + 1;
            } else {
                beforeLength = next;
            }
        }

        int afterLength = 0;
        for (int count = 0; count < this.lengthAfterCursor; count++) {
            int next = afterStep + 1;
            int end = buffer.cursorEnd;
            TextStore text = buffer.text;
            // Near the buffer end, takes all chars remaining after cursorEnd and stops.
            if (end + next >= text.length()) {
                afterLength = buffer.text.length() - buffer.cursorEnd;
                break;
            }
            // Mirrors the leftward scan. afterStep carries the char count into the next pass, so a
            // pair found here advances it by 2.
            char high = buffer.charAt((buffer.cursorEnd + next) - 1);
            char low = buffer.charAt(buffer.cursorEnd + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterLength = next + 1;
                afterStep = afterLength;
            } else {
                afterLength = next;
                afterStep = afterLength;
            }
        }

        // The later range goes first, so the indices in front of it, which the second delete uses,
        // are unchanged.
        buffer.delete(buffer.cursorEnd, buffer.cursorEnd + afterLength);
        buffer.delete(buffer.cursorStart - beforeLength, buffer.cursorStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand other = (DeleteSurroundingCodePointsCommand) obj;
        return this.lengthBeforeCursor == other.lengthBeforeCursor &&
                this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // 31 times the before count plus the after count; for example (2, 3) gives 65. This
        // matches equals.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return e3.o(sb, this.lengthAfterCursor, ')');
    }
}
