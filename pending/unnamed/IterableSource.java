/*
 * Wraps a source object and a mapper as an ElementSequence whose iterator type is picked by kind.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSource implements ElementSequence {
    public final int kind;
    public final Object source;
    public final TaskCallback mapper;

    public IterableSource(Object source, TaskCallback mapper, int kind) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 gives a SequenceIterator and 1 a MappingIterator; every other value gives a
        // ChunkIterator, and each receives this source.
        switch (kind) {
            case 0:
                return new SequenceIterator(this);
            case 1:
                return new MappingIterator(this);
            default:
                return new ChunkIterator(this);
        }
    }
}
