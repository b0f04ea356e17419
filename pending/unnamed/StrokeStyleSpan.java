/*
 * Text span that configures a TextPaint from a stroke type each time text is drawn. The fill
 * singleton switches the paint to fill. StrokeParams switch it to stroke and copy their width,
 * miter, join and cap onto the paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final StrokeType style;

    public StrokeStyleSpan(StrokeType strokeType) {
        this.style = strokeType;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint leaves nothing to update, so the method returns at once.
        if (textPaint == null) {
            return;
        }
        FillStyle fillStyle = FillStyle.INSTANCE;
        StrokeType strokeType = this.style;
        // The type is compared to the fill instance by equality, not by class, before the
        // StrokeParams check.
        if (EqualityUtils.areEqual(strokeType, fillStyle)) {
            Paint.Style style = Paint.Style.FILL;
            textPaint.setStyle(style);
            return;
        }
        if (strokeType instanceof StrokeParams) {
            textPaint.setStyle(Paint.Style.STROKE);
            StrokeParams style2 = (StrokeParams) strokeType;
            textPaint.setStrokeWidth(style2.width);
            textPaint.setStrokeMiter(style2.miter);
            int i = style2.join;
            // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code falls back
            // to miter, so a join of 5 gives MITER.
            Paint.Join join = i == 0 ? Paint.Join.MITER : i == 1 ? Paint.Join.ROUND : i == 2 ? Paint.Join.BEVEL : Paint.Join.MITER;
            textPaint.setStrokeJoin(join);
            int i2 = style2.cap;
            // Cap codes follow the same pattern: 0, 1 and 2 map to butt, round and square, and
            // anything else gives BUTT.
            Paint.Cap cap = i2 == 0 ? Paint.Cap.BUTT : i2 == 1 ? Paint.Cap.ROUND : i2 == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
            textPaint.setStrokeCap(cap);
            // Any path effect already on the paint is cleared, so the stroke is drawn without one.
            textPaint.setPathEffect(null);
            return;
        }
        // Reached by stroke types that are neither the fill instance nor StrokeParams.
        Failures.noWhenBranchMatched();
    }
}
