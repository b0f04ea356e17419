package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

/**
 * Each index selects one composable body. 0 lists numbered options, 1 lists MapUtils.categories,
 * and any other index lists scales 100 to 160, each as a clickable radio row bound to
 * selectedState.
 */
public final class OptionsLambda implements Action2 {

    public final int index;
    public final SharedPreferences preferences;
    public final Context context;
    /**
     * Holds a Number for index 0 and the default branch but a String for index 1. The casts in
     * each branch depend on this.
     */
    public final MutableState selectedState;
    public final MutableState pendingState;

    public OptionsLambda(int index, MutableState selectedState, MutableState pendingState, Context context,
            SharedPreferences preferences) {
        this.index = index;
        this.preferences = preferences;
        this.context = context;
        this.selectedState = selectedState;
        this.pendingState = pendingState;
    }

    /**
     * obj0 is the composer and obj1 the change bits, unboxed from Integer in every branch.
     */
    @Override
    public final Object invoke(Object obj0, Object obj1) {
        UnitResult unit = UnitResult.INSTANCE;
        Initializer empty = ConstantsHolder.pool;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (this.index) {
            case 0: {
                UiComposer composer = (UiComposer) obj0;
                int change = (Integer) obj1;
                HorizontalAlignment horizOpt = TrafficTracker.BIAS_VERTICAL_TOP;
                ColumnArrangement arrangement = BaseRecord.CENTER;
                // When shouldExecute declines, the whole body is replaced by skipToGroupEnd below.
                if (composer.shouldExecute(change & 1, (change & 3) != 2)) {
                    UiModifier arg1 = FocusNodeUtils.combineModifiers(
                            SpacingModifiers.paddingHorizontalDefault(SpacingModifiers.paddingSymmetric, 0.0F, 470.0F, 1),
                            FocusNodeUtils.rememberContextModifier(composer));
                    ColumnMeasure columnPolicy = RememberKt.rememberBoxPolicy(arrangement, horizOpt, composer, 0);
                    int key = Long.hashCode(composer.compoundKeyHash);
                    ViewState density = composer.currentCompositionLocalScope();
                    UiModifier value = ObjectUtils.materialize(composer, arg1);
                    ClassKey constructor = FieldKeys.CONSTRUCTOR;
                    // Each startReusableNode plus createNode or useNode is closed by one
                    // end(true), and each startReplaceGroup by one end(false). Reordering these
                    // calls breaks the group nesting.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeUtils.setIfChanged(composer, FieldKeys.MEASURE_POLICY, columnPolicy);
                    ComposeUtils.setIfChanged(composer, FieldKeys.DENSITY, density);
                    ComposeUtils.applyIfInserting(composer, key, FieldKeys.COMPOSITE_KEY);
                    ComposeUtils.sideEffect(composer, FieldKeys.SIDE_EFFECT);
                    ComposeUtils.setIfChanged(composer, FieldKeys.MODIFIER, value);
                    // Wraps the row loop and is closed by end(false) before the column's
                    // end(true).
                    composer.startReplaceGroup(-932806229);

                    Iterator iter1 = new ProgressionRange(1, 5, 1).iterator();
                    while (true) {
                        ProgressionIterator progression = (ProgressionIterator) iter1;
                        if (!progression.hasMore) {
                            break;
                        }
                        int idx = progression.nextInt();

                        SymmetricModifier defCreator = SpacingModifiers.paddingSymmetric;
                        boolean changedIdx = composer.changed(idx);
                        SharedPreferences prefs = this.preferences;
                        // Non-short-circuit | runs every changed check on every pass. With ||,
                        // later checks would be skipped once an earlier one is true.
                        boolean newOption = changedIdx | composer.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = newOption | composer.changedInstance(ctx);
                        Object newVal = composer.rememberedValue();
                        MutableState selected = this.selectedState;
                        ReadableValue current;
                        // The click action is rebuilt when the slot still holds the empty marker
                        // or when idx, preferences or context changed. Otherwise the remembered
                        // action is reused.
                        if (!anyChanged && newVal != empty) {
                            current = selected;
                        } else {
                            // The trailing 0 here versus 1 in the scale list is the only
                            // difference between the two uses of SelectOptionAction.
                            newVal = new SelectOptionAction(idx, prefs, ctx, selected, this.pendingState, 0);
                            current = selected;
                            composer.updateRememberedValue(newVal);
                        }

                        UiModifier newPadding = BaseRecord.withRange(
                                UiWidgets.clickable(15, (Action0) newVal, defCreator, null, false), 0.0F, 9.0F, 1);

                        VerticalAlignment arg5 = TrafficTracker.BIAS_HORIZONTAL_CENTER;
                        CachedElement boxPolicy = RememberHolder.rememberCachedElement(BaseRecord.CACHE_FACTORY, arg5,
                                composer, 48);
                        int boxKey = Long.hashCode(composer.compoundKeyHash);
                        ViewState boxDensity = composer.currentCompositionLocalScope();
                        UiModifier sc = ObjectUtils.materialize(composer, newPadding);
                        ClassKey rowConstructor = FieldKeys.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeSetter measureSetter = FieldKeys.MEASURE_POLICY;
                        ComposeUtils.setIfChanged(composer, measureSetter, boxPolicy);
                        NodeSetter densitySetter = FieldKeys.DENSITY;
                        ComposeUtils.setIfChanged(composer, densitySetter, boxDensity);
                        Integer boxKeyValue = boxKey;
                        NodeSetter keySetter = FieldKeys.COMPOSITE_KEY;
                        ComposeUtils.applyIfInserting(composer, boxKeyValue, keySetter);
                        NodeUpdater effect = FieldKeys.SIDE_EFFECT;
                        ComposeUtils.sideEffect(composer, effect);
                        NodeSetter modifierSetter = FieldKeys.MODIFIER;
                        ComposeUtils.setIfChanged(composer, modifierSetter, sc);
                        // A row is selected when the stored number equals idx, and the same test
                        // picks the title colors below.
                        ResultChecks.radioButton(((Number) current.getValue()).intValue() == idx, null, null, false,
                                null, composer, 48);
                        Spacers.spacer(composer, SpacingModifiers.width(modifier, 8.0F));

                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnMeasure textPolicy = RememberKt.rememberBoxPolicy(arrangement, horizOpt, composer, 0);
                        int textKey = Long.hashCode(composer.compoundKeyHash);
                        ViewState textDensity = composer.currentCompositionLocalScope();
                        UiModifier textModifier = ObjectUtils.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.setIfChanged(composer, measureSetter, textPolicy);
                        ComposeUtils.setIfChanged(composer, densitySetter, textDensity);
                        HashUtils.updateNode(textKey, composer, keySetter, composer, effect);
                        ComposeUtils.setIfChanged(composer, modifierSetter, textModifier);

                        // For idx 3 this is "3. " followed by rankLabel(3).
                        String msgText = idx + ". " + MapUtils.rankLabel(idx);
                        long v = StringUtils.packInt(15);
                        Colors weightStyle = ((Number) current.getValue()).intValue() == idx
                                ? Colors.selectedColors : Colors.unselectedColors;
                        ButtonComposable.text(msgText, null, ColorFactory.colorOf(4279708230L), v, weightStyle,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262058);

                        Spacers.spacer(composer, SpacingModifiers.height(modifier, 2.0F));
                        String summary = MapUtils.valueLabel(idx);
                        long size = StringUtils.packInt(11);
                        ButtonComposable.text(summary, null, ColorFactory.colorOf(4285035398L), size, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // Closes the text column, then the row.
                        composer.end(true);
                        composer.end(true);

                        // The divider and no-divider cases use replace groups with distinct keys.
                        // idx 5 gets no divider.
                        if (idx < 5) {
                            composer.startReplaceGroup(1831713970);
                            UiWidgets.divider(null, 0.0F, ColorFactory.colorOf(4293520883L), composer, 384, 3);
                        } else {
                            composer.startReplaceGroup(488628027);
                        }
                        composer.end(false);
                    }

                    // Closes the loop group, then the outer column node.
                    composer.end(false);
                    composer.end(true);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                UiComposer arg2 = (UiComposer) obj0;
                int change = (Integer) obj1;
                if (arg2.shouldExecute(change & 1, (change & 3) != 2)) {
                    ColumnMeasure columnPolicy = RememberKt.rememberBoxPolicy(BaseRecord.CENTER,
                            TrafficTracker.BIAS_VERTICAL_TOP, arg2, 0);
                    int key = Long.hashCode(arg2.compoundKeyHash);
                    ViewState density = arg2.currentCompositionLocalScope();
                    UiModifier materialized = ObjectUtils.materialize(arg2, modifier);
                    ClassKey constructor = FieldKeys.CONSTRUCTOR;
                    arg2.startReusableNode();
                    if (arg2.inserting) {
                        arg2.createNode(constructor);
                    } else {
                        arg2.useNode();
                    }

                    ComposeUtils.setIfChanged(arg2, FieldKeys.MEASURE_POLICY, columnPolicy);
                    ComposeUtils.setIfChanged(arg2, FieldKeys.DENSITY, density);
                    ComposeUtils.applyIfInserting(arg2, key, FieldKeys.COMPOSITE_KEY);
                    ComposeUtils.sideEffect(arg2, FieldKeys.SIDE_EFFECT);
                    ComposeUtils.setIfChanged(arg2, FieldKeys.MODIFIER, materialized);
                    arg2.startReplaceGroup(-9430815);

                    // Rows follow the list order of MapUtils.categories, and an empty list yields
                    // an empty column.
                    for (Category theme : (List<Category>) MapUtils.categories) {
                        SymmetricModifier scalar2 = SpacingModifiers.paddingSymmetric;
                        boolean changedTheme = arg2.changed(theme);
                        SharedPreferences prefs = this.preferences;
                        boolean scalar3 = changedTheme | arg2.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = scalar3 | arg2.changedInstance(ctx);
                        Object theme2 = arg2.rememberedValue();
                        MutableState selected = this.selectedState;
                        ReadableValue current;
                        // Follows the same remember rule as index 0, keyed on the category instead
                        // of a number.
                        if (!anyChanged && theme2 != empty) {
                            current = selected;
                        } else {
                            theme2 = new SelectThemeAction(theme, prefs, ctx, selected, this.pendingState);
                            current = selected;
                            arg2.updateRememberedValue(theme2);
                        }

                        UiModifier mod = BaseRecord.withRange(
                                UiWidgets.clickable(15, (Action0) theme2, scalar2, null, false), 0.0F, 9.0F, 1);

                        VerticalAlignment center = TrafficTracker.BIAS_HORIZONTAL_CENTER;
                        CachedElement boxPolicy = RememberHolder.rememberCachedElement(BaseRecord.CACHE_FACTORY, center,
                                arg2, 48);
                        int boxKey = Long.hashCode(arg2.compoundKeyHash);
                        ViewState boxDensity = arg2.currentCompositionLocalScope();
                        UiModifier scopeMod = ObjectUtils.materialize(arg2, mod);
                        ClassKey rowConstructor = FieldKeys.CONSTRUCTOR;
                        arg2.startReusableNode();
                        if (arg2.inserting) {
                            arg2.createNode(rowConstructor);
                        } else {
                            arg2.useNode();
                        }

                        ComposeUtils.setIfChanged(arg2, FieldKeys.MEASURE_POLICY, boxPolicy);
                        ComposeUtils.setIfChanged(arg2, FieldKeys.DENSITY, boxDensity);
                        ComposeUtils.applyIfInserting(arg2, boxKey, FieldKeys.COMPOSITE_KEY);
                        ComposeUtils.sideEffect(arg2, FieldKeys.SIDE_EFFECT);
                        ComposeUtils.setIfChanged(arg2, FieldKeys.MODIFIER, scopeMod);
                        // A row is selected when the stored string equals theme.key, and the same
                        // test picks the label colors below.
                        ResultChecks.radioButton(ObjectUtils.areEqual((String) current.getValue(), theme.key),
                                null, null, false, null, arg2, 48);

                        Spacers.spacer(arg2, SpacingModifiers.width(modifier, 8.0F));
                        IconHolder.render(Support.decorate(SpacingModifiers.size(modifier, 24.0F), theme.icon,
                                Shapes.defaultShape), arg2, 0);
                        Spacers.spacer(arg2, SpacingModifiers.width(modifier, 10.0F));

                        String label = theme.label;
                        long fontSize = StringUtils.packInt(16);
                        Colors themeColors = ObjectUtils.areEqual((String) current.getValue(), theme.key)
                                ? Colors.selectedColors : Colors.unselectedColors;
                        ButtonComposable.text(label, null, ColorFactory.colorOf(4279708230L), fontSize, themeColors,
                                0L, null, 0L, 0, false, 0, 0, null, arg2, 24960, 0, 262058);
                        // A single end(true) suffices because each category row opens only one
                        // node.
                        arg2.end(true);
                    }

                    arg2.end(false);
                    arg2.end(true);
                } else {
                    arg2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj0;
                int change = (Integer) obj1;
                HorizontalAlignment horizAlign = TrafficTracker.BIAS_VERTICAL_TOP;
                ColumnArrangement vertAlign = BaseRecord.CENTER;
                if (composer.shouldExecute(change & 1, (change & 3) != 2)) {
                    ColumnMeasure measureOpt = RememberKt.rememberBoxPolicy(vertAlign, horizAlign, composer, 0);
                    int key = Long.hashCode(composer.compoundKeyHash);
                    ViewState density = composer.currentCompositionLocalScope();
                    UiModifier materialized = ObjectUtils.materialize(composer, modifier);
                    ClassKey constructor = FieldKeys.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    ComposeUtils.setIfChanged(composer, FieldKeys.MEASURE_POLICY, measureOpt);
                    ComposeUtils.setIfChanged(composer, FieldKeys.DENSITY, density);
                    ComposeUtils.applyIfInserting(composer, key, FieldKeys.COMPOSITE_KEY);
                    ComposeUtils.sideEffect(composer, FieldKeys.SIDE_EFFECT);
                    ComposeUtils.setIfChanged(composer, FieldKeys.MODIFIER, materialized);
                    composer.startReplaceGroup(-394793011);

                    // Five fixed scales. Each value is both the changed key and the value passed
                    // to SelectOptionAction.
                    Iterator iterator = Lists.listOf(new Integer[]{100, 115, 130, 145, 160}).iterator();
                    while (iterator.hasNext()) {
                        int scale = ((Number) iterator.next()).intValue();
                        SymmetricModifier mod3 = SpacingModifiers.paddingSymmetric;
                        boolean changedScale = composer.changed(scale);
                        SharedPreferences prefs = this.preferences;
                        boolean varFlag = changedScale | composer.changedInstance(prefs);
                        Context ctx = this.context;
                        boolean anyChanged = varFlag | composer.changedInstance(ctx);
                        Object state = composer.rememberedValue();
                        MutableState selected = this.selectedState;
                        ReadableValue current;
                        if (!anyChanged && state != empty) {
                            current = selected;
                        } else {
                            state = new SelectOptionAction(scale, prefs, ctx, selected, this.pendingState, 1);
                            current = selected;
                            composer.updateRememberedValue(state);
                        }

                        UiModifier basePadding = BaseRecord.withRange(
                                UiWidgets.clickable(15, (Action0) state, mod3, null, false), 0.0F, 10.0F, 1);

                        VerticalAlignment centerOpt = TrafficTracker.BIAS_HORIZONTAL_CENTER;
                        CachedElement rowPolicy = RememberHolder.rememberCachedElement(BaseRecord.CACHE_FACTORY,
                                centerOpt, composer, 48);
                        int key2 = Long.hashCode(composer.compoundKeyHash);
                        ViewState currentScope = composer.currentCompositionLocalScope();
                        UiModifier scopeMaterialized = ObjectUtils.materialize(composer, basePadding);
                        ClassKey rowConstructor = FieldKeys.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        NodeSetter measureSetter = FieldKeys.MEASURE_POLICY;
                        ComposeUtils.setIfChanged(composer, measureSetter, rowPolicy);
                        NodeSetter densitySetter = FieldKeys.DENSITY;
                        ComposeUtils.setIfChanged(composer, densitySetter, currentScope);
                        Integer keyValue = key2;
                        NodeSetter keySetter = FieldKeys.COMPOSITE_KEY;
                        ComposeUtils.applyIfInserting(composer, keyValue, keySetter);
                        NodeUpdater effect = FieldKeys.SIDE_EFFECT;
                        ComposeUtils.sideEffect(composer, effect);
                        NodeSetter modifierSetter = FieldKeys.MODIFIER;
                        ComposeUtils.setIfChanged(composer, modifierSetter, scopeMaterialized);
                        // Compared as an int, so selectedState must hold a whole number such as
                        // 130 for a row to show as selected.
                        ResultChecks.radioButton(((Number) current.getValue()).intValue() == scale, null, null, false,
                                null, composer, 48);
                        Spacers.spacer(composer, SpacingModifiers.width(modifier, 8.0F));

                        ColumnMeasure textPolicy = RememberKt.rememberBoxPolicy(vertAlign, horizAlign, composer, 0);
                        int key3 = Long.hashCode(composer.compoundKeyHash);
                        ViewState textScope = composer.currentCompositionLocalScope();
                        UiModifier textModifier = ObjectUtils.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }

                        ComposeUtils.setIfChanged(composer, measureSetter, textPolicy);
                        ComposeUtils.setIfChanged(composer, densitySetter, textScope);
                        HashUtils.updateNode(key3, composer, keySetter, composer, effect);
                        ComposeUtils.setIfChanged(composer, modifierSetter, textModifier);

                        String title = MapUtils.scaleLabel(scale);
                        long titleSize = StringUtils.packInt(16);
                        Colors titleStyle = ((Number) current.getValue()).intValue() == scale
                                ? Colors.selectedColors : Colors.unselectedColors;
                        ButtonComposable.text(title, null, ColorFactory.colorOf(4279708230L), titleSize, titleStyle,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262058);

                        // The second line under the title, built from the scale and "%".
                        String percent = HashUtils.prependInt(scale, "%");
                        long percentSize = StringUtils.packInt(12);
                        ButtonComposable.text(percent, null, ColorFactory.colorOf(4285035398L), percentSize, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        // Closes the text column, then the row. Unlike index 0, there is no
                        // divider group.
                        composer.end(true);
                        composer.end(true);
                    }

                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
