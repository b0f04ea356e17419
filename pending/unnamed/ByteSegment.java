/*
 * Fixed-size byte segment linked into a circular doubly linked list through next and prev, with
 * readable bytes between pos and limit. pop and push unlink and insert segments, and share gives a
 * second, non-owning view over the same array while marking this one shared. writeTo appends bytes
 * from this segment to an owning sink, compacting the sink first when its tail lacks room.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public final boolean owner;
    public int pos;
    public int limit;
    public boolean shared;
    public ByteSegment next;
    public ByteSegment prev;

    /**
     * Does not own data, so writeTo into this segment fails; a null array throws
     * NullPointerException at data.getClass().
     */
    public ByteSegment(byte[] data, int pos, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Returns the successor, or null when this was the only segment in its ring; prev and next
     * must be set, or the getClass checks throw.
     */
    public final ByteSegment pop() {
        ByteSegment next = this.next;
        if (next == this) {
            next = null;
        }

        ByteSegment prev = this.prev;
        prev.getClass();
        prev.next = this.next;
        ByteSegment next_ = this.next;
        next_.getClass();
        next_.prev = this.prev;
        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Inserts segment right after this; this.next must already be set, even if only to this in a
     * one-segment ring.
     */
    public final void push(ByteSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        ByteSegment next = this.next;
        next.getClass();
        next.prev = segment;
        this.next = segment;
    }

    public final ByteSegment share() {
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true);
    }

    /**
     * Example: sink pos 3000, limit 8000 and byteCount 1000 give newLimit 9000, above 8192; an
     * unshared sink is compacted to pos 0 and limit 5000, then receives the bytes up to limit
     * 6000, and this.pos advances by 1000.
     */
    public final void writeTo(ByteSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            int newLimit = sinkLimit + byteCount;
            int offset;
            if (newLimit > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }

                offset = sink.pos;
                if (newLimit - offset > 8192) {
                    throw new IllegalArgumentException();
                }

                // Move the sink's unread bytes to the front to make room
                ArrayUtils.copyBytes(sinkData, sinkData, 0, offset, sinkLimit);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }

            offset = sink.limit;
            byteCount += this.pos;
            ArrayUtils.copyBytes(this.data, sinkData, offset, this.pos, byteCount);
            sink.limit += byteCount - this.pos;
            this.pos = byteCount;
        } else {
            Check.fail("only owner can write");
        }

    }
}
