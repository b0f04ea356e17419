package unnamed;

import android.graphics.Bitmap;

/**
 * Composable content with two layouts chosen by mode. Mode 0 is the photo preview, and every other
 * mode is the group photo. Each shows the bitmap, then three label and slider pairs bound to the
 * scale, horizontal and vertical states.
 */
public final class PointerBitmapContent implements Function2 {
    public final int mode;
    public final Bitmap bitmap;
    public final MutableState scaleState;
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
        EmptyMarker empty = ComposerDefaults.EMPTY;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Bit 0 and whether the low two bits differ from 2 decide whether this pass does
                // any work. When shouldExecute refuses, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Alignment alignment = TrafficTracker.BIAS_VERTICAL_CENTER;
                    Painter painter = RememberKt.rememberPainter(BaseRecord.arrangement, alignment, composer, 48);
                    int passedCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    ViewState viewState = composer.getViewState();
                    BaseModifier base = BaseModifier.DefaultSpacing;
                    Modifier modifier = ObjectUtils.modifierFor(composer, base);
                    ProcessKt.Companion.getClass();
                    Function0 factory = FieldKeys.constructor;
                    // createNode runs only while inserting. On later passes the existing node is
                    // reused, so the setters below always target one node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    // Properties are applied after the node is started or reused and before the
                    // children below are emitted.
                    ComposeUtils.setIfChanged(composer, FieldKeys.painter, painter);
                    ComposeUtils.setIfChanged(composer, FieldKeys.viewState, viewState);
                    ComposeUtils.applyIfInserting(composer, passedCompositeKeyHash, FieldKeys.compositeHash);
                    ComposeUtils.sideEffect(composer, FieldKeys.update);
                    ComposeUtils.setIfChanged(composer, FieldKeys.modifier, modifier);

                    // Image is limited by 260 on its sides plus 14 insets all round; the group
                    // layout uses 190 instead.
                    NumberParser.Image(new BitmapPainter(bitmap), "Предпросмотр фотографии", CameraFactory.combine(
                        SpacingModifiers.paddingSides(base, 260.0F), InsetsDefaults.all(14.0F)
                    ), composer, 24624, 232);

                    SpacerComposable.Spacer(composer, SpacingModifiers.paddingHorizontal(base, 12.0F));
                    ButtonComposable.Text("Масштаб", null,
                            0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142);


                    // The remembered slot is read at the same position on every pass. EMPTY means
                    // first composition, so the setter is built once and stored. The three
                    // remember blocks must keep their order, or each slider would read another
                    // slider's setter.
                    float scale = ((Number) scaleState.getValue()).floatValue();
                    Object onScaleChange = composer.rememberedValue();
                    if (onScaleChange == empty) {
                        onScaleChange = new SliderValueSetter(0, scaleState);
                        composer.updateRememberedValue(onScaleChange);
                    }
                    // Scale runs from 1 to 3, so the image is never shown smaller than its base
                    // size.
                    SliderKt.Slider(
                            scale,
                            (Function1) onScaleChange,
                            null,
                            false,
                            new ClosedFloatRange(1.0F, 3.0F),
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
                    // Horizontal offset is symmetric, -1 to 1, with 0 in the middle.
                    SliderKt.Slider(
                            horizontal,
                            (Function1) onHorizontalChange,
                            null, false, new ClosedFloatRange(-1.0F, 1.0F),
                            null, null, composer,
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
                    // Vertical offset uses the same -1 to 1 range as horizontal.
                    SliderKt.Slider(
                            vertical,
                            (Function1) onVerticalChange,
                            null, false,
                            new ClosedFloatRange(-1.0F, 1.0F),
                            null, null, composer,
                            48, 492);


                    // Closes the node opened by startReusableNode. It must run on the executing
                    // path only, since the skip path ends the group itself.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here, including unexpected values.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Alignment alignment = TrafficTracker.BIAS_VERTICAL_CENTER;
                    Painter painter = RememberKt.rememberPainter(BaseRecord.arrangement, alignment, composer, 48);
                    int passedCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    ViewState viewState = composer.getViewState();
                    BaseModifier base = BaseModifier.DefaultSpacing;
                    Modifier modifier = ObjectUtils.modifierFor(composer, base);
                    ProcessKt.Companion.getClass();
                    Function0 factory = FieldKeys.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setIfChanged(composer, FieldKeys.painter, painter);
                    ComposeUtils.setIfChanged(composer, FieldKeys.viewState, viewState);
                    ComposeUtils.applyIfInserting(composer, passedCompositeKeyHash, FieldKeys.compositeHash);
                    ComposeUtils.sideEffect(composer, FieldKeys.update);
                    ComposeUtils.setIfChanged(composer, FieldKeys.modifier, modifier);

                    NumberParser.Image(new BitmapPainter(bitmap), "Фото группы", CameraFactory.combine(
                        SpacingModifiers.paddingSides(base, 190.0F), InsetsDefaults.DEFAULT), composer, 48, 248);

                    // Only this label gets its own modifier, with 10 of top padding, which is why
                    // its flag values differ from the other labels.
                    ButtonComposable.Text("Масштаб", BaseRecord.paddingOf(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), 0L,
                            0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 54, 0, 262140);

                    float scale = ((Number) scaleState.getValue()).floatValue();
                    Object onScaleChange = composer.rememberedValue();
                    if (onScaleChange == empty) {
                        // Setters here are StateLambda instances with their own selector values,
                        // not SliderValueSetter, but they are remembered the same way.
                        onScaleChange = new StateLambda(26, scaleState);
                        composer.updateRememberedValue(onScaleChange);
                    }
                    SliderKt.Slider(scale, (Function1) onScaleChange, null, false, new ClosedFloatRange(1.0F, 3.0F), null, null, composer, 48, 492);
                    ButtonComposable.Text("По горизонтали", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);

                    float horizontal = ((Number) horizontalState.getValue()).floatValue();
                    Object onHorizontalChange = composer.rememberedValue();
                    if (onHorizontalChange == empty) {
                        onHorizontalChange = new StateLambda(27, horizontalState);
                        composer.updateRememberedValue(onHorizontalChange);
                    }
                    SliderKt.Slider(horizontal, (Function1) onHorizontalChange, null, false, new ClosedFloatRange(-1.0F, 1.0F), null, null, composer, 48, 492);


                    ButtonComposable.Text("По вертикали", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 6, 0, 262142);


                    float vertical = ((Number) verticalState.getValue()).floatValue();
                    Object onVerticalChange = composer.rememberedValue();
                    if (onVerticalChange == empty) {
                        onVerticalChange = new StateLambda(28, verticalState);
                        composer.updateRememberedValue(onVerticalChange);
                    }
                    SliderKt.Slider(vertical, (Function1) onVerticalChange, null, false, new ClosedFloatRange(-1.0F, 1.0F), null, null, composer, 48, 492);

                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
