/*
 * Answers density, layout-direction and keyed-value queries for an owner object whose type depends
 * on variant: 0 treats it as a tr0, any other value as a c5. For variant 0, a(key) resolves a
 * float either from a function carried by the key or by searching the owner's tr0 chain upward
 * through E0(). The search reads each node's key/value tables and converts the first value it
 * finds through the nodes' x0() results.
 */
package unnamed;

public final class DensityDelegate extends DensityBase {
    public final int variant;
    public final Object owner;

    public DensityDelegate(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * Returns NaN when no value is found. Every variant other than 0 defers to the base
     * implementation.
     */
    @Override
    public float a(LookupKey key) {
        float f;
        switch (this.variant) {
            case 0:
                l80 function = key.key;
                // A key that carries its own function computes the value directly, with NaN as the
                // second argument, and skips the tree search.
                if (function != null) {
                    return ((Number) function.f(this, Float.NaN)).floatValue();
                }
                tr0 start = (tr0) this.owner;
                // When start.n is set, the search is skipped and NaN is returned.
                if (start.n) {
                    return Float.NaN;
                }
                tr0 current = start;
                while (true) {
                    ProxyIterator proxyIterator = current.p;
                    if (proxyIterator != null) {
                        // request holds the keys and route holds the parallel float array; a
                        // negative index means this node has no entry for the key.
                        int u0 = ArrayUtils.u0((LookupKey[]) proxyIterator.request, key);
                        if (u0 >= 0) {
                            f = ((float[]) proxyIterator.route)[u0];
                        } else {
                            f = Float.NaN;
                        }
                    } else {
                        f = Float.NaN;
                    }
                    if (!Float.isNaN(f)) {
                        // o0 is called with the start node's C0() and the key both on a hit and
                        // when the chain runs out without one.
                        current.o0(start.C0(), key);
                        NullableValue inner = current.x0();
                        NullableValue outer = start.x0();
                        // Axis 0 packs f into the low half and half of inner's high M() dimension
                        // into the high half, then reads the low half of outer.r's result. Other
                        // axes put f in the high half and half of inner's low dimension in the low
                        // half, then read the high half. For example, on axis 0 with a high
                        // dimension of 100, the pair passed is (50, f).
                        switch (key.axis) {
                            case 0: {
                                long half = Float.floatToRawIntBits(((int) (inner.M() >> 32)) / 2.0f);
                                return Float.intBitsToFloat((int) (outer.r(inner, (Float.floatToRawIntBits(f) & 4294967295L) | (half << 32)) & 4294967295L));
                            }
                            default:
                                return Float.intBitsToFloat((int) (outer.r(inner, (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(((int) (inner.M() & 4294967295L)) / 2.0f) & 4294967295L)) >> 32));
                        }
                    }
                    // The search moves to the parent node; reaching a node with no parent still
                    // calls o0 and then yields NaN.
                    tr0 parent = current.E0();
                    if (parent == null) {
                        current.o0(start.C0(), key);
                        return Float.NaN;
                    }
                    current = parent;
                }
            default:
                return super.a(key);
        }
    }

    /**
     * b, d, e and l all dispatch the same way: variant 0 calls the tr0 owner directly, and other
     * variants go through the c5 owner (getDensity() for b and l, getRoot().K.p.d for e).
     */
    @Override
    public final float b() {
        switch (this.variant) {
            case 0:
                return ((tr0) this.owner).b();
            default:
                return ((c5) this.owner).getDensity().b();
        }
    }

    @Override
    public final kk0 d() {
        switch (this.variant) {
            case 0:
                return ((tr0) this.owner).getLayoutDirection();
            default:
                return ((c5) this.owner).getLayoutDirection_2();
        }
    }

    @Override
    public final int e() {
        switch (this.variant) {
            case 0:
                return ((tr0) this.owner).g0();
            default:
                return ((c5) this.owner).getRoot().K.p.d;
        }
    }

    @Override
    public final float l() {
        switch (this.variant) {
            case 0:
                return ((tr0) this.owner).l();
            default:
                return ((c5) this.owner).getDensity().l();
        }
    }
}
