/*
 * Lazily creates and caches one EdgeEffect per side of a scrollable area. All of them share the
 * color given to the constructor and the packed size in size. Each getter returns its cached
 * effect or builds one through createEdgeEffect, passing Vertical for top and bottom and
 * Horizontal for left and right. The static helpers report whether an effect, possibly null, is
 * still running or has a nonzero distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollEdgeEffects {
    public final Context context;
    public final int color;
    public EdgeEffect topEdgeEffect;

    /**
     * Packs two 32-bit dimensions into one long, high half first; the constructor sets it to 0.
     */
    public long size;
    public EdgeEffect leftEdgeEffect;
    public EdgeEffect rightEdgeEffect;
    public EdgeEffect bottomEdgeEffect;

    public EdgeEffect topStretch;
    public EdgeEffect bottomStretch;
    public EdgeEffect leftStretch;
    public EdgeEffect rightStretch;

    public final EdgeEffect createEdgeEffect(df1 orientation) {
        EdgeEffect edgeEffect;
        // API 31 and above build the effect through z5.a; older versions use k90.
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = z5.a(this.context);
        } else {
            edgeEffect = new k90(this.context);
        }
        edgeEffect.setColor(this.color);
        // When yg0.a(size, 0L) holds, the effect is returned with only its color set.
        if (yg0.a(this.size, 0L)) {
            return edgeEffect;
        }
        // Для горизонтальной ориентации ширина и высота меняются местами
        if (orientation == df1.Vertical) {
            // Example: size = (300L << 32) | 120 gives setSize(300, 120) here and setSize(120,
            // 300) in the else branch.
            edgeEffect.setSize((int) (this.size >> 32), (int) (this.size & 0xFFFFFFFFL));
        } else {
            long j = this.size;
            edgeEffect.setSize((int) (j & 0xFFFFFFFFL), (int) (j >> 32));
        }
        return edgeEffect;
    }

    /**
     * Created on first access and reused afterwards, so a later change to size does not reach an
     * effect that is already cached.
     */
    public final EdgeEffect getBottomEdgeEffect() {
        EdgeEffect effect = this.bottomEdgeEffect;
        if (effect != null) return effect;
        EdgeEffect created = createEdgeEffect(df1.Vertical);
        this.bottomEdgeEffect = created;
        return created;
    }

    public final EdgeEffect getLeftEdgeEffect() {
        EdgeEffect effect = this.leftEdgeEffect;
        if (effect != null) return effect;
        EdgeEffect created = createEdgeEffect(df1.Horizontal);
        this.leftEdgeEffect = created;
        return created;
    }

    public final EdgeEffect getRightEdgeEffect() {
        EdgeEffect effect = this.rightEdgeEffect;
        if (effect != null) return effect;
        EdgeEffect created = createEdgeEffect(df1.Horizontal);
        this.rightEdgeEffect = created;
        return created;
    }

    public final EdgeEffect getTopEdgeEffect() {
        EdgeEffect effect = this.topEdgeEffect;
        if (effect != null) return effect;
        EdgeEffect created = createEdgeEffect(df1.Vertical);
        this.topEdgeEffect = created;
        return created;
    }

    public OverscrollEdgeEffects(Context context, int i) {
        this.context = context;
        this.color = i;
        this.size = 0L;
    }

    public static final boolean isActive(EdgeEffect effect) {
        // Null means the effect was never created, which counts as inactive.
        if (effect == null) return false;
        return !effect.isFinished();
    }

    public static final boolean hasDistance(EdgeEffect effect) {
        if (effect == null) return false;
        // Below API 31 the distance is taken as 0, so this returns false for every effect on those
        // versions.
        float f = Build.VERSION.SDK_INT >= 31 ? z5.d(effect) : 0.0f;
        return !(f == 0.0f);
    }
}
