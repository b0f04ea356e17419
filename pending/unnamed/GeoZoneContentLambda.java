package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves four composable bodies picked by kind, so the fields mean different things per
 * kind; always read them through the branch for that kind.
 */
public final class GeoZoneContentLambda implements l80 {
    public final int kind;
    public final n91 nameState;
    public final n91 pointsState;
    public final Object source;
    public final Object callback;
    public final Object extra;
    public final n91 radiusState;
    public final Object owner;

    /**
     * Kind 0 is the radius and name editor: source holds the group info whose label feeds the
     * hint, extra is the error text state, and owner is the selected radius state.
     */
    public GeoZoneContentLambda(GroupInfo2 groupInfo2, n91 radiusState, n91 nameState, GroupSession groupSession, n91 pointsState, n91 mutableState4, n91 mutableState5) {
        this.kind = 0;
        this.source = groupInfo2;
        this.radiusState = radiusState;
        this.nameState = nameState;
        this.callback = groupSession;
        this.pointsState = pointsState;
        this.extra = mutableState4;
        this.owner = mutableState5;
    }

    /**
     * Kind 3 is the footer save button; it captures all seven arguments, and each of them is part
     * of the remember key in its branch.
     */
    public GeoZoneContentLambda(n91 radiusState, n91 nameState, n91 pointsState, GroupSession groupSession, SavedPlaceSummary savedPlaceSummary, ServerFamilyGroup serverFamilyGroup, String string) {
        this.kind = 3;
        this.radiusState = radiusState;
        this.nameState = nameState;
        this.pointsState = pointsState;
        this.callback = groupSession;
        this.source = savedPlaceSummary;
        this.extra = string;
        this.owner = serverFamilyGroup;
    }

    /**
     * Kind 1 is the saved zone list: radiusState is read as a loading flag, nameState as an error
     * message and pointsState as the list of saved places.
     */
    public GeoZoneContentLambda(n91 radiusState, n91 nameState, n91 pointsState, h80 function1, w70 function0, n91 mutableState5, GroupSession groupSession) {
        this.kind = 1;
        this.radiusState = radiusState;
        this.nameState = nameState;
        this.pointsState = pointsState;
        this.source = function1;
        this.owner = function0;
        this.extra = mutableState5;
        this.callback = groupSession;
    }

    /**
     * Kind 2 is the save button; radiusState is read as the name input and nameState as the busy
     * flag.
     */
    public GeoZoneContentLambda(String message, FamilyChatMessage familyChatMessage, n91 mutableState, n91 mutableState2, n91 mutableState3, n91 mutableState5, n91 mutableState6) {
        this.kind = 2;
        this.source = message;
        this.callback = familyChatMessage;
        this.radiusState = mutableState;
        this.nameState = mutableState2;
        this.pointsState = mutableState3;
        this.extra = mutableState5;
        this.owner = mutableState6;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        n91 radiusState = this.radiusState;
        ValueHolder nameValue = this.nameState;
        ValueHolder pointsValue = this.pointsState;
        Spacing spacing = Spacing.INSTANCE;
        tf2 unit = tf2.a;
        Initializer emptyValue = ConstantsHolder.pool;

        // Kind 3 has no case of its own and is handled by the default branch, so any unknown kind
        // also lands there.
        switch (this.kind) {
            case 1: {
                h80 function1 = (h80) this.source;
                w70 function0 = (w70) this.owner;
                n91 mutableState5 = (n91) this.extra;
                GroupSession groupSession = (GroupSession) this.callback;
                UiComposer composer2 = (UiComposer) p1;
                int block = (Integer) p2;
                HorizontalArrangement start = BaseRecord.start;
                VerticalAlign rowAlignment = Alignments.rowAlignment;
                HorizontalAlign columnAlignment = Alignments.columnAlignment;
                VerticalArrangement top = BaseRecord.top;
                // If the flags show nothing changed, the body is skipped whole, and skipToGroupEnd
                // keeps the composer's group position in step.
                if (composer2.shouldRun(block & 1, (block & 3) != 2)) {
                    ElementModifier modifier4 = ScrollUtils.verticalScroll(SpacingModifiers.heightRange(SpacingModifiers.empty, 0.0F, 420.0F, 1), ScrollUtils.rememberScroll(composer2));
                    xm rememberKt2 = RememberKt.measurePolicy(top, columnAlignment, composer2, 0);
                    int longHashCode10 = Long.hashCode(composer2.compoundKeyHash);
                    ViewState view = composer2.currentLocals();
                    ElementModifier modifier5 = ObjectUtils.resolveModifier(composer2, modifier4);
                    ProcessKt.companion.getClass();
                    ClassKey key = FieldKeys.nodeFactory;
                    // A node is created on first insertion and reused afterwards; policy, locals,
                    // key hash, apply and modifier must follow in this order before the node's
                    // group is closed.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(key);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setPolicy = FieldKeys.setPolicy;
                    ComposeUtils.update(composer2, setPolicy, rememberKt2);
                    NodeSetter setLocals = FieldKeys.setLocals;
                    ComposeUtils.update(composer2, setLocals, view);
                    Integer keyHash = longHashCode10;
                    NodeSetter setKeyHash = FieldKeys.setKeyHash;
                    ComposeUtils.updateKeyHash(composer2, keyHash, setKeyHash);
                    NodeUpdater applyNode = FieldKeys.applyNode;
                    ComposeUtils.apply(composer2, applyNode);
                    NodeSetter setModifier = FieldKeys.setModifier;
                    ComposeUtils.update(composer2, setModifier, modifier5);
                    // The states are checked in a fixed order: loading beats an error, an error
                    // beats an empty list, and only then are the items drawn. Each branch opens
                    // its own replace group key so the composer can tell the branches apart.
                    if ((Boolean) radiusState.getValue()) {
                        composer2.startReplaceGroup(1030459514);
                        RowPolicy loadingRow = RememberHolder.rememberCachedElement(start, rowAlignment, composer2, 48);
                        int loadingKeyHash = Long.hashCode(composer2.compoundKeyHash);
                        ViewState loadingView = composer2.currentLocals();
                        ElementModifier loadingModifier = ObjectUtils.resolveModifier(composer2, spacing);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(key);
                        } else {
                            composer2.useNode();
                        }
                        ComposeUtils.update(composer2, setPolicy, loadingRow);
                        ComposeUtils.update(composer2, setLocals, loadingView);
                        HashUtils.applyKeyHash(loadingKeyHash, composer2, setKeyHash, composer2, applyNode);
                        ComposeUtils.update(composer2, setModifier, loadingModifier);
                        LoadingSpinner.show(SpacingModifiers.size(spacing, 22.0F), 0L, 2.0F, 0L, 0, 0.0F, composer2, 390, 58);
                        TrackUtils.writeSegmentRecord(composer2, SpacingModifiers.width(spacing, 10.0F));
                        ButtonComposable.show("Загрузка...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                        // The first end closes the loading row node and the second closes the
                        // replace group opened for this branch.
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    } else if (!StringChecks.isBlank((String) nameValue.getValue())) {
                        composer2.startReplaceGroup(1031313471);
                        // Drawn in the same color as the error line in kind 0.
                        ButtonComposable.show((String) nameValue.getValue(), null, ColorFactory.color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                        composer2.endGroup(false);
                    } else if (((List) pointsValue.getValue()).isEmpty()) {
                        composer2.startReplaceGroup(1031634972);
                        ButtonComposable.show("В этой группе пока нет сохранённых геозон.", null, ColorFactory.color(4285035398L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 262138);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1032093493);
                        Iterator it6 = ((List) pointsValue.getValue()).iterator();
                        int index = 0;
                        while (it6.hasNext()) {
                            Object element = it6.next();
                            int nextIndex = index + 1;
                            // The index only goes negative if the int wraps after more than
                            // Integer.MAX_VALUE items, which is reported as an index overflow.
                            if (index < 0) {
                                ListEncoder.throwIndexOverflow();
                                throw null;
                            }
                            SavedPlaceSummary record2 = (SavedPlaceSummary) element;
                            ElementModifier modifier6 = BaseRecord.paddingSymmetric(SpacingModifiers.empty, 0.0F, 5.0F, 1);
                            RowPolicy layoutKt3 = RememberHolder.rememberCachedElement(start, rowAlignment, composer2, 48);
                            int itemKeyHash = Long.hashCode(composer2.compoundKeyHash);
                            ViewState view8 = composer2.currentLocals();
                            ElementModifier modifier2 = ObjectUtils.resolveModifier(composer2, modifier6);
                            ProcessKt.companion.getClass();
                            ClassKey key2 = FieldKeys.nodeFactory;
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(key2);
                            } else {
                                composer2.useNode();
                            }
                            NodeSetter itemSetPolicy = FieldKeys.setPolicy;
                            ComposeUtils.update(composer2, itemSetPolicy, layoutKt3);
                            NodeSetter itemSetLocals = FieldKeys.setLocals;
                            ComposeUtils.update(composer2, itemSetLocals, view8);
                            Integer itemKeyHashValue = itemKeyHash;
                            NodeSetter itemSetKeyHash = FieldKeys.setKeyHash;
                            ComposeUtils.updateKeyHash(composer2, itemKeyHashValue, itemSetKeyHash);
                            NodeUpdater itemApplyNode = FieldKeys.applyNode;
                            ComposeUtils.apply(composer2, itemApplyNode);
                            NodeSetter itemSetModifier = FieldKeys.setModifier;
                            ComposeUtils.update(composer2, itemSetModifier, modifier2);
                            long iconSize = StringUtils.packInt(22);
                            Colors iconWeight = Colors.iconWeight;
                            ButtonComposable.show("◎", null, ColorFactory.color(4281233335L), iconSize, iconWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 262058);
                            TrackUtils.writeSegmentRecord(composer2, SpacingModifiers.width(spacing, 8.0F));
                            GrayscaleFilter templateUseCase2 = new GrayscaleFilter(1.0F, true);
                            // The click callback is rebuilt only when the handler, the record or
                            // the dismiss callback changes, or when nothing is remembered yet;
                            // otherwise the cached instance is reused across recompositions.
                            boolean cacheBoolean6 = composer2.changed(function1) | composer2.changed(record2) | composer2.changed(function0);
                            Object onItemClick = composer2.rememberedValue();
                            if (cacheBoolean6 || onItemClick == emptyValue) {
                                onItemClick = new ItemCallbackLambda(function1, record2, function0, 5);
                                composer2.updateRememberedValue(onItemClick);
                            }
                            ElementModifier modifier7 = BaseRecord.paddingSymmetric(CameraFactory.clickable(15, (w70) onItemClick, templateUseCase2, null, false), 0.0F, 6.0F, 1);
                            xm rememberKt3 = RememberKt.measurePolicy(top, columnAlignment, composer2, 0);
                            int textKeyHash = Long.hashCode(composer2.compoundKeyHash);
                            ViewState view10 = composer2.currentLocals();
                            ElementModifier modifier8 = ObjectUtils.resolveModifier(composer2, modifier7);
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(key2);
                            } else {
                                composer2.useNode();
                            }
                            ComposeUtils.update(composer2, itemSetPolicy, rememberKt3);
                            ComposeUtils.update(composer2, itemSetLocals, view10);
                            HashUtils.applyKeyHash(textKeyHash, composer2, itemSetKeyHash, composer2, itemApplyNode);
                            ComposeUtils.update(composer2, itemSetModifier, modifier8);
                            String placeName = record2.name;
                            Colors titleWeight = Colors.titleWeight;
                            ButtonComposable.show(placeName, null, ColorFactory.color(4279249484L), 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1573248, 0, 262074);
                            String radiusText = TextFormat.surround(record2.radiusMeters, "Радиус ", " м");
                            long radiusTextSize = StringUtils.packInt(12);
                            ButtonComposable.show(radiusText, null, ColorFactory.color(4285035398L), radiusTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                            composer2.endGroup(true);
                            // The per-item action button is enabled only while the session's int
                            // value is zero or below.
                            boolean boolean7 = groupSession.getIntValue() <= 0;
                            // Keyed on the record as well, so each row keeps an action bound to
                            // its own place.
                            boolean cacheBoolean7 = composer2.changed(mutableState5) | composer2.changed(record2);
                            Object onAction = composer2.rememberedValue();
                            if (cacheBoolean7 || onAction == emptyValue) {
                                onAction = new ItemActionLambda(record2, 9, mutableState5);
                                composer2.updateRememberedValue(onAction);
                            }
                            PermissionCompat.button((w70) onAction, null, boolean7, null, null, null, SocketProviderFactory.rowButtonContent, composer2, 805306368, 506);
                            composer2.endGroup(true);
                            // Divider between items, not after the last one
                            if (index < ListEncoder.lastIndex((List) pointsValue.getValue())) {
                                composer2.startReplaceGroup(10942403);
                                CameraFactory.divider(null, 0.0F, 0L, composer2, 0, 7);
                            } else {
                                // An empty replace group keeps the group structure the same shape
                                // whether or not a divider is drawn. For example, three items give
                                // two dividers and one empty group.
                                composer2.startReplaceGroup(-747571146);
                            }
                            composer2.endGroup(false);
                            index = nextIndex;
                        }
                        // Closes the replace group of the list branch; the next end closes the
                        // scrolling column node.
                        composer2.endGroup(false);
                    }
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String str7 = (String) this.source;
                FamilyChatMessage familyChatMessage13 = (FamilyChatMessage) this.callback;
                n91 mutableState8 = (n91) this.extra;
                n91 mutableState9 = (n91) this.owner;
                UiComposer composer = (UiComposer) p1;
                int obj = (Integer) p2;
                if (composer.shouldRun(obj & 1, (obj & 3) != 2)) {
                    n91 nameInput = this.radiusState;
                    // The name is trimmed before the blank check, so whitespace-only input counts
                    // as empty.
                    boolean blank = StringChecks.isBlank(StringChecks.trim((String) nameInput.getValue()).toString());
                    n91 busyState = this.nameState;
                    // Saving is allowed only with a non-blank name and while the busy flag is
                    // unset, which blocks double submits.
                    boolean enabled = !blank && !StateChecks.readFlag(busyState);
                    // Only the message and the chat record are part of the remember key; the
                    // captured states are not, so a new state instance alone does not rebuild the
                    // save callback.
                    boolean changed = composer.changed(str7) | composer.changed(familyChatMessage13);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyValue) {
                        GeoZoneSaveLambda saveLambda = new GeoZoneSaveLambda(str7, familyChatMessage13, busyState, nameInput, this.pointsState, mutableState8, mutableState9, 5);
                        composer.updateRememberedValue(saveLambda);
                        onClick = saveLambda;
                    }
                    PermissionCompat.button((w70) onClick, null, enabled, null, null, null, ResultChecks.composableLambda(-435725624, new ActionButtonContent(13, busyState), composer), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                String label = ((GroupInfo2) this.source).label;
                GroupSession groupSession13 = (GroupSession) this.callback;
                n91 mutableState13 = (n91) this.extra;
                n91 mutableState14 = (n91) this.owner;
                UiComposer composer = (UiComposer) p1;
                int changed = (Integer) p2;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    xm rememberKt = RememberKt.measurePolicy(BaseRecord.top, Alignments.columnAlignment, composer, 0);
                    int longHashCode8 = Long.hashCode(composer.compoundKeyHash);
                    ViewState view3 = composer.currentLocals();
                    ElementModifier modifier = ObjectUtils.resolveModifier(composer, spacing);
                    ProcessKt.companion.getClass();
                    ClassKey key3 = FieldKeys.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(key3);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = FieldKeys.setPolicy;
                    ComposeUtils.update(composer, setPolicy, rememberKt);
                    NodeSetter setLocals = FieldKeys.setLocals;
                    ComposeUtils.update(composer, setLocals, view3);
                    Integer keyHash = longHashCode8;
                    NodeSetter setKeyHash = FieldKeys.setKeyHash;
                    ComposeUtils.updateKeyHash(composer, keyHash, setKeyHash);
                    NodeUpdater applyNode = FieldKeys.applyNode;
                    ComposeUtils.apply(composer, applyNode);
                    NodeSetter setModifier = FieldKeys.setModifier;
                    ComposeUtils.update(composer, setModifier, modifier);
                    // The hint is picked in order: not yet checked gives the checking message; a
                    // positive session value means the zone is already saved; otherwise the
                    // non-blank label is appended, else the plain title is shown.
                    String hint = !((Boolean) nameValue.getValue()).booleanValue()
                            ? "Проверяю, есть ли здесь сохранённое место…"
                            : groupSession13.getIntValue() > 0
                            ? "Это уже сохранённая геозона. Название можно оставить или изменить."
                            : !StringChecks.isBlank(label)
                            ? TextFormat.concat("Точка длительного нахождения: ", label)
                            : "Точка длительного нахождения";
                    long hintSize = StringUtils.packInt(13);
                    ButtonComposable.show(hint, null, ColorFactory.color(4285035398L), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    String str3 = (String) HashUtils.readText(spacing, 10.0F, composer, radiusState);
                    // The same flag disables both the name field and the radius buttons below.
                    boolean fieldEnabled = !(Boolean) pointsValue.getValue();
                    v30 painterElement3 = SpacingModifiers.empty;
                    boolean cacheBoolean3 = composer.changed(radiusState);
                    Object onValueChange = composer.rememberedValue();
                    // The change handler is keyed on the input state only.
                    if (cacheBoolean3 || onValueChange == emptyValue) {
                        onValueChange = new MyanmarOblacString2(6, radiusState, mutableState13);
                        composer.updateRememberedValue(onValueChange);
                    }
                    ColorFactory.inputField(str3, (h80) onValueChange, painterElement3, fieldEnabled, null, SocketProviderFactory.fieldLabel, SocketProviderFactory.fieldPlaceholder, null, null, null, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8257328);
                    long titleSize = HashUtils.textUnitSize(spacing, 12.0F, composer, 13);
                    Colors titleWeight = Colors.titleWeight;
                    ButtonComposable.show("Радиус геозоны", null, ColorFactory.color(4279249484L), titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    TrackUtils.writeSegmentRecord(composer, SpacingModifiers.height(spacing, 6.0F));
                    RowPolicy rememberCachedElement2 = RememberHolder.rememberCachedElement(new SpacedArrangement(6.0F, new ContentSwitchLambda(0)), Alignments.optionRowAlignment, composer, 6);
                    ValueHolder errorText = mutableState13;
                    int longHashCode6 = Long.hashCode(composer.compoundKeyHash);
                    ViewState view2 = composer.currentLocals();
                    ElementModifier modifier3 = ObjectUtils.resolveModifier(composer, painterElement3);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(key3);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(composer, setPolicy, rememberCachedElement2);
                    ComposeUtils.update(composer, setLocals, view2);
                    HashUtils.applyKeyHash(longHashCode6, composer, setKeyHash, composer, applyNode);
                    ComposeUtils.update(composer, setModifier, modifier3);
                    composer.startReplaceGroup(1114805847);
                    // Radius choices in meters
                    Iterator it = ListEncoder.listOf(new Integer[]{50, 100, 200, 500}).iterator();
                    while (it.hasNext()) {
                        int nextInt = ((Number) it.next()).intValue();
                        // A choice is marked selected only when it exactly equals the stored
                        // radius, so a stored value outside these four leaves none of them
                        // selected.
                        boolean z = ((Number) mutableState14.getValue()).intValue() == nextInt;
                        boolean boolean3 = !(Boolean) pointsValue.getValue();
                        jg1 paddingValues = new jg1(10.0F, 4.0F, 10.0F, 4.0F);
                        GrayscaleFilter grayscaleFilter2 = new GrayscaleFilter(1.0F, true);
                        // The remember key is the radius value, so each button keeps its own
                        // callback.
                        boolean cacheBoolean4 = composer.changedInt(nextInt);
                        Object onClick = composer.rememberedValue();
                        if (cacheBoolean4 || onClick == emptyValue) {
                            onClick = new RadiusChoiceLambda(nextInt, mutableState14, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        PermissionCompat.outlinedButton((w70) onClick, grayscaleFilter2, boolean3, null, null, null, paddingValues, ResultChecks.composableLambda(-557011592, new TimelineContent(nextInt, z), composer), composer, 817889280, 376);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                    TrackUtils.writeSegmentRecord(composer, SpacingModifiers.height(spacing, 4.0F));
                    long noteSize = StringUtils.packInt(11);
                    // Only displays the entry and exit rule; this code does not apply the margin.
                    ButtonComposable.show("Вход — внутри выбранного радиуса. Для выхода позже используем запас +30 м, чтобы избежать ложных срабатываний на границе.", null, ColorFactory.color(4285035398L), noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    // The error line and its spacer appear only for non-blank error text.
                    if (!StringChecks.isBlank((String) errorText.getValue())) {
                        HashUtils.spacerGroup(composer, 1307693826, spacing, 6.0F, composer);
                        String value = (String) errorText.getValue();
                        long errorSize = StringUtils.packInt(12);
                        ButtonComposable.show(value, null, ColorFactory.color(4292030255L), errorSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    } else {
                        // An empty replace group keeps the group count the same as in the error
                        // branch; the end below closes either one.
                        composer.startReplaceGroup(1211857884);
                    }
                    composer.endGroup(false);
                    // Closes the outer column node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                GroupSession groupSession8 = (GroupSession) this.callback;
                SavedPlaceSummary record = (SavedPlaceSummary) this.source;
                String str5 = (String) this.extra;
                ServerFamilyGroup familyGroup6 = (ServerFamilyGroup) this.owner;
                UiComposer composer = (UiComposer) p1;
                int obj = (Integer) p2;
                if (composer.shouldRun(obj & 1, (obj & 3) != 2)) {
                    // The footer save button is enabled only while the session's int value is zero
                    // or below.
                    boolean enabled = groupSession8.getIntValue() <= 0;
                    // Every captured value is part of the remember key, so a change to any of them
                    // rebuilds the save callback.
                    boolean changed = composer.changed(groupSession8) | composer.changed(record) | composer.changed(str5) | composer.changed(familyGroup6);
                    n91 mutableState17 = this.radiusState;
                    boolean changed2 = changed | composer.changed(mutableState17);
                    n91 mutableState18 = this.nameState;
                    boolean changed3 = changed2 | composer.changed(mutableState18);
                    n91 mutableState19 = this.pointsState;
                    boolean changed4 = changed3 | composer.changed(mutableState19);
                    Object onClick = composer.rememberedValue();
                    if (changed4 || onClick == emptyValue) {
                        onClick = new GeoZoneSaveLambda(mutableState17, mutableState18, mutableState19, groupSession8, record, familyGroup6, str5);
                        composer.updateRememberedValue(onClick);
                    }
                    PermissionCompat.button((w70) onClick, null, enabled, null, null, null, SocketProviderFactory.footerButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
