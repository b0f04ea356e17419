/*
 * Abstract layout coordinator that builds sized layout results, reports alignment positions
 * shifted by its packed offset, and keeps a map from keys to sets of layout nodes recorded against
 * them. recordObserver prunes that map and adds a node under a key. applyMeasureResult decides
 * whether a new measure result needs its placement rerun; if so it calls remeasureAndObserve,
 * which runs a MeasureRunnable through the owner's snapshot observer and then requests relayout of
 * the nodes tied to the keys it flagged. resetLayoutNodes is the shared step that asks the live
 * nodes of a set to relayout, in lookahead or normal mode depending on isLookahead(). observerMap,
 * pendingKeys and measurePass are created on first use, and placementBlock records the block of
 * the last rerun.
 */
package unnamed;

import java.util.Map;

public abstract class LookaheadPlaceable extends PlaceableBase implements MeasureScope2, MotionPlacementDelegate {
    /**
     * Created by getLookaheadDelegate() and read through that getter, so it can be null until the
     * getter is first called.
     */
    public PlacementCache lookaheadDelegate;
    /**
     * Block of the last measure result that went through remeasureAndObserve; applyMeasureResult
     * compares the next result's block against it by reference.
     */
    public UnaryFunction placementBlock;
    /**
     * Reused across applyMeasureResult calls, which only overwrite its measureResult.
     */
    public MeasurePass measurePass;
    /**
     * Created on the first remeasureAndObserve call. Its request array holds NodeKeys, proxies
     * holds one state byte per entry, nextIndex is the live count, and two NodeSets serve as
     * scratch sets that remeasureAndObserve fills and then clears.
     */
    public NodeSetIterator pendingKeys;
    /**
     * Maps a NodeKey to a NodeSet of NodeRef entries whose get() can return null; recordObserver
     * creates the map on first use.
     */
    public ScatterTable observerMap;
    public final DensityDelegate density = new DensityDelegate(0, this);

    // Notifies the alignment lines that depend on the coordinator's node that they changed.
    public static void invalidateAlignmentLines(ChainedCoordinator coordinator) {
        ChainedCoordinator wrappedBy = coordinator.wrappedBy;
        LayoutElement layoutNode = coordinator.layoutNode;
        // If there is no wrapping coordinator, or it sits on a different layout node, the node's
        // own measure-pass alignment lines are notified and the method stops. Only when both share
        // a node does it fall through to the parent owner.
        if (!ObjectEquality.equal(wrappedBy != null ? wrappedBy.layoutNode : null, layoutNode)) {
            layoutNode.layoutDelegate.measurePassDelegate.alignmentLines.onAlignmentsChanged();
            return;
        }
        // The parent owner is cast to MeasureDelegate, so any other AlignmentOwner would fail the
        // cast. A missing owner or a null alignment tracker means nothing is notified.
        AlignmentOwner parentOwner = layoutNode.layoutDelegate.measurePassDelegate.getParentAlignmentOwner();
        if (parentOwner != null) {
            AlignmentTracker alignmentLines = ((MeasureDelegate) parentOwner).alignmentLines;
            if (alignmentLines != null) {
                alignmentLines.onAlignmentsChanged();
            }
        }
    }

    /**
     * Gate for getAlignment: when false, no offset is queried and Integer.MIN_VALUE is returned.
     */
    public abstract boolean isMeasurable();

    /**
     * Its owner supplies the snapshot observer in remeasureAndObserve, and it is compared with the
     * parent's node in setNeedsRemeasure.
     */
    public abstract LayoutElement getLayoutNode();

    public abstract LayoutResult getMeasureResult();

    /**
     * Null at the top of the chain; setNeedsRemeasure and remeasureAndObserve both handle that
     * case.
     */
    public abstract LookaheadPlaceable getParentCoordinator();

    public abstract LookaheadPlaceable getChildCoordinator();

    /**
     * Returns the stored PlacementCache, creating and storing one built from this coordinator when
     * the field is null. applyMeasureResult reads its enabled flag, cachedSize and cachedPosition.
     */
    public final PlacementCache getLookaheadDelegate() {
        PlacementCache lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate == null) {
            lookaheadDelegate = new PlacementCache(this);
            this.lookaheadDelegate = lookaheadDelegate;
        }
        return lookaheadDelegate;
    }

    /**
     * Written by setNeedsRemeasure, which drops the write unless the parent shares the node or is
     * laying out.
     */
    public boolean needsRemeasure;
    public boolean isDirty;
    /**
     * When true, applyMeasureResult returns without doing anything.
     */
    public boolean isReleased;

    /**
     * Chooses requestLookaheadRelayout over requestRelayout in resetLayoutNodes and
     * remeasureAndObserve. This base returns false, so normal relayout is requested unless a
     * subclass overrides it.
     */
    @Override
    public boolean isLookahead() {
        return false;
    }


    /**
     * Validates the size, then builds a SizedResult bound to this coordinator, passing
     * alignmentLines, rulers and placementBlock through unchanged.
     */
    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, UnaryFunction rulers, UnaryFunction placementBlock) {
        // The mask keeps only bits 24 to 31, so a value above 16777215 or below zero fails. For
        // example, 16777216 sets bit 24 and -1 sets all the high bits, while 16777215 passes.
        if (((-16777216) & width) != 0 || ((-16777216) & height) != 0) {
            ArgChecks.throwIllegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and " + 16777215 + ".");
        }
        return new SizedResult(width, height, alignmentLines, rulers, placementBlock, this);
    }

    /**
     * getAlignment treats Integer.MIN_VALUE returned here as an absent line and passes it on
     * without adding the offset.
     */
    public abstract int getAlignmentOffset(AlignmentGuide line);

    public abstract long getLastMeasuredSize();

    /**
     * Adds this coordinator's inherited packed offset to the raw line position: the high 32 bits
     * for a VerticalGuide, the low 32 bits for any other line. Example: with offset (5L << 32) | 7
     * and a raw position of 20, a VerticalGuide yields 25 and any other line yields 27.
     */
    @Override
    public final int getAlignment(AlignmentGuide line) {
        if (isMeasurable()) {
            int alignmentOffset = getAlignmentOffset(line);
            if (alignmentOffset != Integer.MIN_VALUE) {
                boolean isVertical = line instanceof VerticalGuide;
                long offset = this.apparentToRealOffset;
                // The int cast restores the sign of each half, so a low half holding -3 adds -3
                // rather than a large positive number.
                return alignmentOffset + (int) (isVertical ? (offset >> 32) : (0xffffffffL & offset));
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * The flag is stored when the parent coordinator has the same layout node as this one, or when
     * the parent's node is in LayingOut or LookaheadLayingOut. In every other case the call is
     * dropped and the old value stays.
     */
    @Override
    public final void setNeedsRemeasure(boolean b) {
        LookaheadPlaceable parentCoordinator = getParentCoordinator();
        LayoutElement layoutNode = parentCoordinator == null ? null : parentCoordinator.getLayoutNode();
        // With no parent, layoutNode is null. The equality then holds only if getLayoutNode() is
        // also null; otherwise the phase test sees null and the write is skipped.
        if (ObjectEquality.equal(layoutNode, getLayoutNode())) {
            this.needsRemeasure = b;
            return;
        }
        if ((layoutNode == null ? null : layoutNode.layoutDelegate.layoutState) == LayoutPhase.LayingOut || (layoutNode == null ? null : layoutNode.layoutDelegate.layoutState) == LayoutPhase.LookaheadLayingOut) {
            this.needsRemeasure = b;
        }
    }

    public abstract void onDetach();

    /**
     * Requests relayout for the node of every used slot whose NodeRef still yields one, reading
     * slot values at index word * 8 + byte position. Entries are not removed, so stale refs stay
     * until recordObserver prunes them.
     */
    public final void resetLayoutNodes(NodeSet set) {
        Object[] objArr = set.values;
        long[] jArr = set.metadata;
        // length is the index of the last metadata word scanned, so the final word of the array is
        // never read; arrays shorter than two words skip the loop entirely.
        int length = jArr.length - 2;
        if (length >= 0) {
            for (int i = 0; i < length + 1; i++) {
                long j = jArr[i];
                // Each metadata word covers eight slots; a byte below 0x80 marks a used slot.
                if (((~(j << 7)) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // i2 is 8 for every word except the last scanned one, where i - length is 0
                    // and the expression gives 7. Example: 3 metadata words give length 1, so word
                    // 0 covers slots 0 to 7 and word 1 covers slots 8 to 14.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if (((255 & j)) < 128) {
                            LayoutElement layoutNode = (LayoutElement) ((NodeRef) objArr[(i << 3) + i3]).get();
                            if (layoutNode != null) {
                                if (isLookahead()) {
                                    layoutNode.requestLookaheadRelayout(false);
                                } else {
                                    layoutNode.requestRelayout(false);
                                }
                            }
                        }
                        // Moves the next slot's byte into the low bits tested above.
                        j >>= 8;
                    }
                    // Only the last scanned word has fewer than eight slots, so returning here
                    // ends the walk.
                    if (i2 != 8) {
                        return;
                    }
                }
                // Also ends the walk when the last word had no used slot and its inner block was
                // skipped.
                if (i == length) {
                    return;
                }
            }
        }
    }

    /**
     * Works in three passes: prune dead or detached refs, drop keys whose sets are now empty, then
     * add a NodeRef for layoutNode under key. The map and the key's set are created as needed, and
     * the pruning walks every key and entry on each call.
     */
    public final void recordObserver(LayoutElement layoutNode, NodeKey key) {
        ScatterTable observerMap = this.observerMap;
        if (observerMap != null) {
            // Drops references to nodes that are gone or detached.
            Object[] sets = observerMap.values;
            long[] metadata = observerMap.metadata;
            // Same scan scheme as resetLayoutNodes, applied to the map and again inside each set.
            int length = metadata.length - 2;
            if (length >= 0) {
                for (int i = 0; i < length + 1; i++) {
                    long j = metadata[i];
                    if (((~(j << 7)) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            if (((255 & j)) < 128) {
                                NodeSet nodeSet2 = (NodeSet) sets[(i << 3) + i3];
                                Object[] objArr = nodeSet2.values;
                                long[] jArr = nodeSet2.metadata;
                                int length2 = jArr.length - 2;
                                if (length2 >= 0) {
                                    for (int i4 = 0; i4 < length2 + 1; i4++) {
                                        long j2 = jArr[i4];
                                        if (((~(j2 << 7)) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                            int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                            for (int i6 = 0; i6 < i5; i6++) {
                                                if (((255 & j2)) < 128) {
                                                    int index = (i4 << 3) + i6;
                                                    LayoutElement layoutNode2 = (LayoutElement) ((NodeRef) objArr[index]).get();
                                                    // Removing an entry inside the loop does not disturb
                                                    // the scan, because the current metadata word was
                                                    // already copied into j2.
                                                    if (layoutNode2 == null || !layoutNode2.isAttached()) {
                                                        nodeSet2.removeAt(index);
                                                    }
                                                }
                                                j2 >>= 8;
                                            }
                                            // These breaks only leave the inner set's scan; the
                                            // outer loop then moves on to the next key.
                                            if (i5 != 8) {
                                                break;
                                            }
                                        }
                                        if (i4 == length2) {
                                            break;
                                        }
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                }
            }
        }
        ScatterTable observerMap2 = this.observerMap;
        if (observerMap2 != null) {
            // Removes the keys whose node sets became empty.
            long[] metadata = observerMap2.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                for (int i = 0; i < length + 1; i++) {
                    long j = metadata[i];
                    if (((~(j << 7)) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            if (((255 & j)) < 128) {
                                int index = (i << 3) + i3;
                                NodeSet nodeSet2 = (NodeSet) observerMap2.values[index];
                                // A set is empty here if the first pass removed all of its
                                // entries, or if it was already empty.
                                if (nodeSet2.isEmpty()) {
                                    observerMap2.removeValueAt(index);
                                }
                            }
                            j >>= 8;
                        }
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                }
            }
        }
        // Still null on the very first call, when neither pass above had a map to work on.
        ScatterTable observerMap3 = this.observerMap;
        if (observerMap3 == null) {
            observerMap3 = new ScatterTable();
            this.observerMap = observerMap3;
        }
        // Reuses the key's existing set or starts a fresh one. Whether a second ref to an already
        // listed node adds a duplicate depends on NodeSet and NodeRef equality.
        Object value = observerMap3.get(key);
        if (value == null) {
            value = new NodeSet();
            observerMap3.set(key, value);
        }
        ((NodeSet) value).add(new NodeRef(layoutNode));
    }

    /**
     * Runs the measure step under read observation, forwarding l and offset to the
     * MeasureRunnable, then turns the recorded key states into relayout requests. Keys in state 3
     * are resolved through the coordinator chain, and other nonzero states pull in their observers
     * from this coordinator's map.
     */
    public final void remeasureAndObserve(MeasurePass measurePass, long l, long offset) {
        // Captured before the measure step, so if it is null at entry, non-3 states add nothing
        // even if the map gets created meanwhile.
        ScatterTable observerMap = this.observerMap;
        NodeSetIterator nodeSetIterator = this.pendingKeys;
        if (nodeSetIterator == null) {
            nodeSetIterator = new NodeSetIterator();
            this.pendingKeys = nodeSetIterator;
        }
        // Without an owner or a snapshot observer, the measure step is skipped, but pending keys
        // are still processed below.
        NodeOwner owner = getLayoutNode().owner;
        if (owner != null) {
            NodeSnapshotObserver snapshotObserver = ((ComposeHostView) owner).getSnapshotObserver();
            if (snapshotObserver != null) {
                // observeReads receives measurePass as the scope, the MEASURE category, and the
                // runnable to execute.
                snapshotObserver.observer.observeReads(measurePass, ObserverCategory.MEASURE, new MeasureRunnable(this, l, offset, measurePass));
            }
        }
        // Read once so that every relayout request at the end uses the same mode.
        boolean isLookahead = isLookahead();
        NodeSet nodeSet2 = (NodeSet) nodeSetIterator.selectedProxy;
        NodeSet nodeSet3 = (NodeSet) nodeSetIterator.pendingRoutes;
        int i = nodeSetIterator.nextIndex;
        // Only entries below nextIndex are read, and state 0 entries contribute nothing.
        for (int i2 = 0; i2 < i; i2++) {
            byte b = ((byte[]) nodeSetIterator.proxies)[i2];
            // State 3 queues the key itself for the chain lookup further down.
            if (b == 3) {
                NodeKey obj = ((NodeKey[]) nodeSetIterator.request)[i2];
                nodeSet3.add(obj);
            } else if (b != 0 && observerMap != null) {
                NodeKey obj2 = ((NodeKey[]) nodeSetIterator.request)[i2];
                NodeSet nodeSet4 = (NodeSet) observerMap.find(obj2);
                if (nodeSet4 != null) {
                    nodeSet2.addAll(nodeSet4);
                }
            }
        }
        // Compacts the pending keys, dropping the ones marked with state 2.
        int i3 = nodeSetIterator.nextIndex;
        int ymax = 0;
        // Example: states [2,1,2,3] with nextIndex 4 give ymax 1 at index 0, move key 1 to slot 0,
        // reach ymax 2 at index 2, and move key 3 to slot 1. Slots 2 and 3 are then nulled and
        // nextIndex becomes 2. Every state byte is rewritten to 2 along the way, including those
        // of kept entries.
        for (int i4 = 0; i4 < i3; i4++) {
            byte b2 = ((byte[]) nodeSetIterator.proxies)[i4];
            if (b2 == 2) {
                ymax++;
            } else if (ymax > 0) {
                ((NodeKey[]) nodeSetIterator.request)[i4 - ymax] = ((NodeKey[]) nodeSetIterator.request)[i4];
            }
            ((byte[]) nodeSetIterator.proxies)[i4] = 2;
        }
        int i5 = nodeSetIterator.nextIndex;
        // Nulls the vacated tail so that no stale key references remain past the new count.
        for (int i6 = i5 - ymax; i6 < i5; i6++) {
            ((NodeKey[]) nodeSetIterator.request)[i6] = null;
        }
        nodeSetIterator.nextIndex -= ymax;
        LookaheadPlaceable parentCoordinator = getParentCoordinator();
        Object[] objArr = nodeSet3.values;
        long[] jArr = nodeSet3.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            for (int i7 = 0; i7 < length + 1; i7++) {
                long j = jArr[i7];
                if (((~(j << 7)) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i8 = 8 - ((~(i7 - length)) >>> 31);
                    for (int i9 = 0; i9 < i8; i9++) {
                        if (((255 & j)) < 128) {
                            final NodeKey key = (NodeKey) objArr[(i7 << 3) + i9];
                            // The search starts at the parent, or at this coordinator when there
                            // is no parent. Relayout is issued through that starting coordinator
                            // even when the node set comes from one higher up.
                            LookaheadPlaceable target = parentCoordinator == null ? this : parentCoordinator;
                            LookaheadPlaceable nodeCoordinator = target;
                            // Walks up to the coordinator that still tracks this key.
                            while (true) {
                                NodeSetIterator keys = nodeCoordinator.pendingKeys;
                                // binarySearch relies on request being sorted. If no coordinator
                                // in the chain holds the key, the loop stops at the topmost one
                                // and its map is used.
                                if (keys != null && ArrayHelpers.binarySearch((NodeKey[]) keys.request, key) >= 0) {
                                    break;
                                }
                                LookaheadPlaceable parentCoordinator2 = nodeCoordinator.getParentCoordinator();
                                if (parentCoordinator2 == null) {
                                    break;
                                }
                                nodeCoordinator = parentCoordinator2;
                            }
                            ScatterTable observerMap2 = nodeCoordinator.observerMap;
                            // A missing map, or a key absent from it, leaves nothing to reset.
                            NodeSet nodeSet5 = observerMap2 == null ? null : (NodeSet) observerMap2.find(key);
                            if (nodeSet5 != null) {
                                target.resetLayoutNodes(nodeSet5);
                            }
                        }
                        j >>= 8;
                    }
                    if (i8 != 8) {
                        break;
                    }
                }
                if (i7 == length) {
                    break;
                }
            }
        }
        // Both scratch sets are emptied after use so the next call starts clean.
        nodeSet3.clear();
        Object[] objArr2 = nodeSet2.values;
        long[] jArr2 = nodeSet2.metadata;
        int length2 = jArr2.length - 2;
        if (length2 >= 0) {
            for (int i10 = 0; i10 < length2 + 1; i10++) {
                long j2 = jArr2[i10];
                if (((~(j2 << 7)) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i11 = 8 - ((~(i10 - length2)) >>> 31);
                    for (int i12 = 0; i12 < i11; i12++) {
                        if (((255 & j2)) < 128) {
                            LayoutElement layoutNode = (LayoutElement) ((NodeRef) objArr2[(i10 << 3) + i12]).get();
                            if (layoutNode != null) {
                                if (isLookahead) {
                                    layoutNode.requestLookaheadRelayout(false);
                                } else {
                                    layoutNode.requestRelayout(false);
                                }
                            }
                        }
                        j2 >>= 8;
                    }
                    if (i11 != 8) {
                        break;
                    }
                }
                if (i10 == length2) {
                    break;
                }
            }
        }
        nodeSet2.clear();
    }

    /**
     * Does nothing once released. A result without a placement block requests relayout for every
     * recorded node and then forgets all observer relations. A result with a block reruns
     * placement only when the block differs by reference from the stored one, or, with the same
     * block, when the lookahead delegate is enabled and its cached size or position no longer
     * matches.
     */
    public final void applyMeasureResult(LayoutResult measureResult) {
        ScatterTable observerMap = this.observerMap;
        if (!this.isReleased) {
            UnaryFunction placementBlock = measureResult.getPlacementBlock();
            if (placementBlock == null) {
                // In this branch placementBlock is left unchanged, and with no map there is
                // nothing to reset.
                if (observerMap != null) {
                    Object[] sets = observerMap.values;
                    long[] metadata = observerMap.metadata;
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        for (int i = 0; i < length + 1; i++) {
                            long j = metadata[i];
                            if (((~(j << 7)) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    if (((255 & j)) < 128) {
                                        resetLayoutNodes((NodeSet) sets[(i << 3) + i3]);
                                    }
                                    j >>= 8;
                                }
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                        }
                    }
                    // After clearing, a key can only trigger relayout again once recordObserver
                    // has recorded it anew.
                    observerMap.clear();
                    return;
                }
            } else {
                // Reference comparison, so an equal but distinct block object still counts as
                // changed.
                boolean booleanValue = this.placementBlock != placementBlock;
                long packedOffset;
                long lastPosition;
                if (!booleanValue && getLookaheadDelegate().enabled) {
                    // The constraints' value at 0 is packed and compared with cachedSize, and
                    // lastValue() is compared with cachedPosition; a mismatch in either forces the
                    // rerun. getLookaheadDelegate() may allocate the delegate just for this check.
                    NullableValue constraints = getLookaheadConstraints();
                    packedOffset = OffsetMath.pack(constraints.valueAt(0L));
                    lastPosition = constraints.lastValue();
                    booleanValue = !SizeComparator.matches(packedOffset, getLookaheadDelegate().cachedSize) || !OffsetComparator.matches(lastPosition, getLookaheadDelegate().cachedPosition);
                } else {
                    lastPosition = 0L;
                    // both coordinates at their maximum: no cached value
                    packedOffset = 9223372034707292159L;
                }
                // With neither a new block nor a lookahead mismatch, placement is not rerun.
                if (booleanValue) {
                    // The existing pass is reused, and only its measureResult is replaced.
                    MeasurePass measurePass = this.measurePass;
                    if (measurePass != null) {
                        measurePass.measureResult = measureResult;
                    } else {
                        measurePass = new MeasurePass(measureResult, this);
                        this.measurePass = measurePass;
                    }
                    remeasureAndObserve(measurePass, packedOffset, lastPosition);
                    // Stored after the rerun, so the next call compares against this block.
                    this.placementBlock = measureResult.getPlacementBlock();
                }
            }
        }
    }

    /**
     * Supplies the values that applyMeasureResult compares with the lookahead cache.
     */
    public abstract NullableValue getLookaheadConstraints();
}
