/*
 * Emits one of two composable variants of a centred column: a bitmap preview followed by labelled
 * sliders for scale, horizontal offset and vertical offset. mode 0 picks a larger, padded preview
 * with a spacer and SliderValueSetter callbacks. Any other mode picks a smaller preview with a
 * padded scale label and StateLambda callbacks. The three MutableState fields come from the
 * caller. Each sliders' current positions are read from them on every pass, and the callbacks are
 * built around them and cached in composer slots.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import android.graphics.Bitmap;

public final class PointerBitmapContent implements Function2 {
    /**
     * Picks the variant in invoke: 0 selects the first layout, and every other value selects the
     * second.
     */
    public final int mode;
    public final Bitmap bitmap;
    /**
     * Feeds a slider whose range is 1 to 3 in both variants.
     */
    public final MutableState scaleState;
    /**
     * This state and verticalState feed sliders ranged -1 to 1.
     */
    public final MutableState horizontalState;
    public final MutableState verticalState;

    public PointerBitmapContent(Bitmap bitmap, MutableState scaleState, MutableState horizontalState, MutableState verticalState, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
        this.scaleState = scaleState;
        this.horizontalState = horizontalState;
        this.verticalState = verticalState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sentinel that rememberedValue returns for a slot not yet filled; each callback below is
        // built only when it sees this value.
        Object empty = Composer.Companion.getEmpty();
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed, and its lowest bit, decide through shouldExecute
                // whether to emit the column again; when it declines, skipToGroupEnd keeps the
                // earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    // Top arrangement with centred horizontal alignment stacks the children from
                    // the top and centres each one across the column.
                    MeasurePolicy painter = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                    int passedCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap viewState = composer.getCurrentCompositionLocalMap();
                    Modifier base = Modifier.Companion;
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, base);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A new layout node is created while inserting, and the existing one is reused
                    // on later passes; startReusableNode must be matched by endNode below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    // The node gets its measure policy, composition locals, key hash and modifier
                    // before any child is emitted into it.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), painter);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), viewState);
                    NodeUpdater.setInt(composer, passedCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);

                    // Preview constrained by sizeIn with 260 and padded by 14, both larger than
                    // the other variant's values.
                    PhotoImage.show(bitmap, "Предпросмотр фотографии", DpModifiers.padding(
                        DpModifiers.sizeIn(base, 260.0F), 14.0F
                    ), composer, 24624, 232);

                    // A gap of height 12 separates the preview from the first label; only this
                    // variant has it.
                    SpacerKt.Spacer(DpModifiers.height(base, 12.0F), composer, 0);
                    ButtonComposable.Text("Масштаб", null,
                            0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142);


                    float scale = ((Number) scaleState.getValue()).floatValue();
                    // rememberedValue reads the composer's next slot, so the three remember blocks
                    // must keep this order on every pass, or a slider would receive another
                    // slider's callback.
                    Object onScaleChange = composer.rememberedValue();
                    if (onScaleChange == empty) {
                        // Built once and stored, so later recompositions hand the slider the same
                        // callback instance rather than a new one.
                        onScaleChange = new SliderValueSetter(0, scaleState);
                        composer.updateRememberedValue(onScaleChange);
                    }
                    // The scale slider spans 1 to 3, and its position is taken from scaleState on
                    // each pass.
                    SliderKt.Slider(
                            scale,
                            (Function1) onScaleChange,
                            null,
                            false,
                            RangesKt.rangeTo(1.0F, 3.0F),
                            0,
                            null,
                            null,
                            null,
                            composer,
                            48, 492);


                    ButtonComposable.Text(
                            "По горизонтали", null,
                            0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null,
                            composer, 6, 0, 262142);


                    float horizontal = ((Number) horizontalState.getValue()).floatValue();
                    Object onHorizontalChange = composer.rememberedValue();
                    if (onHorizontalChange == empty) {
                        onHorizontalChange = new SliderValueSetter(1, horizontalState);
                        composer.updateRememberedValue(onHorizontalChange);
                    }
                    // The horizontal and vertical sliders share the range -1 to 1, centred on 0.
                    SliderKt.Slider(
                            horizontal,
                            (Function1) onHorizontalChange,
                            null, false, RangesKt.rangeTo(-1.0F, 1.0F),
                            0, null, null, null, composer,
                            48, 492);


                    ButtonComposable.Text(
                            "По вертикали", null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 262142);


                    float vertical = ((Number) verticalState.getValue()).floatValue();
                    Object onVerticalChange = composer.rememberedValue();
                    if (onVerticalChange == empty) {
                        onVerticalChange = new SliderValueSetter(2, verticalState);
                        composer.updateRememberedValue(onVerticalChange);
                    }
                    SliderKt.Slider(
                            vertical,
                            (Function1) onVerticalChange,
                            null, false,
                            RangesKt.rangeTo(-1.0F, 1.0F),
                            0, null, null, null, composer,
                            48, 492);


                    // Closes the column node opened by startReusableNode, so every child above is
                    // emitted inside it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every mode other than 0 ends up here and builds the same column with a smaller
            // preview, no spacer, a padded scale label and StateLambda callbacks.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy painter = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                    int passedCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap viewState = composer.getCurrentCompositionLocalMap();
                    Modifier base = Modifier.Companion;
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, base);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), painter);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), viewState);
                    NodeUpdater.setInt(composer, passedCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);

                    // Preview constrained by sizeIn with 190 and given no padding.
                    PhotoImage.show(bitmap, "Фото группы", DpModifiers.sizeIn(
                        base, 190.0F), composer, 48, 248);

                    // The nonzero second padding value spaces the label from the preview, in place
                    // of the other variant's spacer.
                    ButtonComposable.Text("Масштаб", DpModifiers.padding(base, 0.0F, 10.0F, 0.0F, 0.0F), 0L,
                            0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 54, 0, 262140);

                    float scale = ((Number) scaleState.getValue()).floatValue();
                    Object onScaleChange = composer.rememberedValue();
                    if (onScaleChange == empty) {
                        // Built once with the codes 26, 27 and 28 for the three states, and kept
                        // in composer slots in the same fixed order as in the first branch.
                        onScaleChange = new StateLambda(26, scaleState);
                        composer.updateRememberedValue(onScaleChange);
                    }
                    SliderKt.Slider(scale, (Function1) onScaleChange, null, false, RangesKt.rangeTo(1.0F, 3.0F), 0, null, null, null, composer, 48, 492);
                    ButtonComposable.Text("По горизонтали", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);

                    float horizontal = ((Number) horizontalState.getValue()).floatValue();
                    Object onHorizontalChange = composer.rememberedValue();
                    if (onHorizontalChange == empty) {
                        onHorizontalChange = new StateLambda(27, horizontalState);
                        composer.updateRememberedValue(onHorizontalChange);
                    }
                    SliderKt.Slider(horizontal, (Function1) onHorizontalChange, null, false, RangesKt.rangeTo(-1.0F, 1.0F), 0, null, null, null, composer, 48, 492);


                    ButtonComposable.Text("По вертикали", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142);


                    float vertical = ((Number) verticalState.getValue()).floatValue();
                    Object onVerticalChange = composer.rememberedValue();
                    if (onVerticalChange == empty) {
                        onVerticalChange = new StateLambda(28, verticalState);
                        composer.updateRememberedValue(onVerticalChange);
                    }
                    SliderKt.Slider(vertical, (Function1) onVerticalChange, null, false, RangesKt.rangeTo(-1.0F, 1.0F), 0, null, null, null, composer, 48, 492);

                    // Ends the node opened by startReusableNode in this branch, as the first
                    // branch does.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
