/*
 * Read-only iterator with three modes, chosen by constructor and stored in kind. Kind 0 splits the
 * string held by an IterableSource into index ranges between matches found by its mapper. Kind 1
 * walks a RingBuffer from its head for size elements. Kind 2 stores a key, a state and self. The
 * fields are shared across modes with different meanings: nextStart is the next piece start or the
 * remaining count, and position is the search cursor or the ring slot. hasNext computes a value
 * lazily, and next hands it out and resets state so the following call computes a new one.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, Marker {
    public final int kind;
    public Object value;
    /**
     * Kind 0 uses -1 for not computed, 0 for finished and 1 for a ready value. Kind 1 uses 0 for
     * not computed, 1 for ready, 2 for finished and 3 while an advance is under way.
     */
    public int state;
    public final Object source;
    public int nextStart;
    public int position;

    /**
     * Starts both the search cursor and the next piece start at the offset
     * AppContextHolder.resolveStart returns for the string's length. State -1 defers all work
     * until hasNext or next.
     */
    public SequenceIterator(IterableSource source) {
        kind = 0;
        this.source = source;
        state = -1;
        position = nextStart = AppContextHolder.resolveStart(0, 0, ((String) source.source).length());
    }

    /**
     * Computes one piece for kind 0. A negative cursor means the last piece was already produced,
     * so state becomes 0. A cursor past the end, or no further match, yields the final range from
     * nextStart to length - 1 and sets the cursor to -1. A match yields the range createRange
     * builds from nextStart and the match start, and moves nextStart past the match. For "a,b"
     * with a one-character match at 1, nextStart and the cursor become 2, and the next call finds
     * no match and yields 2 to 2.
     */
    public void advance() {
        IterableSource iterable = (IterableSource) this.source;
        String text = (String) iterable.source;
        int cursor = this.position;
        if (cursor < 0) {
            state = 0;
            value = null;
            return;
        }
        if (cursor > text.length()) {
            value = new IndexRange(nextStart, text.length() - 1, 1);
            position = -1;
        } else {
            ErrorItem match = (ErrorItem) ((Function2) iterable.mapper).invoke(text, Integer.valueOf(position));
            if (match == null) {
                value = new IndexRange(nextStart, text.length() - 1, 1);
                position = -1;
            } else {
                int matchStart = ((Number) match.start).intValue();
                int matchSize = ((Number) match.length).intValue();
                value = AppContextHolder.createRange(nextStart, matchStart);
                nextStart = matchStart + matchSize;
                // An empty match would be found again at the same cursor forever, so the cursor
                // steps one past it. A zero-size match at 3 leaves nextStart at 3 and moves the
                // cursor to 4.
                position = nextStart + (matchSize == 0 ? 1 : 0);
            }
        }
        state = 1;
    }

    /**
     * Steps kind 1 once. State 3 stays set if reading the slot throws, and hasNext then reports it
     * as failed. A zero remaining count ends iteration with state 2. Otherwise the slot at
     * position is read, position wraps modulo capacity and the count drops by one. With capacity
     * 4, head 3 and size 2, slots 3 and then 0 are read.
     */
    public boolean advanceElement() {
        state = 3;
        int remaining = nextStart;
        if (remaining == 0) {
            state = 2;
            return false;
        }
        RingBuffer ring = (RingBuffer) this.source;
        Object[] buf = ring.elements;
        int offset = position;
        value = buf[offset];
        state = 1;
        position = (offset + 1) % ring.capacity;
        nextStart = remaining - 1;
        return true;
    }

    /**
     * Does not consume a value. Kind 0 computes a piece only when none is pending. Kind 1 advances
     * only from state 0, answers false once finished, and reports any state other than 0, 1 or 2
     * through Check.fail.
     */
    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                if (state == -1) {
                    advance();
                }
                return state == 1;
            case 1:
                int current = state;
                boolean exists = true;
                if (current != 0) {
                    if (current != 1) {
                        if (current != 2) {
                            Check.fail("hasNext called when the iterator is in the FAILED state.");
                        }
                        exists = false;
                    }
                } else {
                    exists = advanceElement();
                }
                return exists;
            default:
                throw null;
        }
    }

    /**
     * Returns the pending value, computing it first if needed, then resets state so the following
     * call computes afresh. With nothing left it calls Check.failNoElement.
     */
    @Override // java.util.Iterator
    public final Object next() {
        int i = kind;
        Object result = null;
        switch (i) {
            case 0:
                if (state == -1) {
                    advance();
                }
                if (state == 0) {
                    Check.failNoElement();
                } else {
                    IndexRange range = (IndexRange) value;
                    range.getClass();
                    value = null;
                    state = -1;
                    result = range;
                }
                return result;
            case 1:
                int current = state;
                if (current != 1) {
                    if (current == 2 || !advanceElement()) {
                        Check.failNoElement();
                    } else {
                        result = value;
                        state = 0;
                    }
                } else {
                    result = value;
                    state = 0;
                }
                return result;
            default:
                throw null;
        }
    }

    /**
     * Every mode is read-only, so removal throws whatever the kind.
     */
    @Override // java.util.Iterator
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Copies the buffer's size and head into its own counters, so later changes to the buffer's
     * size or head are not seen by this iterator.
     */
    public SequenceIterator(RingBuffer ring) {
        kind = 1;
        source = ring;
        nextStart = ring.size;
        position = ring.head;
    }

    /**
     * Kind 2 keeps the key, the initial state and self, and takes the key's count as nextStart.
     */
    public SequenceIterator(Key key, int state, Owner ownerRef, TextMeasureUtils self) {
        kind = 2;
        value = key;
        this.state = state;
        source = self;
        nextStart = key.count;
    }
}
