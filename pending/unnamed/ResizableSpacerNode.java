/*
 * Layout node that measures its child into a square with an animated side and places it at an
 * animated offset along a track. Each measure pass picks a target size and offset from the
 * vertical, reversed and nested flags. It then starts an animation toward any target that changed
 * and lays out using the current animated size.
 */
package unnamed;

public final class ResizableSpacerNode extends ModifierNode implements SpacerHooks {
    public AlignmentValue alignment;
    public boolean reversed;
    public TaskHandle pendingTask;
    public boolean vertical;
    public FloatAnimation offsetAnimation;
    public FloatAnimation sizeAnimation;
    public float lastOffset;
    public float lastSize;

    @Override
    public final boolean isScrollable() {
        return false;
    }

    @Override
    public final void onStart() {
        BaseRecord.launch(this.getCoroutineScope(), null, null, new OnStartBlock(this, null, 12), 3);
    }

    @Override
    public final MeasureOutcome measure(MeasureEnv measurable, MeasuredChild property, long init) {
        // The child counts as nested only when it reports a non-zero minimum intrinsic width at
        // the incoming height and a non-zero minimum intrinsic height at the incoming width.
        boolean isNested = property.minIntrinsicWidth(ConstraintValues.heightOf(init)) != 0
                && property.minIntrinsicHeight(ConstraintValues.widthOf(init)) != 0;
        // Target side in pixels: FULL when vertical, SMALL when neither nested nor reversed, and
        // DEFAULT otherwise.
        float isUnspecified = measurable.toPx(this.vertical ? SpacerOffsets.FULL : (!isNested && !this.reversed ? SpacerSizes.SMALL : SpacerSizes.DEFAULT));
        FloatAnimation isReady = this.sizeAnimation;
        // Uses the size animation's current value once it exists and falls back to the target
        // before that; either way the value is truncated to whole pixels.
        int size = (int) (isReady != null ? ((Number) isReady.getValue()).floatValue() : isUnspecified);
        if (size < 0) {
            PreconditionCheck.check("width and height must be >= 0");
        }

        final PlacedItem placeable = property.measure(ConstraintMath.fixed(size, size, size, size));
        // The default offset centres the target size within CONTAINER; the vertical and reversed
        // modes replace it with fixed positions measured from the track start or from trackEnd.
        float targetOffset = measurable.toPx((SpacerSizes.CONTAINER - measurable.toDp(isUnspecified)) / 2.0F);
        float trackEnd = measurable.toPx(SpacerSizes.TOTAL - SpacerSizes.DEFAULT - SpacerSizes.PADDING);
        boolean vertical = this.vertical;
        if (vertical && this.reversed) {
            targetOffset = trackEnd - measurable.toPx(SpacerOffsets.HALF);
        } else if (vertical && !this.reversed) {
            targetOffset = measurable.toPx(SpacerOffsets.HALF);
        } else if (this.reversed) {
            targetOffset = trackEnd;
        }

        FloatAnimation sizeAnim = this.sizeAnimation;
        Float sizeTarget = sizeAnim != null ? (Float) sizeAnim.targetState.getValue() : null;
        // An animation is launched only when no target is running yet or the running target
        // differs, so repeated measures with unchanged inputs do not restart it.
        if (sizeTarget == null || sizeTarget.floatValue() != isUnspecified) {
            BaseRecord.launch(this.getCoroutineScope(), null, null, new AnimateValueBlock(this, isUnspecified, null, 0), 3);
        }

        FloatAnimation offsetAnim = this.offsetAnimation;
        Float offsetTarget = offsetAnim != null ? (Float) offsetAnim.targetState.getValue() : null;
        if (offsetTarget == null || offsetTarget.floatValue() != targetOffset) {
            BaseRecord.launch(this.getCoroutineScope(), null, null, new AnimateValueBlock(this, targetOffset, null, 1), 3);
        }

        // While both are still NaN, they are seeded with this pass's targets.
        if (Float.isNaN(this.lastSize) && Float.isNaN(this.lastOffset)) {
            this.lastSize = isUnspecified;
            this.lastOffset = targetOffset;
        }

        return measurable.layout(size, size, LayoutDefaults.EMPTY_ALIGNMENT, new PlacementBlock(placeable, this, targetOffset));
    }
}
