/*
 * Immutable value holder for a handle, a packed long position, an anchor and a visibility flag,
 * with value-based equals, hashCode and toString.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final qa0 handle;
    public final long position;
    public final jw1 anchor;
    public final boolean visible;

    public SelectionHandleInfo(qa0 handle, long position, jw1 anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo other = (SelectionHandleInfo) obj;
        // Compares handle and anchor by reference (==), position through ic1.b, and visible
        // directly. Two instances are equal only when all four checks pass.
        return this.handle == other.handle && ic1.b(this.position, other.position) && this.anchor == other.anchor && this.visible == other.visible;
    }

    @Override
    public final int hashCode() {
        // The hash is accumulated in the usual 31-multiplier style: handle, then position through
        // e3.c, then anchor, then visible.
        int result = e3.c(this.handle.hashCode() * 31, 31, this.position);
        int combined = (this.anchor.hashCode() + result) * 31;
        return Boolean.hashCode(this.visible) + combined;
    }

    @Override
    public final String toString() {
        // The position is formatted through ic1.g rather than printed as a raw long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + ic1.g(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
