/*
 * Captures every argument of one ImageConstructor.applyStyle call and replays that call each time
 * it is invoked as a two-argument function with a Composer and an Integer. Nothing is computed up
 * front. Each invoke passes the stored values unchanged, except for three of the last four ints,
 * which go through RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.welbevio.app.DemoFamilyMember;

public final class StyledInvoker implements Function2 {
    public final DemoFamilyMember source;
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;
    public final int gravity;
    public final String label;
    public final Boolean enabled;
    public final Function1 leading;
    public final Function1 trailing;
    public final Function1 center;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onFocus;
    public final boolean clip;
    public final boolean visible;
    public final Function0 onDrag;
    public final Function0 onDrop;
    public final Function0 onHover;
    public final Function0 onExit;
    public final Function0 onEnter;
    public final Function0 onScroll;
    public final Function0 onKey;
    /**
     * These four ints fill applyStyle's last four parameters, after the Composer, rather than any
     * parameter before it.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * Stores each argument as is; the order matches applyStyle's parameters, with the Composer
     * inserted before the four trailing ints.
     */
    public StyledInvoker(DemoFamilyMember source, int minWidth, int maxWidth, int minHeight, int maxHeight, int gravity, String label, Boolean enabled, Function1 leading, Function1 trailing, Function1 center, Function0 onClick, Function0 onLongClick, Function0 onFocus, boolean clip, boolean visible, Function0 onDrag, Function0 onDrop, Function0 onHover, Function0 onExit, Function0 onEnter, Function0 onScroll, Function0 onKey, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom) {
        this.source = source;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.gravity = gravity;
        this.label = label;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.center = center;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.clip = clip;
        this.visible = visible;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onHover = onHover;
        this.onExit = onExit;
        this.onEnter = onEnter;
        this.onScroll = onScroll;
        this.onKey = onKey;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /**
     * changed must be a non-null Integer: the cast throws ClassCastException otherwise, getClass
     * throws NullPointerException on null, and its value is never used. composer is cast to
     * Composer. Always returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // paddingStart has its lowest bit forced on before updateChangedFlags, paddingEnd and
        // paddingTop go through it unchanged, and paddingBottom is passed raw.
        ImageConstructor.applyStyle(this.source, this.minWidth, this.maxWidth, this.minHeight, this.maxHeight, this.gravity, this.label, this.enabled, this.leading, this.trailing, this.center, this.onClick, this.onLongClick, this.onFocus, this.clip, this.visible, this.onDrag, this.onDrop, this.onHover, this.onExit, this.onEnter, this.onScroll, this.onKey, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1), RecomposeScopeImplKt.updateChangedFlags(this.paddingEnd), RecomposeScopeImplKt.updateChangedFlags(this.paddingTop), this.paddingBottom);
        return Unit.INSTANCE;
    }
}
