/*
 * Composable content for one TextItem, with two variants fixed by the int passed to the
 * constructor. Variant 0 shows the item's title in bold with a fixed color. Any other variant
 * builds a column node that holds primaryText, a gap of 6 and secondaryText. When extraText is not
 * blank, the column also gets another gap of 6 and then extraText. Each variant checks
 * shouldExecute with the low bits of changed. When it returns false, the variant calls
 * skipToGroupEnd instead of emitting, and both return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TextSectionLambda implements Function2 {
    public final int index;
    public final TextItem item;
    /**
     * i selects the variant: 0 for the title line, and any other value for the three-line column.
     */
    public TextSectionLambda(TextItem item, int i) {
        this.index = i;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Unit interceptedContinuation = Unit.INSTANCE;
        TextItem textItem = this.item;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) scope;
                int intValue = (Integer) changed;
                // shouldExecute receives whether the low two bits of changed differ from 2, plus
                // bit 0. For example, changed 2 with bit 0 clear gives false and true-free
                // arguments, so the skip path runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String stringResource = textItem.title;

                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    // Only a color and the bold weight are set here. The size argument is left at
                    // 0L, unlike the column lines that follow.
                    ButtonComposable.show(stringResource, null, ColorKt.Color(4279249484L), 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
                } else {
                    composer.skipToGroupEnd();
                }
                return interceptedContinuation;
            default:
                // extraText is read before the composer check, so it is read even when the body is
                // skipped.
                String stringResource2 = textItem.extraText;
                Composer composer2 = (Composer) scope;
                int intValue2 = (Integer) changed;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = Modifier.Companion;
                    // The column takes a plain Modifier with no size, padding or background.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
                    Function0 classKey = ComposeUiNode.Companion.getConstructor();
                    // Same create-or-reuse sequence as for other nodes. The setters below run on
                    // both paths, and endNode() after the last text closes this node.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(classKey);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    NodeUpdater.setInt(composer2, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized);
                    String primaryText = textItem.primaryText;

                    long primarySize = TextUnitKt.getSp(18);
                    FontWeight fontWeight1 = FontWeight.Companion.getSemiBold();
                    ButtonComposable.show(primaryText, null, ColorKt.Color(4279708230L), primarySize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // A gap of 6 separates the primary line from the secondary line.
                    SpacerKt.Spacer(DpModifiers.height(modifier, 6.0f), composer2, 6);
                    String secondaryText = textItem.secondaryText;

                    // All three lines use size 18 and weight SemiBold. The primary and extra lines
                    // share a color, and the secondary line uses another.
                    long secondarySize = TextUnitKt.getSp(18);
                    ButtonComposable.show(secondaryText, null, ColorKt.Color(4279858898L), secondarySize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // The extra line is emitted only when the extra text is not blank. Otherwise
                    // an empty group with key -291206537 is opened.
                    if (!StringsKt.isBlank(stringResource2)) {
                        // The spacer and the extra line sit inside their own group.
                        // Whitespace-only text counts as blank, so a value such as two spaces
                        // shows nothing.
                        composer2.startReplaceGroup(-182188341);
                        SpacerKt.Spacer(DpModifiers.height(modifier, 6.0f), composer2, 6);
                        String extraText = stringResource2;
                        long extraSize = TextUnitKt.getSp(18);
                        ButtonComposable.show(extraText, null, ColorKt.Color(4279708230L), extraSize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    } else {
                        composer2.startReplaceGroup(-291206537);
                    }
                    // Closes whichever group the branch opened. It must come before endNode() so
                    // that the group nests inside the column node.
                    composer2.endReplaceGroup();
                    composer2.endNode();
                } else {
                    // Skipping keeps the earlier column and its texts as they were.
                    composer2.skipToGroupEnd();
                }
                return interceptedContinuation;
        }
    }

}
