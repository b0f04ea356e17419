/*
 * A draw callback that paints one faint background pattern, chosen by mode, in the given color at
 * small alpha values. Positions are fractions of the canvas width and height, radii are fractions
 * of the smaller side, and each point is two raw float bits packed into a long with x in the high
 * half. A mode outside 1 to 5 draws nothing.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.Iterator;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LayerPainter implements Function1 {
    public final int mode;
    public final long color;

    public LayerPainter(long color, int mode) {
        this.mode = mode;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        DensityScope drawWithCache = new DensityScope((DrawScope)o);
        drawWithCache.getClass();
        // The width and height are read from the two halves of the packed size.
        final float width = Float.intBitsToFloat((int)(drawWithCache.getSize() >> 32));
        final float height = Float.intBitsToFloat((int)(drawWithCache.getSize() & 0xFFFFFFFFL));
        // Radii scale with the smaller side, so circles keep their proportions in both
        // orientations. For example, a 400 by 300 canvas in mode 1 draws a first circle of radius
        // 102 centred at (368, 30).
        final float minDimension = DensityScope.minDimension(drawWithCache.getSize());
        switch (this.mode) {
            default: {
                break;
            }
            case 5: {
                // Horizontal rules every 46 dp, starting one step down rather than at 0. For
                // example, a 46 px step and a height of 200 give lines at y = 46, 92, 138 and 184.
                final float step = drawWithCache.dpToPx(46.0f);
                for (float lineY = step; lineY < height; lineY += step) {
                    DensityScope.drawLine(drawWithCache, DensityScope.copyWithAlpha(0.03f, this.color), (long)Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(lineY) & 0xFFFFFFFFL), drawWithCache.dpToPx(1.0f), 496);
                }
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.055f, this.color), 0.22f * minDimension, (long)Float.floatToRawIntBits(width * 0.82f) << 32 | (Float.floatToRawIntBits(0.16f * height) & 0xFFFFFFFFL), null, 120);
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.04f, this.color), 0.17f * minDimension, (long)Float.floatToRawIntBits(width * 0.14f) << 32 | (Float.floatToRawIntBits(height * 0.8f) & 0xFFFFFFFFL), null, 120);
                break;
            }
            case 4: {
                // Each triple holds the x fraction, the y fraction and the radius fraction of one
                // circle.
                final Iterator<?> iterator = CollectionsKt.listOf(new Triple[] { new Triple(0.86f, 0.1f, 0.2f), new Triple(0.7f, 0.18f, 0.11f), new Triple(0.12f, 0.7f, 0.16f), new Triple(0.22f, 0.84f, 0.09f) }).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    // Guards the index against int overflow, in the way Kotlin's indexed iteration
                    // does.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final Triple keyedItem = (Triple)next;
                    // Even-indexed circles use alpha 0.065 and odd-indexed circles use 0.04.
                    final float alpha = (index % 2 != 0) ? 0.04f : 0.065f;
                    DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(alpha, this.color), ((Number)keyedItem.getThird()).floatValue() * minDimension, (long)Float.floatToRawIntBits(((Number)keyedItem.getFirst()).floatValue() * width) << 32 | (Float.floatToRawIntBits(((Number)keyedItem.getSecond()).floatValue() * height) & 0xFFFFFFFFL), null, 120);
                    ++index;
                }
                break;
            }
            case 1: {
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.08f, this.color), 0.34f * minDimension, (long)Float.floatToRawIntBits(width * 0.92f) << 32 | (Float.floatToRawIntBits(height * 0.1f) & 0xFFFFFFFFL), null, 120);
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.055f, this.color), 0.25f * minDimension, (long)Float.floatToRawIntBits(width * 0.1f) << 32 | (Float.floatToRawIntBits(height * 0.78f) & 0xFFFFFFFFL), null, 120);
                break;
            }
            case 3: {
                final float step = drawWithCache.dpToPx(58.0f);
                // Lines run from (start, 0) to (start + height, height). Starting at -height lets
                // lines enter from the left edge, so the bottom-left corner is covered too.
                for (float start = -height; start < width; start += step) {
                    DensityScope.drawLine(drawWithCache, DensityScope.copyWithAlpha(0.045f, this.color), (long)Float.floatToRawIntBits(start) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(start + height) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL), drawWithCache.dpToPx(1.0f), 496);
                }
                // The second set slopes the other way, to (start - height, height). Running start
                // up to width + height lets these lines reach the bottom-right corner.
                for (float start = 0.0f; start < width + height; start += step) {
                    DensityScope.drawLine(drawWithCache, DensityScope.copyWithAlpha(0.025f, this.color), (long)Float.floatToRawIntBits(start) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(start - height) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL), drawWithCache.dpToPx(1.0f), 496);
                }
                break;
            }
            case 2: {
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.07f, this.color), 0.27f * minDimension, (long)Float.floatToRawIntBits(width * 0.88f) << 32 | (Float.floatToRawIntBits(height * 0.12f) & 0xFFFFFFFFL), null, 120);
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.045f, this.color), 0.18f * minDimension, (long)Float.floatToRawIntBits(width * 0.75f) << 32 | (Float.floatToRawIntBits(height * 0.2f) & 0xFFFFFFFFL), null, 120);
                DensityScope.drawCircle(drawWithCache, DensityScope.copyWithAlpha(0.045f, this.color), 0.2f * minDimension, (long)Float.floatToRawIntBits(width * 0.15f) << 32 | (Float.floatToRawIntBits(height * 0.82f) & 0xFFFFFFFFL), null, 120);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
