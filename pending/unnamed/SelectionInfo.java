/*
 * An immutable selection record: an id, start and end offsets, a previous offset and a text that
 * NumberParser.resolveAt reads positions from. It builds anchors at positions, classifies its
 * direction, and prints itself with resolved endpoints.
 */
package unnamed;

public final class SelectionInfo {
    public final long id;
    public final int level;
    public final int start;
    public final int end;
    public final int prevOffset;
    public final Scale text;

    public SelectionInfo(long id, int level, int start, int end, int prevOffset, Scale text) {
        this.id = id;
        this.level = level;
        this.start = start;
        this.end = end;
        this.prevOffset = prevOffset;
        this.text = text;
    }

    public final AnchorInfo anchorAt(int textPosition) {
        return new AnchorInfo(NumberParser.resolveAt(text, textPosition), textPosition, id);
    }

    /**
     * Compares offsets only. Start 2 and end 5 give NOT_CROSSED, start 5 and end 2 give CROSSED,
     * and equal offsets give COLLAPSED.
     */
    public final CrossStatus getCrossState() {
        if (start < end) return CrossStatus.NOT_CROSSED;
        if (start > end) return CrossStatus.CROSSED;
        return CrossStatus.COLLAPSED;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectionInfo(id=").append(id);
        sb.append(", range=(").append(start).append('-');
        // Each endpoint prints as its offset, a dash, then what resolveAt returns for that offset.
        sb.append(NumberParser.resolveAt(text, start)).append(',');
        sb.append(end).append('-');
        sb.append(NumberParser.resolveAt(text, end));
        sb.append("), prevOffset=");
        return InlineHelpers.appendAndClose(sb, prevOffset, ')');
    }
}
