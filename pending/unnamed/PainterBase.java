/*
 * Draws subclass content at a requested size inside a larger draw scope. Alpha, color filter and
 * layout direction are cached in fields, so the applyAlpha and applyColorFilter hooks run only
 * when a value actually changes. Before drawing, the scope's transform is inset by the size
 * difference, and it is always inset back afterwards, even when drawContent throws.
 */
package unnamed;

public abstract class PainterBase {
    public ShapeOutline shape;
    public TintFilter colorFilter;
    public float alpha = 1.0F;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public abstract void applyAlpha(float alpha);

    public abstract void applyColorFilter(TintFilter colorFilter);

    public abstract void drawContent(DensityScope drawScope);

    public abstract long intrinsicSize();

    public final void draw(DensityScope drawScope, long size, float alpha, TintFilter colorFilter) {
        float f = alpha;
        TintFilter filter = colorFilter;
        // Exact float comparison: drawing again with the same alpha skips applyAlpha.
        if (this.alpha != f) {
            applyAlpha(f);
            this.alpha = f;
        }
        // Compared by ObjectUtils.areEqual rather than by reference, so a filter equal to the
        // cached one skips applyColorFilter.
        if (!ObjectUtils.areEqual(this.colorFilter, filter)) {
            applyColorFilter(filter);
            this.colorFilter = filter;
        }
        LayoutDirection direction = drawScope.getLayoutDirection();
        // The direction is only recorded; unlike alpha and filter it has no subclass hook.
        if (this.layoutDirection != direction) {
            this.layoutDirection = direction;
        }
        // sizes pack the width into the high 32 bits and the height into the low 32 bits
        float drawWidth = Float.intBitsToFloat((int) (drawScope.size() >> 32));
        int widthBits = (int) (size >> 32);
        // The right and bottom insets are the scope size minus the requested size. For example, a
        // 200x100 scope with size 150x80 insets 50 on the right and 20 at the bottom, leaving a
        // 150x80 area at the top left.
        float translateX = drawWidth - Float.intBitsToFloat(widthBits);
        float drawHeight = Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
        int heightBits = (int) (size & 0xffffffffL);
        float translateY = drawHeight - Float.intBitsToFloat(heightBits);
        ((PlatformDelegate) drawScope.drawContext().transform).inset(0.0F, 0.0F, translateX, translateY);
        // Alpha of zero or less skips drawing entirely, as does a zero or negative requested width
        // or height. The inset is still undone below in both cases.
        if (f > 0.0F) {
            // If drawContent throws, the catch undoes the inset before rethrowing, so the
            // transform is not left shifted; the normal path undoes it after this block.
            try {
                if (Float.intBitsToFloat(widthBits) > 0.0F && Float.intBitsToFloat(heightBits) > 0.0F) {
                    drawContent(drawScope);
                }
            } catch (Throwable e) {
                ((PlatformDelegate) drawScope.drawContext().transform).inset(-0.0F, -0.0F, -translateX, -translateY);
                throw e;
            }
        }
        ((PlatformDelegate) drawScope.drawContext().transform).inset(-0.0F, -0.0F, -translateX, -translateY);
    }
}
