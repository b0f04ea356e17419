/*
 * Supplies modifier factories that chain layout elements onto a Modifier4 through then. Fill, bias
 * and alignment elements are created once at class load and reused, while the padding and size
 * helpers build a new element per call. The mask variants replace each argument whose bit is set
 * with NaN before delegating. The bias and alignment helpers reuse a cached element when the value
 * equals a shared constant and otherwise build a new one with the matching orientation and lambda
 * code.
 */
package unnamed;

public abstract class SpacingModifiers {
    public static final v30 horizontalElement;
    public static final v30 verticalElement;
    public static final v30 bothElement;
    /**
     * Cached elements pair each orientation with a matching SwitchLambda code: 23 with Horizontal
     * for vertical bias, 24 with Vertical for horizontal bias, 25 with Both for two-way alignment.
     */
    public static final tk2 verticalCenterElement;
    public static final tk2 verticalTopElement;
    public static final tk2 horizontalCenterElement;
    public static final tk2 horizontalStartElement;
    public static final tk2 centerElement;
    public static final tk2 topStartElement;

    static {
        horizontalElement = new v30(Orientation2.Horizontal);
        verticalElement = new v30(Orientation2.Vertical);
        bothElement = new v30(Orientation2.Both);
        verticalCenterElement = new tk2(Orientation2.Horizontal, new SwitchLambda(23, TrafficTracker.BIAS_VERTICAL_CENTER), TrafficTracker.BIAS_VERTICAL_CENTER);
        verticalTopElement = new tk2(Orientation2.Horizontal, new SwitchLambda(23, TrafficTracker.BIAS_VERTICAL_TOP), TrafficTracker.BIAS_VERTICAL_TOP);
        horizontalCenterElement = new tk2(Orientation2.Vertical, new SwitchLambda(24, TrafficTracker.BIAS_HORIZONTAL_CENTER), TrafficTracker.BIAS_HORIZONTAL_CENTER);
        horizontalStartElement = new tk2(Orientation2.Vertical, new SwitchLambda(24, TrafficTracker.BIAS_HORIZONTAL_START), TrafficTracker.BIAS_HORIZONTAL_START);
        centerElement = new tk2(Orientation2.Both, new SwitchLambda(25, TrafficTracker.ALIGN_CENTER), TrafficTracker.ALIGN_CENTER);
        topStartElement = new tk2(Orientation2.Both, new SwitchLambda(25, TrafficTracker.ALIGN_TOP_START), TrafficTracker.ALIGN_TOP_START);
    }

    public final static Modifier4 paddingSymmetric(Modifier4 modifier, float horizontal, float vertical) {
        return modifier.then(new SymmetricPaddingElement(horizontal, vertical));
    }

    public static Modifier4 fillBoth() {
        return bothElement;
    }

    public static Modifier4 fillHorizontal(Modifier4 modifier) {
        return modifier.then(horizontalElement);
    }

    /**
     * Puts vertical in the second and fourth slots with zeros in the first and third; the trailing
     * int 5 selects a different SizeModifierElement constructor from the boolean ones below.
     */
    public static final Modifier4 paddingVertical(Modifier4 $this$paddingVertical, float vertical) {
        return $this$paddingVertical.then(new SizeModifierElement(0.0f, vertical, 0.0f, vertical, 5));
    }

    /**
     * Same element layout as paddingVertical, but the second slot gets min and the fourth gets
     * max.
     */
    public static final Modifier4 heightRange(Modifier4 modifier, float min, float max) {
        return modifier.then(new SizeModifierElement(0.0f, min, 0.0f, max, 5));
    }

    /**
     * Mask bit 1 turns horizontal into NaN and bit 2 turns vertical into NaN; horizontal then
     * becomes heightRange's min and vertical its max, so mask 3 passes NaN for both.
     */
    public static Modifier4 paddingHorizontalDefault(Modifier4 modifier4, float horizontal, float vertical, int default_mask) {
        if ((default_mask & 1) != 0) {
            horizontal = Float.NaN;
        }
        if ((default_mask & 2) != 0) {
            vertical = Float.NaN;
        }
        return heightRange(modifier4, horizontal, vertical);
    }

    /**
     * The final false is the only difference from paddingSides, which passes the same four values
     * with true.
     */
    public static final Modifier4 paddingAll(Modifier4 $this$paddingAll, float all) {
        return $this$paddingAll.then(new SizeModifierElement(all, all, all, all, false));
    }

    /**
     * Each mask bit turns one argument into NaN: 1 start, 2 top, 4 end, 8 bottom; for example mask
     * 5 keeps only top and bottom.
     */
    public static Modifier4 paddingEdges(Modifier4 $this$paddingEdges, float start, float top, float end, float bottom, int default_mask) {
        return $this$paddingEdges.then(new SizeModifierElement((default_mask & 1) != 0 ? Float.NaN : start, (default_mask & 2) != 0 ? Float.NaN : top, (default_mask & 4) != 0 ? Float.NaN : end, (default_mask & 8) != 0 ? Float.NaN : bottom, false));
    }

    public static final Modifier4 paddingSides(Modifier4 $this$padding, float all) {
        return $this$padding.then(new SizeModifierElement(all, all, all, all, true));
    }

    public static final Modifier4 paddingSymmetricExact(Modifier4 $this$padding, float horizontal, float vertical) {
        return $this$padding.then(new SizeModifierElement(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier4 sizeIn(Modifier4 $this$sizeIn, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        return $this$sizeIn.then(new SizeModifierElement(minWidth, minHeight, maxWidth, maxHeight, true));
    }

    /**
     * width fills the first and third slots and zeros the others; the int 10 selects the same
     * constructor that widthRange uses.
     */
    public static final Modifier4 fixedWidth(Modifier4 $this$width, float width) {
        return $this$width.then(new SizeModifierElement(width, 0.0f, width, 0.0f, 10));
    }

    /**
     * Unlike the other helpers, this returns a standalone element instead of chaining onto a
     * receiver.
     */
    public static final Modifier4 widthRange(float min, float max) {
        return new SizeModifierElement(min, 0.0f, max, 0.0f, 10);
    }

    /**
     * Mask bit 1 replaces the fixed minimum of 64 with NaN and bit 2 replaces max; mask 0 with max
     * 200 gives widthRange(64, 200).
     */
    public static Modifier4 widthRangeDefault(float max, int default_mask) {
        return widthRange((default_mask & 1) != 0 ? Float.NaN : 64.0f, (default_mask & 2) != 0 ? Float.NaN : max);
    }

    public static Modifier4 horizontalBias(Modifier4 $this$horizontalBias) {
        HorizontalBias bias = TrafficTracker.BIAS_HORIZONTAL_CENTER;

        Modifier4 element;
        // With bias set to the centre constant, this first branch matches and the cached element
        // is reused; the later branches cover any other value.
        if (ObjectUtils.areEqual(bias, TrafficTracker.BIAS_HORIZONTAL_CENTER)) {
            element = horizontalCenterElement;
        } else if (ObjectUtils.areEqual(bias, TrafficTracker.BIAS_HORIZONTAL_START)) {
            element = horizontalStartElement;
        } else {
            // A new element gets Vertical orientation and lambda code 24, the same as the cached
            // horizontal-bias elements.
            element = new tk2(Orientation2.Vertical, new SwitchLambda(24, bias), bias);
        }

        return $this$horizontalBias.then(element);
    }

    /**
     * Two-way counterpart of horizontalBias: centre and top-start reuse cached elements, and any
     * other alignment gets a new Both element with code 25.
     */
    public static Modifier4 alignment2d(Modifier4 $this$alignment2D) {
        Alignment2D alignment = TrafficTracker.ALIGN_CENTER;

        Modifier4 element;
        if (alignment.equals(TrafficTracker.ALIGN_CENTER)) {
            element = centerElement;
        } else if (alignment.equals(TrafficTracker.ALIGN_TOP_START)) {
            element = topStartElement;
        } else {
            element = new tk2(Orientation2.Both, new SwitchLambda(25, alignment), alignment);
        }

        return $this$alignment2D.then(element);
    }

    public static Modifier4 verticalBias(Modifier4 $this$verticalBias) {
        VerticalBias bias = TrafficTracker.BIAS_VERTICAL_CENTER;
        Modifier4 element;
        if (ObjectUtils.areEqual(bias, TrafficTracker.BIAS_VERTICAL_CENTER)) {
            element = verticalCenterElement;
        } else if (ObjectUtils.areEqual(bias, TrafficTracker.BIAS_VERTICAL_TOP)) {
            element = verticalTopElement;
        } else {
            // A new vertical-bias element uses Horizontal orientation and code 23, the same as the
            // cached vertical elements.
            element = new tk2(Orientation2.Horizontal, new SwitchLambda(23, bias), bias);
        }

        return $this$verticalBias.then(element);
    }
}
