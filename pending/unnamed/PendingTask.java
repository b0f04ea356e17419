package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * One action class serving many call sites. The kind picks the branch, and each branch casts
 * first, second and third to its own types, so the constructor arguments must match the chosen
 * kind.
 */
public final class PendingTask implements Action {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PendingTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public PendingTask(Composer composer, GroupContext context, SlotStore slots, ScopeMarker marker) {
        // The marker argument is not stored, and this constructor always builds kind 2.
        this(composer, context, slots, 2);
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaskHandle handle = (TaskHandle) this.first;
                TaskCounter taskCounter = (TaskCounter) this.second;
                TaskToken token = (TaskToken) this.third;
                handle.finish();
                AtomicState state = (AtomicState) taskCounter.state;
                int generation = token.generation;
                // Retries until the compare-and-set lands. When the generation does not match, the
                // same value is written back, so the count is left unchanged and the loop still
                // exits.
                while (true) {
                    int observed = state.get();
                    // decrement only while the tag in bits 27..30 matches the token
                    if (state.compareAndSet(observed, (observed >>> 27 & 0xf) == generation ? observed - 1 : observed)) {
                        break;
                    }
                }
                return UnitResult.INSTANCE;
            case 1:
                RequesterNode requester = (RequesterNode) this.first;
                Rect rect = RequesterNode.rectFor(requester, (Coordinates) this.second, (RectSource) this.third);
                if (rect != null) {
                    ScrollContainer container = requester.container;
                    // A zero viewport size means the container has not been placed yet.
                    if (SizeUtils.equal(container.viewportSize, 0L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the packed offset
                    return rect.translate(container.offsetFor(rect, container.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 2:
                Composer composer = (Composer) this.first;
                GroupContext groupContext = (GroupContext) this.second;
                SlotStore slotStore = (SlotStore) this.third;
                // Each swapped field is restored in a catch block, innermost first: collecting,
                // then slots, keys and locals, then the context.
                ComposerState composerState = composer.state;
                GroupContext previousContext = composerState.context;
                try {
                    composerState.context = groupContext;
                    SlotStore previousSlots = composer.slots;
                    int[] previousKeys = composer.groupKeys;
                    LocalMap previousLocals = composer.locals;
                    // Keys and locals stay cleared while the swapped slot store is installed.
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
            case 3:
                ScrollContainer scroller = (ScrollContainer) this.first;
                ScrollTarget target = (ScrollTarget) this.second;
                ScrollAnimator animator = (ScrollAnimator) this.third;
                RequestQueue queue = scroller.requests;
                // Pops requests from the end while their rect is null or already fully visible,
                // and resumes each one. It stops at the first request that is still hidden.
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
                    Rect requested = (Rect) ((ScrollRequest) content[lastIndex]).rect.invoke();
                    if ((requested == null) ? false : !ScrollContainer.isVisible(scroller, requested, 0L, 0L, 3)) {
                        break;
                    }
                    MutableVector items = queue.items;
                    ((ScrollRequest) items.removeAt(items.size - 1)).continuation.resume(UnitResult.INSTANCE);
                }
                // Focus tracking stops only once the focused rect is fully visible.
                if (scroller.focusTracked) {
                    Rect focused = (Rect) scroller.focusedRect.invoke();
                    if (focused != null && ScrollContainer.isVisible(scroller, focused, 0L, 0L, 3)) {
                        scroller.focusTracked = false;
                    }
                }
                // The remaining delta is computed after the queue has been pruned.
                target.value = scroller.scrollDelta(animator, 0L);
                return UnitResult.INSTANCE;
            case 4:
                ValueSource valueSource = (ValueSource) this.first;
                ListModel listModel = (ListModel) this.second;
                ItemScope itemScope = (ItemScope) this.third;
                ItemList itemList = (ItemList) valueSource.getValue();
                return new ItemProvider(listModel, itemList, itemScope, new KeyMap((IndexRange) ((ObservableValue) listModel.source.state).getValue(), itemList));
            case 5:
                Callback1 callback = (Callback1) this.first;
                Selection selection = (Selection) this.second;
                Action action = (Action) this.third;
                // The selection callback always runs before the follow-up action.
                callback.invoke(selection);
                action.invoke();
                return UnitResult.INSTANCE;
            case 6:
                // The flag is set to false before the callback runs, so the callback already sees
                // it cleared.
                Callback1 onSelect = (Callback1) this.first;
                String text = (String) this.second;
                ((MutableState) this.third).setValue(Boolean.FALSE);
                onSelect.invoke(text);
                return UnitResult.INSTANCE;
            case 7:
                FamilyMember member = (FamilyMember) this.first;
                MutableState selectedName = (MutableState) this.second;
                MutableState counter = (MutableState) this.third;
                // If the removed member was the selected one, the selection falls back to the
                // default name.
                if (ObjectUtils.areEqual((String) selectedName.getValue(), member.name)) {
                    selectedName.setValue("Я");
                }
                AudioSettings.add((Number) counter.getValue(), 1, counter);
                // Only the first six characters of the uid are logged.
                Log.d("KTO_GDE", "FAMILY MEMBER REMOVED uid=".concat(StringUtils2.take(6, member.uid)));
                return UnitResult.INSTANCE;
            case 8:
                String address = (String) this.first;
                MutableState status = (MutableState) this.second;
                Context ctx = (Context) this.third;
                // The status is updated before the thread starts, so progress shows at once. The
                // background task reports back through the two state actions.
                status.setValue("Проверяю доступную версию…");
                ContextAction contextAction = new ContextAction(ctx, status, 2);
                StateAction stateAction = new StateAction(6, status);
                new Thread(new BackgroundTask(address, contextAction, stateAction, 17)).start();
                return UnitResult.INSTANCE;
            case 9:
                Context context = (Context) this.first;
                PlaceInfo place = (PlaceInfo) this.second;
                MutableState message = (MutableState) this.third;
                // The old message is cleared before the map opens, and the result callback may set
                // a new one.
                message.setValue("");
                Context applicationContext = context.getApplicationContext();
                // getClass() throws if the application context is null.
                applicationContext.getClass();
                MapUtils.open(applicationContext, place.label, place.target, new ResultCallback(4, message));
                return UnitResult.INSTANCE;
            case 10:
                SoundOption option = (SoundOption) this.first;
                Context context2 = (Context) this.second;
                MutableState playerHolder = (MutableState) this.third;
                int soundResId = option.resId;
                // The previous player is stopped and released first, so only one preview plays.
                // Errors from stop or release are ignored so the new preview still starts.
                MediaPlayer old = (MediaPlayer) playerHolder.getValue();
                if (old != null) {
                    try {
                        if (old.isPlaying()) {
                            old.stop();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        old.release();
                    } catch (Exception ignored) {
                    }
                }
                // The holder is cleared before creating a new player, so a failed create never
                // leaves a released player in it.
                playerHolder.setValue(null);
                try {
                    MediaPlayer player = MediaPlayer.create(context2, soundResId, new AudioAttributes.Builder().setUsage(4).setContentType(4).build(), 0);
                    playerHolder.setValue(player);
                    // create may return null, in which case the holder stays null and nothing
                    // plays.
                    if (player != null) {
                        player.setLooping(false);
                        player.setOnCompletionListener(new PlayerReset(playerHolder));
                        player.start();
                    }
                } catch (Exception error) {
                    Log.e("KTO_GDE", "SUPERCALL PREVIEW ERROR: " + error.getMessage());
                }
                return UnitResult.INSTANCE;
            case 11:
                Callback1 onRoute = (Callback1) this.first;
                String route = (String) this.second;
                Context context3 = (Context) this.third;
                // Matches by hash and then equals, so a hash collision passes the route through
                // unchanged. Routes not listed are forwarded as given.
                switch (route.hashCode()) {
                    case 210743918:
                        if (route.equals("Уведомления")) {
                            route = "Настройки уведомлений";
                            break;
                        }
                        break;
                    case 1002713432:
                        if (route.equals("Карта")) {
                            route = "Карты";
                            break;
                        }
                        break;
                    case 1174628656:
                        if (route.equals("На сайт кто-где.рф")) {
                            // If the browser cannot open, the failure is ignored and navigation
                            // still goes to settings.
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://app-site.example"));
                                context3.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                            route = "Настройки";
                            break;
                        }
                        break;
                }
                onRoute.invoke(route);
                return UnitResult.INSTANCE;
            case 12:
                Callback1 onSubmit = (Callback1) this.first;
                MutableState input = (MutableState) this.second;
                MutableState dialogShown = (MutableState) this.third;
                // Input is trimmed before submitting, and the dialog closes before the callback
                // runs.
                String value = StringUtils2.trim((String) input.getValue()).toString();
                dialogShown.setValue(Boolean.FALSE);
                onSubmit.invoke(value);
                return UnitResult.INSTANCE;
            default:
                Anchor anchor = (Anchor) this.first;
                NodeScope nodeScope = (NodeScope) this.second;
                LayoutContext layoutContext = (LayoutContext) this.third;
                // Moves the scope to the anchor by the offset from its current position.
                if (anchor != null) {
                    nodeScope.advance(nodeScope.indexOf(anchor) - nodeScope.position);
                }
                List current = Modifier4.collect(nodeScope, null, nodeScope.position, null);
                Entry entry = (Entry) CollectionUtil.lastOrNull(current);
                Integer last = entry != null ? entry.key : null;
                List subComposeLayout = layoutContext.entriesFor(last);
                // Replaces the first layout entry with one keyed by last, keeping its index, and
                // keeps the rest in order. Example: [a, b, c] becomes [Entry(a.index, null, last),
                // b, c].
                if (last != null && !subComposeLayout.isEmpty()) {
                    Entry head = (Entry) CollectionUtil.first(subComposeLayout);
                    int size = subComposeLayout.size();
                    List nodes2 = ListEncoder.listOf(new Entry(head.index, null, last));
                    List current1;
                    int remaining = size - 1;
                    // Copies everything after the first entry. Random-access lists are read by
                    // index, and other lists by an iterator from index 1.
                    if (remaining <= 0) {
                        current1 = EmptyList.INSTANCE;
                    } else if (remaining == 1) {
                        current1 = ListEncoder.listOf(CollectionUtil.last(subComposeLayout));
                    } else {
                        ArrayList arrayList = new ArrayList(remaining);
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
                // Collected entries come first, followed by the layout entries.
                return new EntryList(CollectionUtil.plus(current, subComposeLayout));
        }
    }
}
