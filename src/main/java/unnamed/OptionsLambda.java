/*
 * Composable body for an option list, chosen by index: ranks 1 to 5 in a height-capped scrolling
 * column, the AppAccentColorOption entries of MapUtils.categories, or scale values 100 to 160.
 * Each branch emits one column layout node and then loops over its options. For each option it
 * remembers a click handler built from the option, the preferences, the context and both states,
 * and emits a clickable row whose radio button is marked when selectedState equals that option.
 * selectedState is only read here, while pendingState, preferences and context reach only the
 * click handlers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import ru.welbevio.app.AppAccentColorOption;

import java.util.Iterator;
import java.util.List;

public final class OptionsLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 gives the ranked list, 1 the AppAccentColorOption list, and
     * any other value the scale list.
     */
    public final int index;
    public final SharedPreferences preferences;
    public final Context context;
    /**
     * Holds the current choice. Branch 0 and the default branch cast its value to Number, while
     * branch 1 casts it to String, so its type must match the index or the cast throws
     * ClassCastException.
     */
    public final MutableState selectedState;
    /**
     * Not read in invoke; it is only handed to each remembered click handler.
     */
    public final MutableState pendingState;

    public OptionsLambda(int index, MutableState selectedState, MutableState pendingState, Context context,
            SharedPreferences preferences) {
        this.index = index;
        this.preferences = preferences;
        this.context = context;
        this.selectedState = selectedState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Unit unit = Unit.INSTANCE;
        // Sentinel returned by rememberedValue when the slot holds nothing yet; it is tested
        // before a stored handler is reused.
        Object empty = Composer.Companion.getEmpty();
        Modifier modifier = Modifier.Companion;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj0;
                int change = (Integer) obj1;
                Alignment.Horizontal horizOpt = Alignment.Companion.getStart();
                Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                // When the low two bits of change equal 2, the caller reports unchanged inputs and
                // the composer may skip, with skipToGroupEnd keeping the earlier output. Otherwise
                // the whole list is emitted again.
                if (composer.shouldExecute((change & 3) != 2, change & 1)) {
                    // Fills the width and caps the height at 470 dp with a NaN (unspecified)
                    // minimum. The column grows with its rows up to 470 dp and scrolls beyond
                    // that, and the scroll state is remembered across recompositions.
                    Modifier arg1 = ScrollKt.verticalScroll(
                            DpModifiers.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), Float.NaN, 470.0F),
                            ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizOpt, composer, 0);
                    // The composite key hash is folded from long to int, the form
                    // setCompositeKeyHash takes.
                    int key = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    Modifier value = ComposedModifierKt.materializeModifier(composer, arg1);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Emits the column node: a new node is created only while inserting, otherwise
                    // the existing one is reused. The four setters run after that and before any
                    // child is emitted, so the node has its policy, locals, key and modifier
                    // before its rows are laid into it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), density);
                    NodeUpdater.setInt(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), value);
                    // A replace group with a fixed key wraps the loop so the composer can match
                    // all the rows as one group on recomposition.
                    composer.startReplaceGroup(-932806229);

                    // IntRange(1, 5) is inclusive, so there are five rows, idx 1 through 5.
                    Iterator iter1 = new IntRange(1, 5).iterator();
                    while (true) {
                        IntIterator progression = (IntIterator) iter1;
                        if (!progression.hasNext()) {
                            break;
                        }
                        int idx = progression.nextInt();

                        Modifier defCreator = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // The handler is rebuilt when idx, preferences or context changed, or when
                        // the slot is still empty. Using | instead of || makes every changed call
                        // run each time, which keeps the composer's slot reads in step from one
                        // recomposition to the next.
                        boolean changedIdx = composer.changed(idx);
                        SharedPreferences prefs = this.preferences;
                        boolean newOption = changedIdx | composer.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = newOption | composer.changedInstance(ctx);
                        Object newVal = composer.rememberedValue();
                        MutableState selected = this.selectedState;
                        MutableState current;
                        if (!anyChanged && newVal != empty) {
                            current = selected;
                        } else {
                            // Built with mode 0 here and mode 1 in the scale list. It receives the
                            // option value, the preferences, the context and both states.
                            newVal = new PowerProfileSetter(idx, prefs, ctx, selected, this.pendingState, 0);
                            current = selected;
                            composer.updateRememberedValue(newVal);
                        }

                        // Wraps the full-width row in the remembered click handler, then applies
                        // padding values of 0, 9, 0 and 9 dp.
                        Modifier newPadding = DpModifiers.padding(
                                GeoZoneUi.clickable(defCreator, (Function0) newVal), 0.0F, 9.0F, 0.0F, 9.0F);

                        Alignment.Vertical arg5 = Alignment.Companion.getCenterVertically();
                        // A start-arranged, vertically centered row holds the radio button, an 8
                        // dp spacer and the text column.
                        MeasurePolicy boxPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), arg5,
                                composer, 48);
                        int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxDensity = composer.getCurrentCompositionLocalMap();
                        Modifier sc = ComposedModifierKt.materializeModifier(composer, newPadding);
                        Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        Function2 measureSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, measureSetter, boxPolicy);
                        Function2 densitySetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, densitySetter, boxDensity);
                        Integer boxKeyValue = boxKey;
                        Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.setInt(composer, boxKeyValue, keySetter);
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, modifierSetter, sc);
                        // The radio is selected when the stored number equals idx. onClick is
                        // null, so it only shows selection and the row's handler is the one click
                        // handler for the row.
                        RadioButtonKt.RadioButton(((Number) current.getValue()).intValue() == idx, null, null, true,
                                null, null, composer, 48, 60);
                        SpacerKt.Spacer(DpModifiers.width(modifier, 8.0F), composer, 6);

                        // Weight 1 with fill set gives the text column all the width left after
                        // the radio and the spacer.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizOpt, composer, 0);
                        int textKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textDensity = composer.getCurrentCompositionLocalMap();
                        Modifier textModifier = ComposedModifierKt.materializeModifier(composer, weight);
                        // The nested text column node reuses the row's constructor and the setters
                        // captured above, with the same create-or-reuse step.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdater.set(composer, measureSetter, textPolicy);
                        NodeUpdater.set(composer, densitySetter, textDensity);
                        NodeUpdater.setInt(composer, textKey, keySetter);
                        NodeUpdater.set(composer, modifierSetter, textModifier);

                        // The title reads "3. " followed by rankLabel(3) for idx 3, and it becomes
                        // semibold only on the selected row.
                        String msgText = idx + ". " + MapUtils.rankLabel(idx);
                        long v = TextUnitKt.getSp(15);
                        FontWeight weightStyle = ((Number) current.getValue()).intValue() == idx
                                ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
                        ButtonComposable.text(msgText, null, ColorKt.Color(4279708230L), v, weightStyle,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262058);

                        SpacerKt.Spacer(DpModifiers.height(modifier, 2.0F), composer, 6);
                        String summary = MapUtils.valueLabel(idx);
                        long size = TextUnitKt.getSp(11);
                        ButtonComposable.text(summary, null, ColorKt.Color(4285035398L), size, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // Closes the text column first and then the row, mirroring the two
                        // startReusableNode calls in reverse.
                        composer.endNode();
                        composer.endNode();

                        // Dividers fall only between rows: idx 1 to 4 each get one, and idx 5
                        // opens an empty group under a different key so the composer can tell the
                        // two branches apart.
                        if (idx < 5) {
                            composer.startReplaceGroup(1831713970);
                            PeopleUi.divider(null, 0.0F, ColorKt.Color(4293520883L), composer, 384, 3);
                        } else {
                            composer.startReplaceGroup(488628027);
                        }
                        composer.endReplaceGroup();
                    }

                    // Closes the loop group and then the outer column node, in reverse order of
                    // opening.
                    composer.endReplaceGroup();
                    composer.endNode();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                Composer arg2 = (Composer) obj0;
                int change = (Integer) obj1;
                if (arg2.shouldExecute((change & 3) != 2, change & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), arg2, 0);
                    int key = Long.hashCode(arg2.getCompositeKeyHashCode());
                    CompositionLocalMap density = arg2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(arg2, modifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    arg2.startReusableNode();
                    if (arg2.getInserting()) {
                        arg2.createNode(constructor);
                    } else {
                        arg2.useNode();
                    }

                    NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), density);
                    NodeUpdater.setInt(arg2, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetModifier(), materialized);
                    arg2.startReplaceGroup(-9430815);

                    // One row is emitted per entry of MapUtils.categories, so an empty list leaves
                    // an empty column.
                    for (AppAccentColorOption theme : MapUtils.categories) {
                        Modifier scalar2 = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // Same remember rule as the ranked list, keyed on the option object
                        // instead of a number.
                        boolean changedTheme = arg2.changed(theme);
                        SharedPreferences prefs = this.preferences;
                        boolean scalar3 = changedTheme | arg2.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = scalar3 | arg2.changedInstance(ctx);
                        Object theme2 = arg2.rememberedValue();
                        MutableState selected = this.selectedState;
                        MutableState current;
                        if (!anyChanged && theme2 != empty) {
                            current = selected;
                        } else {
                            theme2 = new AccentColorAction(theme, prefs, ctx, selected, this.pendingState);
                            current = selected;
                            arg2.updateRememberedValue(theme2);
                        }

                        Modifier mod = DpModifiers.padding(
                                GeoZoneUi.clickable(scalar2, (Function0) theme2), 0.0F, 9.0F, 0.0F, 9.0F);

                        Alignment.Vertical center = Alignment.Companion.getCenterVertically();
                        MeasurePolicy boxPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), center,
                                arg2, 48);
                        int boxKey = Long.hashCode(arg2.getCompositeKeyHashCode());
                        CompositionLocalMap boxDensity = arg2.getCurrentCompositionLocalMap();
                        Modifier scopeMod = ComposedModifierKt.materializeModifier(arg2, mod);
                        Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        arg2.startReusableNode();
                        if (arg2.getInserting()) {
                            arg2.createNode(rowConstructor);
                        } else {
                            arg2.useNode();
                        }

                        NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                        NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), boxDensity);
                        NodeUpdater.setInt(arg2, boxKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        NodeUpdater.set(arg2, ComposeUiNode.Companion.getSetModifier(), scopeMod);
                        // Selected when the stored String equals the option id.
                        // Intrinsics.areEqual accepts null on either side, so a null stored value
                        // selects no row instead of throwing.
                        RadioButtonKt.RadioButton(Intrinsics.areEqual((String) current.getValue(), theme.getId()),
                                null, null, true, null, null, arg2, 48, 60);

                        SpacerKt.Spacer(DpModifiers.width(modifier, 8.0F), arg2, 6);
                        // A 24 dp circle filled with the option's colour bits sits between an 8 dp
                        // and a 10 dp spacer, before the title.
                        BoxKt.Box(PeopleUi.background(DpModifiers.size(modifier, 24.0F), theme.getColorBits(),
                                RoundedCornerShapeKt.getCircleShape()), arg2, 0);
                        SpacerKt.Spacer(DpModifiers.width(modifier, 10.0F), arg2, 6);

                        String label = theme.getTitle();
                        long fontSize = TextUnitKt.getSp(16);
                        FontWeight themeColors = Intrinsics.areEqual((String) current.getValue(), theme.getId())
                                ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
                        ButtonComposable.text(label, null, ColorKt.Color(4279708230L), fontSize, themeColors,
                                0L, null, 0L, 0, false, 0, 0, null, arg2, 24960, 0, 262058);
                        // Only the row node is closed here, because this branch emits no nested
                        // text column.
                        arg2.endNode();
                    }

                    arg2.endReplaceGroup();
                    arg2.endNode();
                } else {
                    arg2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj0;
                int change = (Integer) obj1;
                Alignment.Horizontal horizAlign = Alignment.Companion.getStart();
                Arrangement.Vertical vertAlign = Arrangement.INSTANCE.getTop();
                if (composer.shouldExecute((change & 3) != 2, change & 1)) {
                    MeasurePolicy measureOpt = ColumnKt.columnMeasurePolicy(vertAlign, horizAlign, composer, 0);
                    int key = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measureOpt);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), density);
                    NodeUpdater.setInt(composer, key, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    composer.startReplaceGroup(-394793011);

                    // Five fixed scale values, each giving one row, with padding values of 10 dp
                    // instead of 9.
                    Iterator iterator = CollectionsKt.listOf(new Integer[]{100, 115, 130, 145, 160}).iterator();
                    while (iterator.hasNext()) {
                        int scale = ((Number) iterator.next()).intValue();
                        Modifier mod3 = SizeKt.fillMaxWidth(modifier, 1.0F);
                        boolean changedScale = composer.changed(scale);
                        SharedPreferences prefs = this.preferences;
                        boolean varFlag = changedScale | composer.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = varFlag | composer.changedInstance(ctx);
                        Object state = composer.rememberedValue();
                        MutableState selected = this.selectedState;
                        MutableState current;
                        if (!anyChanged && state != empty) {
                            current = selected;
                        } else {
                            // Mode 1 tells these scale handlers apart from the mode 0 handlers of
                            // the ranked list.
                            state = new PowerProfileSetter(scale, prefs, ctx, selected, this.pendingState, 1);
                            current = selected;
                            composer.updateRememberedValue(state);
                        }

                        Modifier basePadding = DpModifiers.padding(
                                GeoZoneUi.clickable(mod3, (Function0) state), 0.0F, 10.0F, 0.0F, 10.0F);

                        Alignment.Vertical centerOpt = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                                centerOpt, composer, 48);
                        int key2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentScope = composer.getCurrentCompositionLocalMap();
                        Modifier scopeMaterialized = ComposedModifierKt.materializeModifier(composer, basePadding);
                        Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        Function2 measureSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, measureSetter, rowPolicy);
                        Function2 densitySetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, densitySetter, currentScope);
                        Integer keyValue = key2;
                        Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.setInt(composer, keyValue, keySetter);
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, modifierSetter, scopeMaterialized);
                        RadioButtonKt.RadioButton(((Number) current.getValue()).intValue() == scale, null, null, true,
                                null, null, composer, 48, 60);
                        SpacerKt.Spacer(DpModifiers.width(modifier, 8.0F), composer, 6);

                        MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(vertAlign, horizAlign, composer, 0);
                        int key3 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textScope = composer.getCurrentCompositionLocalMap();
                        // This text column takes the plain modifier instead of a weight, so it
                        // sizes to its content.
                        Modifier textModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeUpdater.set(composer, measureSetter, textPolicy);
                        NodeUpdater.set(composer, densitySetter, textScope);
                        NodeUpdater.setInt(composer, key3, keySetter);
                        NodeUpdater.set(composer, modifierSetter, textModifier);

                        String title = MapUtils.scaleLabel(scale);
                        long titleSize = TextUnitKt.getSp(16);
                        FontWeight titleStyle = ((Number) current.getValue()).intValue() == scale
                                ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
                        ButtonComposable.text(title, null, ColorKt.Color(4279708230L), titleSize, titleStyle,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262058);

                        // The second line shows the raw value, so 130 becomes "130%".
                        String percent = scale + "%";
                        long percentSize = TextUnitKt.getSp(12);
                        ButtonComposable.text(percent, null, ColorKt.Color(4285035398L), percentSize, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // Closes the text column and then the row, matching the two
                        // startReusableNode calls above.
                        composer.endNode();
                        composer.endNode();
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
