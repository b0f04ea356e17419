package unnamed;

public final class StyledInvoker implements l80 {
    public final DemoFamilyMember source;
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;
    public final int gravity;
    public final String label;
    public final Boolean enabled;
    public final h80 leading;
    public final h80 trailing;
    public final h80 center;
    public final w70 onClick;
    public final w70 onLongClick;
    public final w70 onFocus;
    public final boolean clip;
    public final boolean visible;
    public final w70 onDrag;
    public final w70 onDrop;
    public final w70 onHover;
    public final w70 onExit;
    public final w70 onEnter;
    public final w70 onScroll;
    public final w70 onKey;
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;

    public StyledInvoker(DemoFamilyMember source, int minWidth, int maxWidth, int minHeight, int maxHeight, int gravity, String label, Boolean enabled, h80 leading, h80 trailing, h80 center, w70 onClick, w70 onLongClick, w70 onFocus, boolean clip, boolean visible, w70 onDrag, w70 onDrop, w70 onHover, w70 onExit, w70 onEnter, w70 onScroll, w70 onKey, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom) {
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

    @Override
    public Object f(Object composer, Object changed) {
        ((Integer) changed).getClass();
        ImageConstructor.applyStyle(this.source, this.minWidth, this.maxWidth, this.minHeight, this.maxHeight, this.gravity, this.label, this.enabled, this.leading, this.trailing, this.center, this.onClick, this.onLongClick, this.onFocus, this.clip, this.visible, this.onDrag, this.onDrop, this.onHover, this.onExit, this.onEnter, this.onScroll, this.onKey, (pp) composer, AudioSettings.encode1(this.paddingStart | 1), AudioSettings.encode1(this.paddingEnd), AudioSettings.encode1(this.paddingTop), this.paddingBottom);
        return tf2.a;
    }
}
