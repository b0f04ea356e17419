// Library parts of SortComparator (moved out, not compiled): the shared instances and modes 0-6 and 9
// are Compose internals (focus-modifier order by LayoutNode ancestry, semantics-node bounds order,
// LayoutNode depth order, AnnotatedString range order by start) that R8 merged into the app's comparator.
// Mode 8 is okhttp's CipherSuite.ORDER_BY_NAME (compares names after the 4-character "TLS_"/"SSL_" prefix).
    public static final SortComparator focusHierarchy = new SortComparator(0);
    /**
     * Mode 0 treats p1 and p2 as g60 values and orders them by the node chains reached through
     * v51.Y and repeated u() calls.
     */
    public static final SortComparator layoutOrder = new SortComparator(1);
    public static final SortComparator layoutOrderReversed = new SortComparator(2);
    public static final SortComparator timeOrder = new SortComparator(3);
    public static final SortComparator nameOrder = new SortComparator(4);
            case 0: {
                g60 focusModifier1 = (g60) p1;
                g60 focusModifier2 = (g60) p2;
                // Both values must pass mg.K for the chain comparison. Otherwise a value that
                // passes sorts before one that does not, and two failing values compare as 0.
                if (mg.K(focusModifier1) && mg.K(focusModifier2)) {
                    al0 layoutNode1 = v51.Y(focusModifier1);
                    al0 layoutNode2 = v51.Y(focusModifier2);
                    // When nh0.g holds for the two v51.Y results, the chains are never built and
                    // the mode returns 0.
                    if (!nh0.g(layoutNode1, layoutNode2)) {
                        // ancestor chains, root first
                        Object[] array = new al0[16];
                        int index = 0;
                        // Each node reached is inserted at index 0 after the filled part is
                        // shifted right by one. Once u() yields null, the last node reached sits
                        // at index 0 and the starting node at index-1.
                        for (; layoutNode1 != null; layoutNode1 = layoutNode1.u()) {
                            int size = index + 1;
                            // A full array grows to max(size, twice the length), so the initial 16
                            // slots become 32 at the 17th node. System.arraycopy copies
                            // overlapping ranges as if through a temporary array, so the in-place
                            // shift below does not corrupt entries.
                            if (array.length < size) {
                                int length = array.length;
                                Object[] grown = new Object[Math.max(size, length * 2)];
                                System.arraycopy(array, 0, grown, 0, length);
                                array = grown;
                            }
                            if (index != 0) {
                                System.arraycopy(array, 0, array, 1, index);
                            }
                            array[0] = layoutNode1;
                            index++;
                        }
                        Object[] other = new al0[16];
                        int other2 = 0;
                        for (; layoutNode2 != null; layoutNode2 = layoutNode2.u()) {
                            int size = other2 + 1;
                            if (other.length < size) {
                                int length = other.length;
                                Object[] grown = new Object[Math.max(size, length * 2)];
                                System.arraycopy(other, 0, grown, 0, length);
                                other = grown;
                            }
                            if (other2 != 0) {
                                System.arraycopy(other, 0, other, 1, other2);
                            }
                            other[0] = layoutNode2;
                            other2++;
                        }
                        // range is the last index both chains fill: chains of 4 and 6 nodes give
                        // 3. It is -1 when either chain is empty, which skips the walk.
                        int range = Math.min(index - 1, other2 - 1);
                        if (range >= 0) {
                            int equal = 0;
                            while (true) {
                                // At the first index where the chains differ, nh0.o on the v()
                                // values of those two nodes decides the order. Equal entries move
                                // the walk on by one.
                                if (!nh0.g(array[equal], other[equal])) {
                                    return nh0.o(((al0) array[equal]).v(), ((al0) other[equal]).v());
                                }
                                if (equal == range) {
                                    break;
                                }
                                equal++;
                            }
                        }
                        // This is reached only when one chain is a prefix of the other over the
                        // compared range. If uh.r returns, the mode yields 0.
                        uh.r("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (mg.K(focusModifier1)) {
                        return -1;
                    }
                    if (mg.K(focusModifier2)) {
                        return 1;
                    }
                }
                return 0;
            }
            /**
             * Mode 1 compares the ko1 values from h() field by field, all ascending: a, then b,
             * then d, then c. For example, equal a with b of 10 against 20 returns a negative
             * value.
             */
            case 1:
                gx1 v1 = (gx1) p1;
                gx1 v2 = (gx1) p2;
                ko1 bound1 = v1.h();
                ko1 bound2 = v2.h();
                int compare1 = Float.compare(bound1.a, bound2.a);
                if (compare1 == 0 && (compare1 = Float.compare(bound1.b, bound2.b)) == 0 && (compare1 = Float.compare(bound1.d, bound2.d)) == 0) {
                    return Float.compare(bound1.c, bound2.c);
                }
                return compare1;
            /**
             * Mode 2 passes node2.t before node1.t, the reverse of mode 9. Ties then go to the
             * hash codes in the same argument order that mode 9 uses.
             */
            case 2:
                al0 node1 = (al0) p1;
                al0 node2 = (al0) p2;
                int compare2 = nh0.o(node2.t, node1.t);
                return compare2 == 0 ? nh0.o(node1.hashCode(), node2.hashCode()) : compare2;
            /**
             * Mode 3 mixes directions: c descending, then b and d ascending, then a descending.
             */
            case 3:
                gx1 v3 = (gx1) p1;
                gx1 v4 = (gx1) p2;
                ko1 bounds1 = v3.h();
                ko1 bounds2 = v4.h();
                int compare3 = Float.compare(bounds2.c, bounds1.c);
                if (compare3 == 0 && (compare3 = Float.compare(bounds1.b, bounds2.b)) == 0 && (compare3 = Float.compare(bounds1.d, bounds2.d)) == 0) {
                    return Float.compare(bounds2.a, bounds1.a);
                }
                return compare3;
            /**
             * Mode 4 casts each qg1's d field to ko1 and orders by its b, then by its d. A d that
             * is not a ko1 throws ClassCastException.
             */
            case 4:
                qg1 errorItem1 = (qg1) p1;
                qg1 errorItem2 = (qg1) p2;
                int compare4 = Float.compare(((ko1) errorItem1.d).b, ((ko1) errorItem2.d).b);
                if (compare4 == 0) {
                    return Float.compare(((ko1) errorItem1.d).d, ((ko1) errorItem2.d).d);
                }
                return compare4;
            /**
             * Modes 5 and 6 have identical bodies; both defer to fl2.p on sortKey.
             */
            case 5:
                SortKeyItem idItem1 = (SortKeyItem) p1;
                SortKeyItem idItem2 = (SortKeyItem) p2;
                return fl2.p(idItem1.sortKey, idItem2.sortKey);
            case 6:
                SortKeyItem idItem12 = (SortKeyItem) p1;
                SortKeyItem idItem22 = (SortKeyItem) p2;
                return fl2.p(idItem12.sortKey, idItem22.sortKey);
            case 9:
                al0 node12 = (al0) p1;
                al0 node22 = (al0) p2;
                int compare5 = nh0.o(node12.t, node22.t);
                return compare5 == 0 ? nh0.o(node12.hashCode(), node22.hashCode()) : compare5;
            /**
             * Mode 8 skips the first four characters of each name, so names that differ only there
             * compare as 0. For example, "TLS_X" and "SSL_X" are equal here.
             */
            case 8:
                String name1 = (String) p1;
                String name2 = (String) p2;
                /**
                 * getClass() is called on each name only so that a null name throws
                 * NullPointerException before any comparison.
                 */
                name1.getClass();
                name2.getClass();
                int minLength = Math.min(name1.length(), name2.length());
                /**
                 * For a name of four characters or fewer the loop runs zero times, and only the
                 * length check decides.
                 */
                for (int i2 = 4; i2 < minLength; i2++) {
                    char char1 = name1.charAt(i2);
                    char char2 = name2.charAt(i2);
                    if (char1 != char2) {
                        if (nh0.o(char1, char2) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                /**
                 * When the characters from index 4 match up to the shorter length, the shorter
                 * name sorts first, so "TLS_A" comes before "TLS_AB".
                 */
                int length1 = name1.length();
                int length2 = name2.length();
                if (length1 == length2) {
                    return 0;
                }
                if (length1 < length2) {
                    return -1;
                }
                return 1;
