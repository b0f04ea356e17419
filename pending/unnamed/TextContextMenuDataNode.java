/*
 * A single Function1 whose behaviour is chosen by kind, with each branch giving captured its own
 * type. Depending on kind it writes an animated value, draws a drawable at the scope's size,
 * applies a function to a captured argument, visits context-menu nodes, pushes a float state into
 * a sink, clamps a scroll delta or builds a ScopedCallback. Branches 0, 1, 2 and 4 return Unit;
 * the others return their own result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class TextContextMenuDataNode implements Function1 {
    public final int kind;
    public final Object captured;

    /**
     * Shortcut for the traversal branch: kind 3, with the wrapped node as its target.
     */
    public TextContextMenuDataNode(TextContextMenuDataNode inner, ConstructorMarker marker) {
        this.kind = 3;
        this.captured = inner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        // The caller must pair kind with matching captured and argument types; a mismatch fails
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                ConverterEntry entry = Converters.defaultEntry;
                AnimationRunnable animationRunnable = (AnimationRunnable) obj;
                ((NodeWriter) target).write(animationRunnable.state.getValue(), entry.converter.convert(animationRunnable.value));
                break;
            case 1:
                Drawable drawable = (Drawable) target;
                DrawingScope drawingScope = (DrawingScope) obj;
                DrawCanvas canvas = drawingScope.getDrawContext().getCanvas();
                // the size is packed as two floats: width in the high bits, height in the low bits
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawingScope.getSize() & 4294967295L)));
                drawable.draw(CanvasUtils.nativeCanvas(canvas));
                break;
            case 2:
                FunctionArgument argument = (FunctionArgument) target;
                ((Function1) obj).invoke(argument);
                break;
            case 3:
                TextContextMenuDataNode inner = (TextContextMenuDataNode) target;
                TraversableNode node = (TraversableNode) obj;
                Boolean found;
                // A matching node hands its contextMenuData to the inner instance and yields TRUE;
                // any other node is reported and yields null.
                if (node instanceof ContextMenuDataNode) {
                    inner.invoke(((ContextMenuDataNode) node).contextMenuData);
                    found = Boolean.TRUE;
                } else {
                    ErrorReporter.report("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    found = null;
                }
                return found;
            case 4:
                ValueState valueState = (ValueState) target;
                ((FloatSink) obj).accept(((Number) valueState.getValue()).floatValue());
                break;
            case 5:
                ScrollBounds bounds = (ScrollBounds) target;
                float delta = ((Float) obj).floatValue();
                FloatState offset = bounds.offset;
                // Example: offset 90, limit 100 and delta 20 give proposed 110, so delta becomes
                // 10 and offset ends at 100. Offset 10 with delta -30 gives delta -10 and offset
                // 0. The delta actually applied is what gets returned.
                float proposed = offset.get() + delta;
                FloatState limit = bounds.limit;
                // clamp the delta so the offset stays within [0, limit]
                if (proposed > limit.get()) {
                    delta = limit.get() - offset.get();
                } else if (proposed < 0.0f) {
                    delta = -offset.get();
                }
                offset.set(offset.get() + delta);
                return Float.valueOf(delta);
            default:
                ScopeHandle handle = (ScopeHandle) target;
                // Any kind outside 0 to 5 lands here and returns a fresh ScopedCallback of kind 14
                // around the handle, without using obj.
                return new ScopedCallback(14, handle);
        }
        return unit;
    }

    public TextContextMenuDataNode(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
