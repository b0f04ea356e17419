/*
 * Callback with three behaviors chosen by kind. Kind 0 sets the pane title to the tag, and kind 1
 * sets a content description and role. Any other kind draws a stroked line icon into a DrawScope,
 * with the figure picked by the tag. Every shape is placed as a fraction of the current size, so
 * the icon scales with the canvas. The tags "create", "chat" and "join" each draw their own
 * figure, and any other tag draws a shared default. Every path returns Unit.
 */
package unnamed;

import java.util.Iterator;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ParticleEffectAction implements Function1 {
    /**
     * Picks the branch in invoke: 0 and 1 write semantics, and every other value draws.
     */
    public final int kind;
    /**
     * Used as text in kinds 0 and 1 and as the icon selector otherwise; drawing kinds take its
     * hashCode, so it must be non-null there.
     */
    public final String tag;

    public ParticleEffectAction(int i, String str) {
        this.kind = i;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a SemanticsPropertyReceiver for kinds 0 and 1 and a DrawScope for the rest;
        // anything else fails with ClassCastException.
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver resultCallback = (SemanticsPropertyReceiver) obj;
                SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getPaneTitle();
                resultCallback.set(key, this.tag);
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertyReceiver resultCallback2 = (SemanticsPropertyReceiver) obj;
                // The description is a one-element list holding the tag; role 5 is then set on the
                // same receiver.
                resultCallback2.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(this.tag));
                SemanticsRoles.setRole(resultCallback2, 5);
                return Unit.INSTANCE;
            default:
                // A fresh DensityScope wraps the DrawScope on every call, so nothing carries over
                // from an earlier draw.
                DensityScope densityScope = new DensityScope((DrawScope) obj);
                // Boxed 0.5 shared by the "create" and "chat" position lists.
                Float half = 0.5f;
                densityScope.getClass();
                // One color is used for every shape in every icon.
                long color = ColorKt.Color(4279249484L);
                // Stroke thickness scales with the size; if minDimension yields 100, every outline
                // is 7.5 wide.
                float strokeWidth = DensityScope.minDimension(densityScope.getSize()) * 0.075f;
                // getSize() packs the width into the high 32 bits and the height into the low 32 bits;
                // offsets and sizes passed to the draw calls are packed the same way
                String str = this.tag;
                // Switches on the tag's hash, then confirms the match with equals. A hash hit
                // whose equals fails breaks out to the default icon, as does any tag with no case.
                switch (str.hashCode()) {
                    case -1352294148:
                        if (str.equals("create")) {
                            // Draws two figures, centered at 30% and 50% of the width, each a
                            // circle with an arc below it.
                            Iterator iterator = CollectionsKt.listOf(new Float[]{Float.valueOf(0.3f), half}).iterator();
                            while (iterator.hasNext()) {
                                float position = ((Number) iterator.next()).floatValue();
                                // The radius scales with width alone, so the circle stays round on
                                // a non-square canvas; at width 100 the first figure has radius 8
                                // centered at x 30.
                                float radius = 0.08f * Float.intBitsToFloat((int) (densityScope.getSize() >> 32));
                                float centerX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * position;
                                float centerY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.33f;
                                // The low half is masked because widening a negative float's bits
                                // to long would sign-extend into the x half.
                                DensityScope.drawCircle(densityScope, color, radius, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 0, 0, 30), 104);
                                // The left edge sits 0.1 width before the position and the arc is
                                // 0.2 width wide, so it is centered under its circle; at position
                                // 0.3 and width 100 it spans x 20 to 40.
                                float arcLeft = (position - 0.1f) * Float.intBitsToFloat((int) (densityScope.getSize() >> 32));
                                float arcTop = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.48f;
                                long arcTopLeft = ((long) Float.floatToRawIntBits(arcLeft) << 32) | (Float.floatToRawIntBits(arcTop) & 4294967295L);
                                float arcWidth = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.2f;
                                float arcHeight = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.21f;
                                // The angle arguments 200 and 140 are the same for every arc in
                                // this class.
                                densityScope.drawArc(color, 200.0f, 140.0f, arcTopLeft, ((long) Float.floatToRawIntBits(arcWidth) << 32) | (Float.floatToRawIntBits(arcHeight) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 1, 0, 26));
                            }
                            // A vertical line at 0.78 width from 0.28 to 0.62 height, and a
                            // horizontal line at 0.45 height from 0.62 to 0.94 width. Each lies at
                            // the other's midpoint, so they cross at their centers, (0.78w,
                            // 0.45h).
                            float verticalStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.78f;
                            float verticalStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.28f;
                            long verticalStart = ((long) Float.floatToRawIntBits(verticalStartX) << 32) | (Float.floatToRawIntBits(verticalStartY) & 4294967295L);
                            float verticalEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.78f;
                            float verticalEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.62f;
                            DensityScope.drawLine(densityScope, color, verticalStart, ((long) Float.floatToRawIntBits(verticalEndX) << 32) | (Float.floatToRawIntBits(verticalEndY) & 4294967295L), strokeWidth, 480);
                            float horizontalStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.62f;
                            float horizontalStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.45f;
                            long horizontalStart = ((long) Float.floatToRawIntBits(horizontalStartX) << 32) | (Float.floatToRawIntBits(horizontalStartY) & 4294967295L);
                            float horizontalEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.94f;
                            float horizontalEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.45f;
                            DensityScope.drawLine(densityScope, color, horizontalStart, ((long) Float.floatToRawIntBits(horizontalEndX) << 32) | (Float.floatToRawIntBits(horizontalEndY) & 4294967295L), strokeWidth, 480);
                            // Returning here keeps the default icon from also being drawn; the
                            // other two matched tags do the same.
                            return Unit.INSTANCE;
                        }
                        break;
                    case 3052376:
                        if (str.equals("chat")) {
                            // The bubble spans 0.1 to 0.9 of the width and 0.14 to 0.72 of the
                            // height, so its center is at (0.5w, 0.43h).
                            float bubbleLeft = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.1f;
                            float bubbleTop = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.14f;
                            long bubbleTopLeft = ((long) Float.floatToRawIntBits(bubbleLeft) << 32) | (Float.floatToRawIntBits(bubbleTop) & 4294967295L);
                            float bubbleWidth = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.8f;
                            float bubbleHeight = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.58f;
                            long bubbleSize = ((long) Float.floatToRawIntBits(bubbleWidth) << 32) | (Float.floatToRawIntBits(bubbleHeight) & 4294967295L);
                            float cornerX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.22f;
                            // Both corner radii come from the width, so corners stay circular even
                            // when width and height differ.
                            float cornerY = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.22f;
                            DensityScope.drawRoundRect(densityScope, color, bubbleTopLeft, bubbleSize, ((long) Float.floatToRawIntBits(cornerX) << 32) | (Float.floatToRawIntBits(cornerY) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 0, 0, 30), 224);
                            // Open tail path: it starts at 0.7 height, dips to 0.88, and returns
                            // to 0.72, the bubble's bottom edge; it is stroked, not closed.
                            Path tail = AndroidPath_androidKt.Path();
                            tail.moveTo(Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.34f, Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.7f);
                            tail.lineTo(Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.26f, Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.88f);
                            tail.lineTo(Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.49f, Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.72f);
                            DensityScope.drawPath(densityScope, tail, color, new StrokeParams(strokeWidth, 0.0f, 1, 0, 26), 52);
                            // Three dots at 0.35, 0.5 and 0.65 width, symmetric about the bubble's
                            // center, all at 0.43 height, the bubble's vertical middle (0.14 +
                            // 0.58 / 2).
                            Iterator iterator = CollectionsKt.listOf(new Float[]{Float.valueOf(0.35f), half, Float.valueOf(0.65f)}).iterator();
                            while (iterator.hasNext()) {
                                float position = ((Number) iterator.next()).floatValue();
                                float dotRadius = 0.034f * Float.intBitsToFloat((int) (densityScope.getSize() >> 32));
                                float dotX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * position;
                                float dotY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.43f;
                                // These dots pass null where the outlined shapes pass
                                // StrokeParams.
                                DensityScope.drawCircle(densityScope, color, dotRadius, ((long) Float.floatToRawIntBits(dotX) << 32) | (Float.floatToRawIntBits(dotY) & 4294967295L), null, 120);
                            }
                            return Unit.INSTANCE;
                        }
                        break;
                    case 3267882:
                        if (str.equals("join")) {
                            // Left figure: the head is at 0.16 width, and the body arc below it,
                            // from 0.05 to 0.27 width, is centered on the same x.
                            float headRadius = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.09f;
                            float headX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.16f;
                            float headY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.34f;
                            DensityScope.drawCircle(densityScope, color, headRadius, ((long) Float.floatToRawIntBits(headX) << 32) | (Float.floatToRawIntBits(headY) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 0, 0, 30), 104);
                            float bodyLeft = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.05f;
                            float bodyTop = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.48f;
                            long bodyTopLeft = ((long) Float.floatToRawIntBits(bodyLeft) << 32) | (Float.floatToRawIntBits(bodyTop) & 4294967295L);
                            float bodyWidth = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.22f;
                            float bodyHeight = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.22f;
                            densityScope.drawArc(color, 200.0f, 140.0f, bodyTopLeft, ((long) Float.floatToRawIntBits(bodyWidth) << 32) | (Float.floatToRawIntBits(bodyHeight) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 1, 0, 26));
                            // Arrow: a shaft along 0.5 height from 0.31 to 0.56 width, then two
                            // barbs from 0.42 and 0.58 height that meet at (0.57w, 0.5h), just
                            // past the shaft's end.
                            float shaftStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.31f;
                            float shaftStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.5f;
                            long shaftStart = ((long) Float.floatToRawIntBits(shaftStartX) << 32) | (Float.floatToRawIntBits(shaftStartY) & 4294967295L);
                            float shaftEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.56f;
                            float shaftEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.5f;
                            DensityScope.drawLine(densityScope, color, shaftStart, ((long) Float.floatToRawIntBits(shaftEndX) << 32) | (Float.floatToRawIntBits(shaftEndY) & 4294967295L), strokeWidth, 480);
                            float upperStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.49f;
                            float upperStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.42f;
                            long upperStart = ((long) Float.floatToRawIntBits(upperStartX) << 32) | (Float.floatToRawIntBits(upperStartY) & 4294967295L);
                            float upperEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.57f;
                            float upperEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.5f;
                            DensityScope.drawLine(densityScope, color, upperStart, ((long) Float.floatToRawIntBits(upperEndX) << 32) | (Float.floatToRawIntBits(upperEndY) & 4294967295L), strokeWidth, 480);
                            float lowerStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.49f;
                            float lowerStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.58f;
                            long lowerStart = ((long) Float.floatToRawIntBits(lowerStartX) << 32) | (Float.floatToRawIntBits(lowerStartY) & 4294967295L);
                            float lowerEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.57f;
                            float lowerEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.5f;
                            DensityScope.drawLine(densityScope, color, lowerStart, ((long) Float.floatToRawIntBits(lowerEndX) << 32) | (Float.floatToRawIntBits(lowerEndY) & 4294967295L), strokeWidth, 480);
                            // Two smaller figures at 0.67 and 0.83 width. Each arc is 0.18 width
                            // wide and starts 0.09 before the position, so it is centered under a
                            // circle of radius 0.075 width.
                            Iterator iterator = CollectionsKt.listOf(new Float[]{Float.valueOf(0.67f), Float.valueOf(0.83f)}).iterator();
                            while (iterator.hasNext()) {
                                float position = ((Number) iterator.next()).floatValue();
                                float radius = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.075f;
                                float centerX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * position;
                                float centerY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.34f;
                                DensityScope.drawCircle(densityScope, color, radius, ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 0, 0, 30), 104);
                                float arcLeft = (position - 0.09f) * Float.intBitsToFloat((int) (densityScope.getSize() >> 32));
                                float arcTop = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.48f;
                                long arcTopLeft = ((long) Float.floatToRawIntBits(arcLeft) << 32) | (Float.floatToRawIntBits(arcTop) & 4294967295L);
                                float arcWidth = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.18f;
                                float arcHeight = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.2f;
                                densityScope.drawArc(color, 200.0f, 140.0f, arcTopLeft, ((long) Float.floatToRawIntBits(arcWidth) << 32) | (Float.floatToRawIntBits(arcHeight) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 1, 0, 26));
                            }
                            return Unit.INSTANCE;
                        }
                        break;
                }
                // Default icon, reached for any unmatched tag: a vertical line at 0.22 width from
                // 0.27 to 0.57 height. It is crossed at its midpoint by a horizontal line at 0.42
                // height from 0.07 to 0.37 width, which it also halves.
                float firstStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.22f;
                float firstStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.27f;
                long firstStart = ((long) Float.floatToRawIntBits(firstStartX) << 32) | (Float.floatToRawIntBits(firstStartY) & 4294967295L);
                float firstEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.22f;
                float firstEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.57f;
                DensityScope.drawLine(densityScope, color, firstStart, ((long) Float.floatToRawIntBits(firstEndX) << 32) | (Float.floatToRawIntBits(firstEndY) & 4294967295L), strokeWidth, 480);
                float secondStartX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.07f;
                float secondStartY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.42f;
                long secondStart = ((long) Float.floatToRawIntBits(secondStartX) << 32) | (Float.floatToRawIntBits(secondStartY) & 4294967295L);
                float secondEndX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.37f;
                float secondEndY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.42f;
                DensityScope.drawLine(densityScope, color, secondStart, ((long) Float.floatToRawIntBits(secondEndX) << 32) | (Float.floatToRawIntBits(secondEndY) & 4294967295L), strokeWidth, 480);
                // A circle of radius 0.13 width at (0.68w, 0.3h), with an arc below it from 0.46
                // to 0.90 width, centered on the same 0.68 width.
                float circleRadius = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.13f;
                float circleX = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.68f;
                float circleY = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.3f;
                DensityScope.drawCircle(densityScope, color, circleRadius, ((long) Float.floatToRawIntBits(circleX) << 32) | (Float.floatToRawIntBits(circleY) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 0, 0, 30), 104);
                float arcLeft = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.46f;
                float arcTop = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.45f;
                long arcTopLeft = ((long) Float.floatToRawIntBits(arcLeft) << 32) | (Float.floatToRawIntBits(arcTop) & 4294967295L);
                float arcWidth = Float.intBitsToFloat((int) (densityScope.getSize() >> 32)) * 0.44f;
                float arcHeight = Float.intBitsToFloat((int) (densityScope.getSize() & 4294967295L)) * 0.35f;
                densityScope.drawArc(color, 200.0f, 140.0f, arcTopLeft, ((long) Float.floatToRawIntBits(arcWidth) << 32) | (Float.floatToRawIntBits(arcHeight) & 4294967295L), new StrokeParams(strokeWidth, 0.0f, 1, 0, 26));
                return Unit.INSTANCE;
        }
    }
}
