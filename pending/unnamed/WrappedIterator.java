/*
 * Read-only iterator over one of three sources, chosen by constructor. A ReadOnlyList or an array
 * is read through a running index. Another iterator has its items paired with their position as
 * IndexedValue. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class WrappedIterator implements Iterator, Marker {
    // 0: read-only list, 1: array, 2: indexing wrapper around another iterator
    public final int kind;
    public int index;
    public final Object source;

    public WrappedIterator(ReadOnlyList list) { this.kind = 0; this.source = list; }
    public WrappedIterator(Object[] array) { this.kind = 1; this.source = array; }
    public WrappedIterator(Iterator delegate) { this.kind = 2; this.source = delegate; }

    @Override public boolean hasNext() {
        switch (kind) {
            case 0: return index < ((ReadOnlyList) source).size();
            case 1: return index < ((Object[]) source).length;
            default: return ((Iterator) source).hasNext();
        }
    }

    @Override public Object next() {
        switch (kind) {
            case 0:
                // Past the end, Check.fail is called; the null return is reached only if that call
                // returns.
                if (hasNext()) {
                    return ((ReadOnlyList) source).get(index++);
                }
                Check.fail();
                return null;
            case 1:
                try {
                    // Reading past the end has already incremented index, so the catch undoes that
                    // to keep index at the length. It then rethrows as NoSuchElementException with
                    // the same message.
                    return ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    index--; String msg = e.getMessage(); throw new NoSuchElementException(msg);
                }
            default:
                int current = index;
                index = current + 1;
                // Once index overflows past Integer.MAX_VALUE, the old value is negative and
                // throwIndexOverflow fires. Example: the first call returns position 0 and leaves
                // index at 1.
                if (current < 0) { ListEncoder.throwIndexOverflow(); throw null; }
                Object value = ((Iterator) source).next();
                return new IndexedValue(current, value);
        }
    }

    @Override public void remove() {
        switch (kind) {
            case 0: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default: throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
