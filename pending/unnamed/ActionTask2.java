/*
 * Bundles nine deferred actions in one zero-argument function: invoke switches on variant and
 * casts receiver$0 and $tmp1 to the types that body expects, so the captured objects must match
 * the variant or the cast fails. Variant 1 keeps state between calls in the ListItem's stored
 * widths, and variant 7 passes a config from node to node through a shared ObjectRef. Most bodies
 * return Unit; variant 0 returns the dispatch result and variant 2 returns bounds or null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;

public final class ActionTask2 extends FunctionLambdaBase implements Function0 {
    /**
     * Second captured value, for example the KeyEvent in variant 0 or the Coordinator in variant
     * 2.
     */
    public final Object $tmp1;
    // selects which of the action bodies this instance runs
    public final int variant;
    /**
     * First captured value; in variant 2 it may be null, meaning no bounds provider.
     */
    public final Object receiver$0;

    public ActionTask2(Object obj, int i, Object obj2) {
        // Arity 0, matching Function0. obj is stored as receiver$0 and obj2 as $tmp1, the reverse
        // of the field order.
        super(0);
        this.variant = i;
        this.receiver$0 = obj;
        this.$tmp1 = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                return KeyHandler.dispatch((KeyHandler) this.receiver$0, (KeyEvent) this.$tmp1);
            case 1: {
                AccessibilityBridge bridge = (AccessibilityBridge) this.$tmp1;
                ListItem listItem = (ListItem) this.receiver$0;
                ScrollAxisRange scrollAxisRange = listItem.startAnchor;
                ScrollAxisRange scrollAxisRange2 = listItem.endAnchor;
                Float f = listItem.startWidth;
                Float f2 = listItem.endWidth;
                // Each delta is the axis value now minus the width recorded on the previous call,
                // and is 0 when the axis or its recorded width is missing; for example a value of
                // 120 against a stored 100 gives 20.
                float fFloatValue2 = (scrollAxisRange == null || f == null) ? 0.0f : ((Number) scrollAxisRange.value.invoke()).floatValue() - f.floatValue();
                float fFloatValue3 = (scrollAxisRange2 == null || f2 == null) ? 0.0f : ((Number) scrollAxisRange2.value.invoke()).floatValue() - f2.floatValue();
                // Bounds are refreshed and events sent only on a real change on either axis; with
                // both deltas at 0 the call just records the current values below.
                if (fFloatValue2 != 0.0f || fFloatValue3 != 0.0f) {
                    int i2 = bridge.toVirtualId(listItem.index);
                    ModelBinding modelBindingModel = (ModelBinding) bridge.currentNodes().get(bridge.accessibilityFocusedId);
                    if (modelBindingModel != null) {
                        // If setting the screen bounds throws IllegalStateException, that refresh
                        // is skipped and the hovered node and the scroll event are still handled.
                        try {
                            NodeInfoWrapper focusedInfo = bridge.accessibilityFocusedInfo;
                            if (focusedInfo != null) {
                                Rect rectD = bridge.boundsOf(modelBindingModel);
                                focusedInfo.info.setBoundsInScreen(rectD);
                            }
                        } catch (IllegalStateException unused) {
                        }
                    }
                    ModelBinding modelBindingModel2 = (ModelBinding) bridge.currentNodes().get(bridge.hoveredId);
                    if (modelBindingModel2 != null) {
                        try {
                            NodeInfoWrapper hoveredInfo = bridge.hoveredInfo;
                            if (hoveredInfo != null) {
                                Rect rectD2 = bridge.boundsOf(modelBindingModel2);
                                hoveredInfo.info.setBoundsInScreen(rectD2);
                            }
                        } catch (IllegalStateException unused2) {
                        }
                    }
                    // The view is invalidated whenever a delta is nonzero, even if no node is
                    // found for the item below.
                    bridge.view.invalidate();
                    ModelBinding modelBindingModel3 = (ModelBinding) bridge.currentNodes().get(i2);
                    if (modelBindingModel3 != null) {
                        BoundItem item = modelBindingModel3.model;
                        if (item != null) {
                            UiNode layoutNode = item.layoutNode;
                            if (layoutNode != null) {
                                // Ranges are stored under the item's virtual id only when its
                                // node, model and layout node all exist; a missing one skips both
                                // storing and the subtree event.
                                if (scrollAxisRange != null) {
                                    bridge.horizontalRanges.put(i2, scrollAxisRange);
                                }
                                if (scrollAxisRange2 != null) {
                                    bridge.verticalRanges.put(i2, scrollAxisRange2);
                                }
                                bridge.sendSubtreeChange(layoutNode);
                            }
                        }
                    }
                }
                // Runs on every call, so the next call measures its delta from these values; here
                // the range value must be a Float, not just a Number.
                if (scrollAxisRange != null) {
                    listItem.startWidth = (Float) scrollAxisRange.value.invoke();
                }
                if (scrollAxisRange2 != null) {
                    listItem.endWidth = (Float) scrollAxisRange2.value.invoke();
                }
                return unit;
            }
            case 2: {
                Function0 provider = (Function0) this.receiver$0;
                if (provider != null) {
                    // A non-null result from the provider wins; a null provider or a null result
                    // falls through to the coordinator's own size.
                    Bounds provided = (Bounds) provider.invoke();
                    if (provided != null) {
                        return provided;
                    }
                }
                Coordinator coordinator = (Coordinator) this.$tmp1;
                // A detached tail node yields null instead of a rectangle.
                if (!coordinator.tailNode().isAttached) {
                    coordinator = null;
                }
                Bounds bounds = null;
                if (coordinator != null) {
                    bounds = Geometry.rectOf(0L, ObjectUtils.toSize(coordinator.size));
                }
                return bounds;
            }
            // Releases the captured Slot from the host's slots.
            case 3:
                ((SlotHost) this.receiver$0).slots.release((Slot) this.$tmp1);
                return unit;
            case 4:
                ((ObjectRef) this.receiver$0).element = LocalReader.read((LocalConsumer) this.$tmp1, Locals.CURRENT);
                return unit;
            case 5:
                ((ObjectRef) this.receiver$0).element = ((ValueProvider) this.$tmp1).provide();
                return unit;
            case 6:
                ((NodeHandler) this.receiver$0).handle((ModifierNode) this.$tmp1);
                return unit;
            case 7: {
                // The tail's aggregate kind set covers the whole chain, so when bit 8 is clear
                // there the walk is skipped entirely.
                NodeChain chain = ((UiNode) this.receiver$0).nodes;
                ObjectRef objectRef = (ObjectRef) this.$tmp1;
                // visit every node of kind 8, descending into delegating nodes
                if ((chain.tail.aggregateChildKindSet & 8) != 0) {
                    for (ModifierNode head = chain.head; head != null; head = head.child) {
                        if ((head.kindSet & 8) != 0) {
                            ModifierNode node2 = head;
                            MutableVector mutableVector2 = null;
                            // node2 is the node in hand and mutableVector2 a lazily created stack
                            // of pending nodes; the loop ends once a pop leaves node2 null.
                            while (node2 != null) {
                                if (node2 instanceof NodeCallbacks) {
                                    NodeCallbacks configs = (NodeCallbacks) node2;
                                    // Only a focusable node creates a fresh config. Any other node
                                    // reuses whatever objectRef already holds, from an earlier
                                    // node or the caller, and the disposable flag needs that
                                    // element to be a CallbackConfig.
                                    if (configs.isFocusable()) {
                                        CallbackConfig config = new CallbackConfig();
                                        objectRef.element = config;
                                        config.focusable = true;
                                    }
                                    if (configs.isDisposable()) {
                                        ((CallbackConfig) objectRef.element).disposable = true;
                                    }
                                    configs.setCallback((CallbackReceiver) objectRef.element);
                                } else if ((node2.kindSet & 8) != 0 && node2 instanceof DelegatingNode) {
                                    ModifierNode modifierNode3 = ((DelegatingNode) node2).delegate;
                                    int i5 = 0;
                                    // Counts delegates with bit 8. With exactly one, the loop
                                    // moves straight to it without the stack; from the second
                                    // match on, the held node and every further match are pushed.
                                    for (; modifierNode3 != null; modifierNode3 = modifierNode3.sibling) {
                                        if ((modifierNode3.kindSet & 8) != 0) {
                                            i5++;
                                            if (i5 == 1) {
                                                node2 = modifierNode3;
                                            } else {
                                                if (mutableVector2 == null) {
                                                    mutableVector2 = new MutableVector(new ModifierNode[16]);
                                                }
                                                if (node2 != null) {
                                                    mutableVector2.add(node2);
                                                    node2 = null;
                                                }
                                                mutableVector2.add(modifierNode3);
                                            }
                                        }
                                    }
                                    // A single matching delegate is processed next; zero or
                                    // several matches fall through to pop the next pending node.
                                    if (i5 == 1) {
                                        continue;
                                    }
                                }
                                node2 = NodeTraversal.pop(mutableVector2);
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                Function1 configure = (Function1) this.receiver$0;
                GraphicsScope scope = Coordinator.sharedScope;
                // configure writes into the static shared scope, whose shape and clip are then
                // compared with the coordinator's current ones.
                configure.invoke(scope);
                Coordinator coordinator = (Coordinator) this.$tmp1;
                OutlineShape oldShape = coordinator.shape;
                OutlineShape newShape = scope.shape;
                boolean shapeChanged = oldShape != newShape;
                boolean oldClip = coordinator.clip;
                boolean newClip = scope.clip;
                boolean clipChanged = oldClip != newClip;
                if (shapeChanged || clipChanged) {
                    coordinator.shape = newShape;
                    coordinator.clip = newClip;
                    // Fires only once layerReady has been set on an earlier call, and only when
                    // clip toggles or the shape changes while clip is on; for example a shape
                    // change with clip false updates the fields but sends nothing.
                    if (coordinator.layerReady && (clipChanged || newClip && shapeChanged)) {
                        coordinator.layoutNode.onOutlineChanged();
                    }
                }
                coordinator.layerReady = true;
                // The outline is rebuilt on every call from the scope's shape, size, layout
                // direction and density, even when nothing changed.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                return unit;
            }
        }
    }
}
