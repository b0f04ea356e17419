/*
 * Timed record holding one int. copyAt clones the value at another time, and copyFrom needs a
 * TimedNode argument or the cast fails.
 */
package unnamed;

public final class TimedNode extends TimedNodeBase {
    public int value;

    public TimedNode(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override
    public final void copyFrom(TimedNodeBase timedNodeBase) {
        this.value = ((TimedNode) timedNodeBase).value;
    }

    @Override
    public final TimedNodeBase copyAt(long j) {
        return new TimedNode(j, this.value);
    }
}
