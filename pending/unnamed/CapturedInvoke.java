/*
 * Holds a label, a clickable flag, options and an action, and when invoked with a composer renders
 * them through ApiClient.ClickableLabel.
 */
package unnamed;

public final class CapturedInvoke implements l80 {
    public final String name;
    public final boolean isClickable;
    public final x61 options;
    public final w70 action;

    public CapturedInvoke(int kind, w70 action, x61 options, String name, boolean isClickable) {
        this.name = name;
        this.isClickable = isClickable;
        this.options = options;
        this.action = action;
    }

    @Override
    public final Object f(Object a, Object b) {
        pp composer = (pp) a;
        int updatedFlags = mh0.H(1);
        ApiClient.ClickableLabel(this.name, this.isClickable, this.options, this.action, composer, updatedFlags);
        return tf2.a;
    }
}
