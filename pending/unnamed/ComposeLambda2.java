/*
 * Holds the arguments of one DropdownField call and replays that call when f runs with a composer.
 * The value, selection, options, enabled flag, icons and callbacks are forwarded unchanged, and
 * the second argument of f is ignored.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda2 implements l80 {
    public final String $value;
    public final String $selected;
    public final List $options;
    public final boolean $enabled;
    public final w70 $leadingIcon;
    public final w70 $trailingIcon;
    public final h80 $onChange;
    public final w70 $onDismiss;

    public ComposeLambda2(String value, String selected, List options, boolean enabled, w70 leadingIcon, w70 trailingIcon, h80 onChange, w70 onDismiss, int flags) {
        this.$value = value;
        this.$selected = selected;
        this.$options = options;
        this.$enabled = enabled;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$onChange = onChange;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object f(Object o, Object o1) {
        pp composer = (pp) o;
        // The change flags come from the constant 1 on every call instead of from o1, so each
        // replay passes the same flags.
        int changed = AudioSettings.changedFlags(1);
        MapUtils.DropdownField(this.$value, this.$selected, this.$options, this.$enabled, this.$leadingIcon, this.$trailingIcon, this.$onChange, this.$onDismiss, composer, changed);
        return tf2.a;
    }
}
