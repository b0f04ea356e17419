/*
 * Measures a text layout for a measure pass. It runs `measureState.compute()` inside a nested
 * snapshot, then reuses the cached paragraph when its inputs and the constraints it depends on
 * still match. Otherwise it builds a new `ParagraphLayout` from intrinsics that must already be
 * computed. A changed layout is written to `cacheState`, passed to `onMeasured` and applied
 * through `CameraFactory.applyUpdate`. The result reports the packed size and the rounded first
 * and last baselines as alignment lines.
 */
package unnamed;

import java.util.List;

public final class ContentMeasurePolicy implements MeasurePolicy {
    public final MeasureState measureState;
    public final Callback1 onMeasured;
    public final ContentSpec content;
    public final SlotProvider slotProvider;
    public final Density density;
    public final int maxLines;

    public ContentMeasurePolicy(MeasureState measureState, Callback1 onMeasured, ContentSpec content, SlotProvider slotProvider, Density density, int maxLines) {
        this.measureState = measureState;
        this.onMeasured = onMeasured;
        this.content = content;
        this.slotProvider = slotProvider;
        this.density = density;
        this.maxLines = maxLines;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        MeasureState measureState = this.measureState;
        measureState.layoutState.updateLayoutDirection(intrinsicMeasureScope.getLayoutDirection());
        IntrinsicsResult intrinsics = measureState.layoutState.intrinsics;
        if (intrinsics != null) {
            return StreamUtils.toIntValue(intrinsics.getWidth());
        }
        Assertions.fail("layoutIntrinsics must be called first");
        return 0;
    }

    @Override
    public final MeasureResult measure(MeasureScope2 compose, List list, long c) {
        MeasureState measureState = this.measureState;
        Snapshot current = SnapshotUtils.getCurrent();
        Callback1 observer = null;
        if (current != null) {
            observer = current.getObserver();
        }
        // `compute` runs inside a nested snapshot taken from the current one. The finally block
        // restores the previous snapshot and its observer even when `compute` throws.
        Snapshot nestedSnapshot = SnapshotUtils.takeNestedSnapshot(current);
        CachedLayout compute;
        try {
            compute = measureState.compute();
        } finally {
            SnapshotUtils.restoreSnapshot(current, nestedSnapshot, observer);
        }
        TextLayoutOutput result;
        if (compute != null) {
            result = compute.result;
        } else {
            result = null;
        }
        TextLayoutState textLayoutState = measureState.layoutState;
        LayoutDirection layoutDirection = compose.getLayoutDirection();
        int overflow = textLayoutState.overflow;
        boolean softWrap = textLayoutState.softWrap;
        int maxLines = textLayoutState.maxLines;
        TextLayoutOutput layout = null;
        if (result != null) {
            ParagraphLayout paragraphLayout = result.paragraph;
            TextLayoutInput textLayoutInput = result.input;
            AnnotatedText annotatedString = textLayoutState.text;
            TextStyleRef mergedTextStyle = textLayoutState.style;
            List placeholders = textLayoutState.placeholders;
            Density density = textLayoutState.density;
            FontResolver fontResolver = textLayoutState.fontResolver;
            // The cached paragraph is reused when the inputs match and the constraints it depends on are unchanged
            if (!(paragraphLayout.intrinsics.isStale() || !ObjectUtils.areEqual(textLayoutInput.text, annotatedString) || !textLayoutInput.style.matches(mergedTextStyle) || !ObjectUtils.areEqual(textLayoutInput.placeholders, placeholders) || textLayoutInput.maxLines != maxLines || textLayoutInput.softWrap != softWrap || textLayoutInput.overflow != overflow || !ObjectUtils.areEqual(textLayoutInput.density, density) || textLayoutInput.layoutDirection != layoutDirection || !ObjectUtils.areEqual(textLayoutInput.fontResolver, fontResolver) || Constraints.minWidth(c) != Constraints.minWidth(textLayoutInput.constraints) || (softWrap || overflow == 2) && (Constraints.maxWidth(c) != Constraints.maxWidth(textLayoutInput.constraints) || Constraints.maxHeight(c) != Constraints.maxHeight(textLayoutInput.constraints)))) {
                // Maximum width and height take part in the reuse test only when soft wrapping or
                // overflow mode 2 is set; otherwise only the minimum width has to match.
                AnnotatedText annotatedText = textLayoutInput.text;
                TextStyleRef textStyleRef = textLayoutState.style;
                List list2 = textLayoutInput.placeholders;
                int i = textLayoutInput.maxLines;
                boolean softWrap2 = textLayoutInput.softWrap;
                int overflow2 = textLayoutInput.overflow;
                Density density2 = textLayoutInput.density;
                LayoutDirection layoutDirection2 = textLayoutInput.layoutDirection;
                FontResolver fontResolver2 = textLayoutInput.fontResolver;
                // The rebuilt input keeps the cached text, lines and density but carries the new
                // constraints `c`, so later comparisons see this pass's constraints.
                TextLayoutInput textLayoutInput2 = new TextLayoutInput(annotatedText, textStyleRef, list2, i, softWrap2, overflow2, density2, layoutDirection2, fontResolver2, c);
                int width = StreamUtils.toIntValue(paragraphLayout.width);
                // Width goes in the high 32 bits and height in the low 32 bits. For example, width
                // 100 and height 20 give (100 << 32) | 20, which is then clamped into `c`.
                long size = ConstraintsUtils.constrain(c, StreamUtils.toIntValue(paragraphLayout.height) & 0xffffffffL | (long) width << 32);
                layout = new TextLayoutOutput(textLayoutInput2, paragraphLayout, size);
            }
        }
        if (layout == null) {
            textLayoutState.updateLayoutDirection(layoutDirection);
            int minWidth = Constraints.minWidth(c);
            // The width is bounded only when wrapping or overflow mode 2 could use it; otherwise
            // the paragraph gets `Integer.MAX_VALUE`. Example: softWrap false, overflow 1,
            // maxWidth 300 gives `MAX_VALUE`.
            int maxWidth = ((softWrap || overflow == 2) && Constraints.hasBoundedWidth(c)) ? Constraints.maxWidth(c) : Integer.MAX_VALUE;
            // Without soft wrap, overflow mode 2 limits the paragraph to one line. Only the local
            // `maxLines` changes; the stored input still records the state's value.
            if (!softWrap && overflow == 2) {
                maxLines = 1;
            }
            // When min and max widths differ, the width shrinks to the intrinsic width clamped
            // into that range. For example, intrinsic 120 in [0, 300] gives 120, and intrinsic 500
            // gives 300. Equal bounds keep the fixed width.
            if (minWidth != maxWidth) {
                IntrinsicsResult intrinsicsResult = textLayoutState.intrinsics;
                if (intrinsicsResult == null) {
                    Assertions.fail("layoutIntrinsics must be called first");
                    return null;
                }
                maxWidth = PointerIdUtils.clamp(StreamUtils.toIntValue(intrinsicsResult.getWidth()), minWidth, maxWidth);
            }
            IntrinsicsResult intrinsicsResult2 = textLayoutState.intrinsics;
            if (intrinsicsResult2 == null) {
                Assertions.fail("layoutIntrinsics must be called first");
                return null;
            }
            // The paragraph is laid out with minimum width and height 0, the chosen maximum width
            // and the incoming maximum height.
            ParagraphLayout paragraphLayout2 = new ParagraphLayout(intrinsicsResult2, NumberParser.createConstraints(0, maxWidth, 0, Constraints.maxHeight(c)), maxLines, textLayoutState.overflow);
            long size2 = ConstraintsUtils.constrain(c, (long) StreamUtils.toIntValue(paragraphLayout2.width) << 32 | StreamUtils.toIntValue(paragraphLayout2.height) & 0xffffffffL);
            layout = new TextLayoutOutput(new TextLayoutInput(textLayoutState.text, textLayoutState.style, textLayoutState.placeholders, textLayoutState.maxLines, textLayoutState.softWrap, textLayoutState.overflow, textLayoutState.density, layoutDirection, textLayoutState.fontResolver, c), paragraphLayout2, size2);
        }
        // Unpacks the size packed above: the high 32 bits are the width and the low 32 bits are
        // the height.
        long j = layout.size;
        int intValue = (int) (j >> 32);
        int intValue2 = (int) (j & 4294967295L);
        // The cache, the dirty flag, the callback and the update run only when the new layout is
        // not equal (by `equals`) to the one `compute` returned.
        if (!ObjectUtils.areEqual(compute != null ? compute.result : null, layout)) {
            CachedLayout cachedLayout = new CachedLayout(layout, compute != null ? compute.nullable : null);
            measureState.cacheState.setValue(cachedLayout);
            measureState.dirty = false;
            this.onMeasured.invoke(layout);
            CameraFactory.applyUpdate(measureState, this.content, this.slotProvider);
        }
        // The field `maxLines`, not the state's, decides this value. With 1 it stores the first
        // line's baseline converted to Dp; any other value stores 0 Dp.
        measureState.sizeState.setValue(new Dp(this.density.toDp(this.maxLines == 1 ? StreamUtils.toIntValue(layout.paragraph.getFirstBaseline(0)) : 0)));
        // Both baselines are rounded to whole pixels before being reported as the FIRST and LAST
        // alignment lines.
        return compose.layout(intValue, intValue2, FocusNodeUtils.toMap(new ErrorItem[]{new ErrorItem(AlignmentLines.FIRST, Integer.valueOf(Math.round(layout.firstBaseline))), new ErrorItem(AlignmentLines.LAST, Integer.valueOf(Math.round(layout.lastBaseline)))}), new PlacementCallback(15));
    }
}
