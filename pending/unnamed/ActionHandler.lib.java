/*
 * Holds three invoke branches that share the state, target and index fields. One sweeps a
 * token-tagged hash table and, for each entry whose recorded token differs from index, drops that
 * entry's observations before removing the entry. Another places a child shifted along one axis by
 * a scroll value clamped to 0..index. The last computes cursor bounds, updates a scroller position
 * with them, and then places the child at the negated, rounded offset that position holds.
 */
package unnamed;

// Library parts of ActionHandler (Compose runtime RecomposeScope observer cleanup, foundation
// ScrollNode placement, text-field vertical scroll placement: invoke cases 1, 2 and default, and
// the TextScrollLayout constructor), cut verbatim from ActionHandler.java; not compiled.

            case 1: {
                // Drops every tracked instance whose token differs from the current one.
                Change change = (Change) this.state;
                ObjectIntTable table = (ObjectIntTable) this.target;
                Token token = (Token) obj;
                int currentToken = this.index;
                // The sweep runs only when the change still carries the current token, the table
                // is the change's own instance table, and obj is a TrackedToken; otherwise control
                // reaches the break below.
                if (change.token == currentToken && ObjectUtils.areEqual(table, change.instances) && token instanceof TrackedToken) {
                    long[] metadata = table.metadata;
                    // Each long packs one control byte per slot, eight slots per group. A metadata
                    // array shorter than two longs gives a negative lastGroup, and the sweep is
                    // skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // The constant equals 0x8080808080808080L, so a group is skipped only
                            // when every control byte has its top bit set and its lowest bit
                            // clear.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself: with group 3 and lastGroup 3, ~0 >>> 31 is 1, so 8 - 1 =
                                // 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Only slots whose control byte has its top bit clear hold an
                                    // entry.
                                    if ((0xffL & slots) < 128L) {
                                        int entry = (group << 3) + slot;
                                        Object key = table.keys[entry];
                                        boolean stale = table.values[entry] != currentToken;
                                        if (stale) {
                                            TrackedToken tracked = (TrackedToken) token;
                                            ScopeMap observations = tracked.observations;
                                            // Observations are removed before the table entry, so
                                            // the key is still readable here.
                                            ScopeMapUtils.removeValue(observations, key, change);
                                            if (key instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) key;
                                                // A derived value is dropped from derivedStates only
                                                // once no observation of it remains.
                                                if (!observations.containsKey(derived)) {
                                                    ScopeMapUtils.removeKey(tracked.derivedStates, derived);
                                                }
                                                ScopeMap dependencies = change.dependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The entry is removed only after its observations
                                            // have been cleared.
                                            table.removeValueAt(entry);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // A group of 7 slots can only be lastGroup, so the sweep ends
                                // here.
                                if (slotCount != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            if (group == lastGroup) {
                                return Unit.INSTANCE;
                            }
                            group++;
                        }
                    }
                }
                // Reached only when the guard above fails.
                break;
            }
            case 2: {
                ScrollLayoutNode node = (ScrollLayoutNode) this.state;
                PlaceableResult placeable = (PlaceableResult) this.target;
                PlacementContext scope = (PlacementContext) obj;
                int scroll = node.scrollState.position.getIntValue();
                if (scroll < 0) {
                    scroll = 0;
                }
                // A negative scroll counts as 0, and the result is capped at index and negated:
                // scroll 150 with index 100 gives offset -100.
                int offset = -(scroll <= this.index ? scroll : this.index);
                boolean vertical = node.vertical;
                int x = vertical ? 0 : offset;
                // A vertical node moves the child along y, otherwise along x.
                int y = !vertical ? 0 : offset;
                scope.layerPlacement = true;
                PlacementContext.placeWithLayer(scope, placeable, x, y);
                // The layer flag is on only for the duration of this one placement.
                scope.layerPlacement = false;
                break;
            }
            default: {
                TextScrollLayout layout = (TextScrollLayout) this.state;
                PlaceableResult placeable = (PlaceableResult) this.target;
                PlacementContext scope = (PlacementContext) obj;
                int cursorOffset = layout.cursorOffset;
                ScrollerPosition position = layout.scrollerPosition;
                VisualText text = layout.visualText;
                // A null provider result passes a null layout result to the cursor lookup.
                TextLayoutProxy proxy = (TextLayoutProxy) layout.layoutProvider.invoke();
                Bounds cursor = TextScrollUtils.cursorBounds(scope, cursorOffset, text, proxy != null ? proxy.layoutResult : null, false, placeable.width);
                // The position must be updated before the offset is read, so the placement uses
                // the new value.
                position.update(Orientation.Vertical, cursor, this.index, placeable.height);
                // The offset is negated and rounded: an offset of 12.6 places the child at y =
                // -13.
                PlacementContext.place(scope, placeable, 0, Math.round(-position.offset.getFloatValue()));
                break;
            }

    public ActionHandler(TextScrollLayout state, PlaceableResult target, int index) {
        this.kind = 3;
        this.state = state;
        this.target = target;
        // Stores the layout, the placeable and the index that the default branch casts and reads
        // back.
        this.index = index;
    }
