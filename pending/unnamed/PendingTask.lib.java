// Library parts of PendingTask (moved out, not compiled), R8-merged into the app's action class:
// the composer/slot-table constructor and kind 2 (Compose runtime: run a group with swapped slots),
// kind 0 (a tagged task counter decrement), kind 1 (foundation BringIntoView rect), kind 3
// (foundation ContentInViewNode: resume satisfied bring-into-view requests), kind 4 (a lazy list
// item provider) and the default branch (SubcomposeLayout slot entries).
    public PendingTask(Composer composer, GroupContext context, SlotStore slots, ScopeMarker marker) {
        this(composer, context, slots, 2);
    }

            /**
             * Finishes the handle first, then lowers the counter in taskCounter.state by one, but
             * only when the tag in the state matches this token's generation.
             */
            case 0:
                TaskHandle handle = (TaskHandle) this.first;
                TaskCounter taskCounter = (TaskCounter) this.second;
                TaskToken token = (TaskToken) this.third;
                handle.finish();
                AtomicState state = (AtomicState) taskCounter.state;
                int generation = token.generation;
                while (true) {
                    // The loop retries only when another thread changed the state between the read
                    // and the write. With a tag of 3, 0x18000005 becomes 0x18000004. With a
                    // different tag the same value is written back, so the count is left as it is.
                    int observed = state.get();
                    // decrement only while the tag in bits 27..30 matches the token
                    if (state.compareAndSet(observed, (observed >>> 27 & 0xf) == generation ? observed - 1 : observed)) {
                        break;
                    }
                }
                return UnitResult.INSTANCE;
            case 1:
                RequesterNode requester = (RequesterNode) this.first;
                /**
                 * rectFor may give null, and this action then returns null at the end of this
                 * case.
                 */
                Rect rect = RequesterNode.rectFor(requester, (Coordinates) this.second, (RectSource) this.third);
                if (rect != null) {
                    ScrollContainer container = requester.container;
                    // A packed viewport size of zero is treated as the container not yet being
                    // placed.
                    if (SizeUtils.equal(container.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the packed offset
                    return rect.translate(container.offsetFor(rect, container.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return null;
            /**
             * Runs a group with this action's group context and slot store swapped into the
             * composer.
             */
            case 2:
                Composer composer = (Composer) this.first;
                GroupContext groupContext = (GroupContext) this.second;
                SlotStore slotStore = (SlotStore) this.third;
                ComposerState composerState = composer.state;
                GroupContext previousContext = composerState.context;
                /**
                 * The nested try blocks restore fields only on the exception path. Each catch puts
                 * back what its own try replaced, innermost first: collecting, then slots, keys
                 * and locals, then context.
                 */
                try {
                    composerState.context = groupContext;
                    SlotStore previousSlots = composer.slots;
                    int[] previousKeys = composer.groupKeys;
                    LocalMap previousLocals = composer.locals;
                    // Clearing the group keys and locals means the group starts with none of the
                    // caller's keys or local values.
                    composer.groupKeys = null;
                    composer.locals = null;
                    try {
                        composer.slots = slotStore;
                        boolean previousCollecting = composerState.collecting;
                        try {
                            composerState.collecting = false;
                            composer.runGroup(null, null);
                            throw null;
                        } catch (Throwable th) {
                            composerState.collecting = previousCollecting;
                            throw th;
                        }
                    } catch (Throwable th3) {
                        composer.slots = previousSlots;
                        composer.groupKeys = previousKeys;
                        composer.locals = previousLocals;
                        throw th3;
                    }
                } catch (Throwable th2) {
                    composerState.context = previousContext;
                    throw th2;
                }
            /**
             * Resumes bring-into-view requests whose rects are already on screen, then stores the
             * scroll amount still needed in target.
             */
            case 3:
                ScrollContainer scroller = (ScrollContainer) this.first;
                ScrollTarget target = (ScrollTarget) this.second;
                ScrollAnimator animator = (ScrollAnimator) this.third;
                RequestQueue queue = scroller.requests;
                while (true) {
                    MutableVector pendingItems = queue.items;
                    if (pendingItems.size == 0) {
                        break;
                    }
                    int count = pendingItems.size;
                    if (count == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    int lastIndex = count - 1;
                    Object[] content = pendingItems.content;
                    // Only the newest request, the last element of the queue, is examined on each
                    // pass. Requests are therefore resumed from the end of the queue backward.
                    Rect requested = (Rect) ((ScrollRequest) content[lastIndex]).rect.invoke();
                    // A request whose rect is null counts as satisfied and is resumed. The loop
                    // stops at the first rect that is not visible, so older requests behind it
                    // stay queued.
                    if ((requested == null) ? false : !ScrollContainer.isVisible(scroller, requested, 0L, 0L, 3)) {
                        break;
                    }
                    MutableVector items = queue.items;
                    ((ScrollRequest) items.removeAt(items.size - 1)).continuation.resume(UnitResult.INSTANCE);
                }
                /**
                 * Focus tracking is switched off once the focused rect is fully visible.
                 */
                if (scroller.focusTracked) {
                    Rect focused = (Rect) scroller.focusedRect.invoke();
                    if (focused != null && ScrollContainer.isVisible(scroller, focused, 0L, 0L, 3)) {
                        scroller.focusTracked = false;
                    }
                }
                /**
                 * scrollDelta is computed only after satisfied requests are removed, so it
                 * reflects only the requests still pending.
                 */
                target.value = scroller.scrollDelta(animator, 0L);
                return UnitResult.INSTANCE;
            case 4:
                ValueSource valueSource = (ValueSource) this.first;
                ListModel listModel = (ListModel) this.second;
                ItemScope itemScope = (ItemScope) this.third;
                /**
                 * The item list is read from valueSource each time this runs. The key map pairs it
                 * with the index range currently held in the list model's observable state.
                 */
                ItemList itemList = (ItemList) valueSource.getValue();
                return new ItemProvider(listModel, itemList, itemScope, new KeyMap((IndexRange) ((ObservableValue) listModel.source.state).getValue(), itemList));
            default:
                Anchor anchor = (Anchor) this.first;
                NodeScope nodeScope = (NodeScope) this.second;
                LayoutContext layoutContext = (LayoutContext) this.third;
                /**
                 * Moves the scope forward by the distance from its current position to the
                 * anchor's index, so collection starts at the anchor.
                 */
                if (anchor != null) {
                    nodeScope.advance(nodeScope.indexOf(anchor) - nodeScope.position);
                }
                List current = Modifier4.collect(nodeScope, null, nodeScope.position, null);
                Entry entry = (Entry) CollectionUtil.lastOrNull(current);
                /**
                 * The key of the last collected entry, or null when nothing was collected, selects
                 * which layout entries follow.
                 */
                Integer last = entry != null ? entry.key : null;
                List subComposeLayout = layoutContext.entriesFor(last);
                /**
                 * When that key has entries, the first one is replaced by a copy keyed with the
                 * last key. For example, [a, b, c] becomes [Entry(a.index, null, last), b, c].
                 */
                if (last != null && !subComposeLayout.isEmpty()) {
                    Entry head = (Entry) CollectionUtil.first(subComposeLayout);
                    int size = subComposeLayout.size();
                    List nodes2 = ListEncoder.listOf(new Entry(head.index, null, last));
                    List current1;
                    // The tail after the head is built by size: empty for none, a single-element
                    // list for one, and otherwise a copy of every element from index 1.
                    int remaining = size - 1;
                    if (remaining <= 0) {
                        current1 = EmptyList.INSTANCE;
                    } else if (remaining == 1) {
                        current1 = ListEncoder.listOf(CollectionUtil.last(subComposeLayout));
                    } else {
                        ArrayList arrayList = new ArrayList(remaining);
                        // RandomAccess lists are copied by index. Other lists are copied with an
                        // iterator starting at position 1.
                        if (subComposeLayout instanceof RandomAccess) {
                            int total = subComposeLayout.size();
                            for (int index = 1; index < total; index++) {
                                arrayList.add(subComposeLayout.get(index));
                            }
                        } else {
                            Iterator it = subComposeLayout.listIterator(1);
                            while (it.hasNext()) {
                                arrayList.add(it.next());
                            }
                        }
                        current1 = arrayList;
                    }
                    subComposeLayout = CollectionUtil.plus(nodes2, current1);
                }
                /**
                 * The result is the collected entries followed by the layout entries, whether or
                 * not they were rewritten.
                 */
                return new EntryList(CollectionUtil.plus(current, subComposeLayout));
