/*
 * Holds an owner, a clip flag, an elevation and a style; on both K and F0 it passes itself, with
 * an xv of mode 0, to v51.L.
 */
package unnamed;

public final class DeferredLayoutView extends vv implements zp, zb1 {
    public x8 pending;
    public final o81 owner;
    public final boolean clipEnabled;
    public final float elevation;
    public final yv style;

    public DeferredLayoutView(o81 source, boolean clipEnabled, float elevation, yv style) {
        this.owner = source;
        this.clipEnabled = clipEnabled;
        this.elevation = elevation;
        this.style = style;
    }

    @Override
    public final void K() {
        xv view = new xv(this, 0);
        v51.L(this, view);
    }

    @Override
    public final void F0() {
        xv view = new xv(this, 0);
        v51.L(this, view);
    }
}
