/*
 * Draws four parts of a geozone screen as one Compose content function, with the branch chosen by
 * the kind that the constructor sets. Every constructor stores its arguments in the same seven
 * fields, so a field holds different state depending on kind, and invoke casts them back per
 * branch. Kind 0 draws the text field, hint and radius picker. Kind 1 draws a scrollable list of
 * saved places with loading, error and empty states, and kinds 2 and 3 each draw one save button.
 * Branches read MutableState values, so Compose recomposes them when those values change, and
 * click handlers are cached in the composer's remembered slots.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import ru.welbevio.app.PendingSavedPlace;

/**
 * Has no logic beyond invoke. The four constructors fix kind to 0, 1, 2 and 3, so the default
 * branch of invoke only ever sees kind 3.
 */
public final class GeoZoneContentLambda implements Function2 {
    /**
     * Selects the branch of invoke; it is set once per constructor and never changed, so one
     * instance always draws the same part.
     */
    public final int kind;
    /**
     * Kind 0: a Boolean telling whether the saved-place lookup has finished; kind 1: error text;
     * kind 2: a busy flag read through MapUtils.readFlag; kind 3: passed on to the save handler.
     */
    public final MutableState nameState;
    /**
     * Kind 0: a Boolean that, when true, disables the text field and radius buttons; kind 1: the
     * list of SavedPlaceSummary rows; kinds 2 and 3: handed to GeoZoneSaveLambda.
     */
    public final MutableState pointsState;
    /**
     * Kind 0: the PendingSavedPlace that gives the person name for the hint; kind 1: the Function1
     * for the row click handler; kind 2: the message String; kind 3: the SavedPlaceSummary to
     * save.
     */
    public final Object source;
    /**
     * Kinds 0, 1 and 3: a MutableIntState; kind 0 shows the already-saved hint when its value is
     * above zero, and kinds 1 and 3 disable their buttons while it is above zero; kind 2: the
     * FamilyChatMessage.
     */
    public final Object callback;
    /**
     * Kind 0: error text shown under the radius picker and given to the input handler; kind 1:
     * state given to each row's action handler; kind 2: passed to the save handler; kind 3: the
     * String passed to it.
     */
    public final Object extra;
    /**
     * Kind 0: the text field's value; kind 1: a Boolean loading flag; kind 2: input whose trimmed
     * text must not be blank; kind 3: passed to the save handler.
     */
    public final MutableState radiusState;
    /**
     * Kind 0: the selected radius in meters, compared with each choice; kind 1: the Function0 for
     * the row click handler; kind 2: passed to the save handler; kind 3: the ServerFamilyGroup
     * passed to it.
     */
    public final Object owner;

    /**
     * Kind 0 form. The states are raw MutableState, so they must hold the Boolean, String and
     * Integer values that case 0 casts to, or invoke fails with ClassCastException.
     */
    public GeoZoneContentLambda(PendingSavedPlace groupInfo2, MutableState radiusState, MutableState nameState, MutableIntState groupSession, MutableState pointsState, MutableState mutableState4, MutableState mutableState5) {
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
     * Kind 3 form. Every argument is a key of the cached save handler, so replacing any of them
     * builds a new handler on the next composition.
     */
    public GeoZoneContentLambda(MutableState radiusState, MutableState nameState, MutableState pointsState, MutableIntState groupSession, SavedPlaceSummary savedPlaceSummary, ServerFamilyGroup serverFamilyGroup, String string) {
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
     * Kind 1 form. function1 and function0 are captured per row in ItemCallbackLambda together
     * with that row's record.
     */
    public GeoZoneContentLambda(MutableState radiusState, MutableState nameState, MutableState pointsState, Function1 function1, Function0 function0, MutableState mutableState5, MutableIntState groupSession) {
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
     * Kind 2 form. Only message and familyChatMessage key the cached save handler; the five states
     * are captured when that handler is built.
     */
    public GeoZoneContentLambda(String message, FamilyChatMessage familyChatMessage, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 2;
        this.source = message;
        this.callback = familyChatMessage;
        this.radiusState = mutableState;
        this.nameState = mutableState2;
        this.pointsState = mutableState3;
        this.extra = mutableState5;
        this.owner = mutableState6;
    }

    /**
     * Compose calls this with the Composer as p1 and the Integer change flags as p2, and it always
     * returns Unit. emptyValue is the marker that rememberedValue returns for a slot never
     * written, so every cache check also builds its handler on first composition.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableState radiusState = this.radiusState;
        MutableState nameValue = this.nameState;
        MutableState pointsValue = this.pointsState;
        Modifier spacing = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object emptyValue = Composer.Companion.getEmpty();

        switch (this.kind) {
            case 1: {
                Function1 function1 = (Function1) this.source;
                Function0 function0 = (Function0) this.owner;
                MutableState mutableState5 = (MutableState) this.extra;
                MutableIntState groupSession = (MutableIntState) this.callback;
                Composer composer2 = (Composer) p1;
                int block = (Integer) p2;
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
                Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                // When the low two flag bits equal 2, the caller reports no change and the
                // composer may skip. In that case skipToGroupEnd keeps the slot table aligned
                // instead of drawing.
                if (composer2.shouldExecute((block & 3) != 2, block & 1)) {
                    // The outer column is bounded by heightIn with 0 and 420 and scrolls
                    // vertically, so a long list stays within that height; the scroll state is
                    // remembered across recompositions.
                    Modifier modifier4 = ScrollKt.verticalScroll(DpModifiers.heightIn(Modifier.Companion, 0.0F, 420.0F), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
                    MeasurePolicy rememberKt2 = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer2, 0);
                    int longHashCode10 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap view = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier5 = ComposedModifierKt.materializeModifier(composer2, modifier4);
                    ComposeUiNode.Companion.getClass();
                    Function0 key = ComposeUiNode.Companion.getConstructor();
                    // A node is emitted by startReusableNode, then createNode on first insert or
                    // useNode on recomposition, then the four setters. Each start must be closed
                    // by exactly one endNode, here the one after the branches.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(key);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer2, setPolicy, rememberKt2);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer2, setLocals, view);
                    Integer keyHash = longHashCode10;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.setInt(composer2, keyHash, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer2, setModifier, modifier5);
                    // Branches are exclusive and checked in order: loading, then non-blank error
                    // text, then an empty list, then the rows. For example, loading true with an
                    // error set still shows only the spinner row.
                    if ((Boolean) radiusState.getValue()) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // drop the previous branch's slots when the shown branch changes.
                        composer2.startReplaceGroup(1030459514);
                        MeasurePolicy loadingRow = RowKt.rowMeasurePolicy(start, rowAlignment, composer2, 48);
                        int loadingKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap loadingView = composer2.getCurrentCompositionLocalMap();
                        Modifier loadingModifier = ComposedModifierKt.materializeModifier(composer2, spacing);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(key);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, setPolicy, loadingRow);
                        NodeUpdater.set(composer2, setLocals, loadingView);
                        NodeUpdater.setInt(composer2, loadingKeyHash, setKeyHash);
                        NodeUpdater.set(composer2, setModifier, loadingModifier);
                        GeoZoneUi.spinner(DpModifiers.size(spacing, 22.0F), 2.0F, composer2);
                        SpacerKt.Spacer(DpModifiers.width(spacing, 10.0F), composer2, 6);
                        ButtonComposable.show("Загрузка...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else if (!StringsKt.isBlank((String) nameValue.getValue())) {
                        composer2.startReplaceGroup(1031313471);
                        ButtonComposable.show((String) nameValue.getValue(), null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                        composer2.endReplaceGroup();
                    } else if (((List) pointsValue.getValue()).isEmpty()) {
                        composer2.startReplaceGroup(1031634972);
                        ButtonComposable.show("В этой группе пока нет сохранённых геозон.", null, ColorKt.Color(4285035398L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 262138);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1032093493);
                        Iterator it6 = ((List) pointsValue.getValue()).iterator();
                        int index = 0;
                        while (it6.hasNext()) {
                            Object element = it6.next();
                            int nextIndex = index + 1;
                            // Counting past Int.MAX_VALUE would make index negative, and
                            // throwIndexOverflow reports that instead of going on with a wrong
                            // position.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SavedPlaceSummary record2 = (SavedPlaceSummary) element;
                            Modifier modifier6 = DpModifiers.padding(Modifier.Companion, 0.0F, 5.0F, 0.0F, 5.0F);
                            MeasurePolicy layoutKt3 = RowKt.rowMeasurePolicy(start, rowAlignment, composer2, 48);
                            int itemKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap view8 = composer2.getCurrentCompositionLocalMap();
                            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, modifier6);
                            ComposeUiNode.Companion.getClass();
                            Function0 key2 = ComposeUiNode.Companion.getConstructor();
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(key2);
                            } else {
                                composer2.useNode();
                            }
                            Function2 itemSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer2, itemSetPolicy, layoutKt3);
                            Function2 itemSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer2, itemSetLocals, view8);
                            Integer itemKeyHashValue = itemKeyHash;
                            Function2 itemSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            NodeUpdater.setInt(composer2, itemKeyHashValue, itemSetKeyHash);
                            Function2 itemSetModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer2, itemSetModifier, modifier2);
                            long iconSize = TextUnitKt.getSp(22);
                            FontWeight iconWeight = FontWeight.Companion.getBold();
                            ButtonComposable.show("◎", null, ColorKt.Color(4281233335L), iconSize, iconWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597830, 0, 262058);
                            SpacerKt.Spacer(DpModifiers.width(spacing, 8.0F), composer2, 6);
                            Modifier templateUseCase2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            // The click handler is cached per row slot and rebuilt only when
                            // function1, this row's record or function0 changes; otherwise the
                            // same instance is reused across recompositions.
                            boolean cacheBoolean6 = composer2.changed(function1) | composer2.changed(record2) | composer2.changed(function0);
                            Object onItemClick = composer2.rememberedValue();
                            if (cacheBoolean6 || onItemClick == emptyValue) {
                                onItemClick = new ItemCallbackLambda(function1, record2, function0, 5);
                                composer2.updateRememberedValue(onItemClick);
                            }
                            // Only the weighted text column is clickable, not the icon or the
                            // trailing button. The vertical padding of 6 is applied after
                            // clickable, so it lies inside the clickable area.
                            Modifier modifier7 = DpModifiers.padding(GeoZoneUi.clickable(templateUseCase2, (Function0) onItemClick), 0.0F, 6.0F, 0.0F, 6.0F);
                            MeasurePolicy rememberKt3 = ColumnKt.columnMeasurePolicy(top, columnAlignment, composer2, 0);
                            int textKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap view10 = composer2.getCurrentCompositionLocalMap();
                            Modifier modifier8 = ComposedModifierKt.materializeModifier(composer2, modifier7);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(key2);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, itemSetPolicy, rememberKt3);
                            NodeUpdater.set(composer2, itemSetLocals, view10);
                            NodeUpdater.setInt(composer2, textKeyHash, itemSetKeyHash);
                            NodeUpdater.set(composer2, itemSetModifier, modifier8);
                            String placeName = record2.name;
                            FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                            ButtonComposable.show(placeName, null, ColorKt.Color(4279249484L), 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1573248, 0, 262074);
                            // The radius line is built from the record's radiusMeters with a text
                            // prefix and a meter suffix through HashUtils.surround.
                            String radiusText = HashUtils.surround(record2.radiusMeters, "Радиус ", " м");
                            long radiusTextSize = TextUnitKt.getSp(12);
                            ButtonComposable.show(radiusText, null, ColorKt.Color(4285035398L), radiusTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                            composer2.endNode();
                            // The row button is enabled only while groupSession is zero or below;
                            // a value of 1, for example, disables every row's button at once.
                            boolean boolean7 = groupSession.getIntValue() <= 0;
                            // The action handler is keyed on mutableState5 and this row's record,
                            // so each row keeps its own cached ItemActionLambda.
                            boolean cacheBoolean7 = composer2.changed(mutableState5) | composer2.changed(record2);
                            Object onAction = composer2.rememberedValue();
                            if (cacheBoolean7 || onAction == emptyValue) {
                                onAction = new ItemActionLambda(record2, 9, mutableState5);
                                composer2.updateRememberedValue(onAction);
                            }
                            ButtonKt.Button((Function0) onAction, null, boolean7, null, null, null, null, null, null, GeoZoneUi.rowButtonContent, composer2, 805306368, 506);
                            // Closes the row node opened for this item; the text column inside it
                            // was closed before the button.
                            composer2.endNode();
                            // Divider between items, not after the last one
                            if (index < CollectionsKt.getLastIndex((List) pointsValue.getValue())) {
                                // With three places lastIndex is 2, so dividers follow indices 0
                                // and 1 only. The else branch opens an empty group under another
                                // key, so endReplaceGroup below closes exactly one group either
                                // way.
                                composer2.startReplaceGroup(10942403);
                                GeoZoneUi.divider(composer2);
                            } else {
                                composer2.startReplaceGroup(-747571146);
                            }
                            composer2.endReplaceGroup();
                            index = nextIndex;
                        }
                        composer2.endReplaceGroup();
                    }
                    // Closes the outer scrolling column opened before the branches.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String str7 = (String) this.source;
                FamilyChatMessage familyChatMessage13 = (FamilyChatMessage) this.callback;
                MutableState mutableState8 = (MutableState) this.extra;
                MutableState mutableState9 = (MutableState) this.owner;
                Composer composer = (Composer) p1;
                int obj = (Integer) p2;
                if (composer.shouldExecute((obj & 3) != 2, obj & 1)) {
                    MutableState nameInput = this.radiusState;
                    // Input is trimmed before the blank test, so whitespace alone counts as empty;
                    // for example, two spaces trim to an empty string and disable the button.
                    boolean blank = StringsKt.isBlank(StringsKt.trim((CharSequence) nameInput.getValue()).toString());
                    MutableState busyState = this.nameState;
                    // The button needs both non-blank input and the flag from busyState being off,
                    // so it stays disabled while that flag is set.
                    boolean enabled = !blank && !MapUtils.readFlag(busyState);
                    // Only str7 and familyChatMessage13 key the cached handler, so changing one of
                    // them builds a new GeoZoneSaveLambda; the state objects are captured at build
                    // time.
                    boolean changed = composer.changed(str7) | composer.changed(familyChatMessage13);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == emptyValue) {
                        GeoZoneSaveLambda saveLambda = new GeoZoneSaveLambda(str7, familyChatMessage13, busyState, nameInput, this.pointsState, mutableState8, mutableState9, 5);
                        composer.updateRememberedValue(saveLambda);
                        onClick = saveLambda;
                    }
                    ButtonKt.Button((Function0) onClick, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-435725624, true, new ActionButtonContent(13, busyState), composer, 54), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                // The person name from the pending place is used only in the hint, and only when
                // it is not blank.
                String label = ((PendingSavedPlace) this.source).getPersonName();
                MutableIntState groupSession13 = (MutableIntState) this.callback;
                MutableState mutableState13 = (MutableState) this.extra;
                MutableState mutableState14 = (MutableState) this.owner;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy rememberKt = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int longHashCode8 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap view3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, spacing);
                    ComposeUiNode.Companion.getClass();
                    Function0 key3 = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(key3);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, setPolicy, rememberKt);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, setLocals, view3);
                    Integer keyHash = longHashCode8;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.setInt(composer, keyHash, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, setModifier, modifier);
                    // The hint is chosen in this order: lookup not finished, then already saved
                    // (groupSession above zero), then a heading with the label, then the heading
                    // alone. For example, a finished lookup, session 0 and a blank label give the
                    // plain heading.
                    String hint = !((Boolean) nameValue.getValue()).booleanValue()
                            ? "Проверяю, есть ли здесь сохранённое место…"
                            : groupSession13.getIntValue() > 0
                            ? "Это уже сохранённая геозона. Название можно оставить или изменить."
                            : !StringsKt.isBlank(label)
                            ? HashUtils.concat("Точка длительного нахождения: ", label)
                            : "Точка длительного нахождения";
                    long hintSize = TextUnitKt.getSp(13);
                    ButtonComposable.show(hint, null, ColorKt.Color(4285035398L), hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    String str3 = (String) HashUtils.readText(spacing, 10.0F, composer, radiusState);
                    // The field is read-only while pointsState is true; the same flag disables the
                    // radius buttons below.
                    boolean fieldEnabled = !(Boolean) pointsValue.getValue();
                    Modifier painterElement3 = Modifier.Companion;
                    boolean cacheBoolean3 = composer.changed(radiusState);
                    Object onValueChange = composer.rememberedValue();
                    // The input handler is keyed only on radiusState and is built with radiusState
                    // and the error-text state.
                    if (cacheBoolean3 || onValueChange == emptyValue) {
                        onValueChange = new MyanmarOblacString2(6, radiusState, mutableState13);
                        composer.updateRememberedValue(onValueChange);
                    }
                    GeoZoneUi.inputField(str3, (Function1) onValueChange, painterElement3, fieldEnabled, GeoZoneUi.fieldLabel, GeoZoneUi.fieldPlaceholder, composer);
                    long titleSize = HashUtils.textUnitSize(spacing, 12.0F, composer, 13);
                    FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                    ButtonComposable.show("Радиус геозоны", null, ColorKt.Color(4279249484L), titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                    SpacerKt.Spacer(DpModifiers.height(spacing, 6.0F), composer, 6);
                    MeasurePolicy rememberCachedElement2 = RowKt.rowMeasurePolicy(GeoZoneUi.spacedBy(6.0F), Alignment.Companion.getCenterVertically(), composer, 6);
                    MutableState errorText = mutableState13;
                    int longHashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap view2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, painterElement3);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(key3);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setPolicy, rememberCachedElement2);
                    NodeUpdater.set(composer, setLocals, view2);
                    NodeUpdater.setInt(composer, longHashCode6, setKeyHash);
                    NodeUpdater.set(composer, setModifier, modifier3);
                    // This group wraps the radius loop, so the four buttons' remembered slots stay
                    // together in a fixed order.
                    composer.startReplaceGroup(1114805847);
                    // Radius choices in meters
                    Iterator it = CollectionsKt.listOf(new Integer[]{50, 100, 200, 500}).iterator();
                    while (it.hasNext()) {
                        int nextInt = ((Number) it.next()).intValue();
                        // A choice shows as selected only when the stored radius equals it
                        // exactly; a stored 150, for example, selects none of the four.
                        boolean z = ((Number) mutableState14.getValue()).intValue() == nextInt;
                        boolean boolean3 = !(Boolean) pointsValue.getValue();
                        PaddingValues paddingValues = GeoZoneUi.paddingValues(10.0F, 4.0F, 10.0F, 4.0F);
                        // Weight 1 with fill true gives the four buttons equal shares of the row
                        // width.
                        Modifier grayscaleFilter2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        // Each button's handler is keyed on its own radius value, so each pass of
                        // the loop keeps a separate cached RadiusChoiceLambda built with that
                        // value and mutableState14.
                        boolean cacheBoolean4 = composer.changed(nextInt);
                        Object onClick = composer.rememberedValue();
                        if (cacheBoolean4 || onClick == emptyValue) {
                            onClick = new RadiusChoiceLambda(nextInt, mutableState14, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.OutlinedButton((Function0) onClick, grayscaleFilter2, boolean3, null, null, null, null, paddingValues, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-557011592, true, new TimeLabelComposable(nextInt, z), composer, 54), composer, 817889280, 376);
                    }
                    composer.endReplaceGroup();
                    // Closes the radius row; the column stays open for the note and the error
                    // text.
                    composer.endNode();
                    SpacerKt.Spacer(DpModifiers.height(spacing, 4.0F), composer, 6);
                    long noteSize = TextUnitKt.getSp(11);
                    ButtonComposable.show("Вход — внутри выбранного радиуса. Для выхода позже используем запас +30 м, чтобы избежать ложных срабатываний на границе.", null, ColorKt.Color(4285035398L), noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
                    // Error text appears only when it is not blank. The else branch opens an empty
                    // group, so the shared endReplaceGroup below has one group to close in both
                    // cases.
                    if (!StringsKt.isBlank((String) errorText.getValue())) {
                        HashUtils.spacerGroup(composer, 1307693826, spacing, 6.0F, composer);
                        String value = (String) errorText.getValue();
                        long errorSize = TextUnitKt.getSp(12);
                        ButtonComposable.show(value, null, ColorKt.Color(4292030255L), errorSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    } else {
                        composer.startReplaceGroup(1211857884);
                    }
                    composer.endReplaceGroup();
                    // Closes the column opened at the start of this branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MutableIntState groupSession8 = (MutableIntState) this.callback;
                SavedPlaceSummary record = (SavedPlaceSummary) this.source;
                String str5 = (String) this.extra;
                ServerFamilyGroup familyGroup6 = (ServerFamilyGroup) this.owner;
                Composer composer = (Composer) p1;
                int obj = (Integer) p2;
                if (composer.shouldExecute((obj & 3) != 2, obj & 1)) {
                    // The save button is enabled only while groupSession is zero or below.
                    boolean enabled = groupSession8.getIntValue() <= 0;
                    // All seven inputs key the cached handler, so a change to any of them builds a
                    // new GeoZoneSaveLambda on the next composition.
                    boolean changed = composer.changed(groupSession8) | composer.changed(record) | composer.changed(str5) | composer.changed(familyGroup6);
                    MutableState mutableState17 = this.radiusState;
                    boolean changed2 = changed | composer.changed(mutableState17);
                    MutableState mutableState18 = this.nameState;
                    boolean changed3 = changed2 | composer.changed(mutableState18);
                    MutableState mutableState19 = this.pointsState;
                    boolean changed4 = changed3 | composer.changed(mutableState19);
                    Object onClick = composer.rememberedValue();
                    if (changed4 || onClick == emptyValue) {
                        onClick = new GeoZoneSaveLambda(mutableState17, mutableState18, mutableState19, groupSession8, record, familyGroup6, str5);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.Button((Function0) onClick, null, enabled, null, null, null, null, null, null, GeoZoneUi.footerButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
