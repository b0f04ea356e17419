/*
 * Deletes text on both sides of a position in an editing buffer. a(...) builds two ranges from the
 * lengths and passes each to editingBuffer.a: first the span after the value read into cursor,
 * then the span before the value read into selectionEnd. Each range end is guarded against int
 * overflow and clamped to the text bounds. Equality and hashing use only the two lengths.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements z00 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Lengths are expected to be non-negative; negative ones are reported through sf0.a with
        // both values, and the fields are assigned before this check.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            sf0.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void a(a10 editingBuffer) {
        int cursor = editingBuffer.c;
        eh1 textContent = editingBuffer.a;
        int after = this.lengthAfterCursor;
        // Example: cursor 5 and after 3 give end 8, but cursor 5 and after Integer.MAX_VALUE wrap
        // to a negative end, which the check below catches.
        int end = cursor + after;
        // On integer overflow the range extends to the end of the text
        if (((after ^ end) & (cursor ^ end)) < 0) {
            end = textContent.b();
        }
        editingBuffer.a(editingBuffer.c, Math.min(end, textContent.b()));
        // Read after the first call, so the second range is built from whatever editingBuffer.b
        // holds once the after-cursor span is handled.
        int selectionEnd = editingBuffer.b;
        int before = this.lengthBeforeCursor;
        int start = selectionEnd - before;
        // On integer overflow the range starts at the beginning of the text
        if (((selectionEnd ^ before) & (selectionEnd ^ start)) < 0) {
            start = 0;
        }
        // Math.max keeps the start at 0 or above, e.g. selectionEnd 2 minus before 5 gives -3,
        // which becomes 0.
        editingBuffer.a(Math.max(0, start), editingBuffer.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand other = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == other.lengthBeforeCursor && this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Example: lengths 2 and 3 hash to 2 * 31 + 3 = 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return e3.o(sb, this.lengthAfterCursor, ')');
    }
}
