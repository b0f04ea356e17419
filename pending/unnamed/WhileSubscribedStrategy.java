/*
 * Gives value semantics to a strategy with no fields: every instance equals every other, all share
 * one constant hash built from 0 and Long.MAX_VALUE, and toString wraps a joined list.
 */
package unnamed;

public final class WhileSubscribedStrategy {
    @Override
    public boolean equals(Object other) {
        return other instanceof WhileSubscribedStrategy;
    }

    @Override
    public int hashCode() {
        int i = Long.hashCode(0L) * 31;
        return Long.hashCode(Long.MAX_VALUE) + i;
    }

    @Override
    public String toString() {
        return "SharingStarted.WhileSubscribed(" + CollectionUtil.joinToString(ListEncoder.build(new GrowableList(2)), null, null, null, null, 63) + ")";
    }
}
