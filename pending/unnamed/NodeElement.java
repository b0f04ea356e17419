/*
 * Element that creates an si node around a fresh ti and its h80 callback, and on update writes its
 * callback into an existing si and then calls N0 on it.
 */
package unnamed;

final class NodeElement extends b71 {
    public final h80 callback;

    public NodeElement(h80 callback) {
        this.callback = callback;
    }

    @Override
    public final w61 e() {
        return new si(new ti(), this.callback);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof NodeElement)) {
            return false;
        }
        // Equality is callback identity, while hashCode uses the callback's own hashCode; the two
        // stay consistent because identical objects share a hash code.
        return this.callback == ((NodeElement)other).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void f(w61 node) {
        si target = (si)node;
        target.t = this.callback;
        target.N0();
    }
}
