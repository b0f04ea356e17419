/*
 * Layout spec whose fixed-size step writes 0 to the output whatever target, context or state it
 * gets; INSTANCE is a shared default.
 */
package unnamed;

public final class FixedSizePolicy extends LayoutSpec {
  public static final FixedSizePolicy INSTANCE = new FixedSizePolicy(0, 0, 3);

  public FixedSizePolicy(int value, int size, int flags) {
    super(value, size, flags);
  }

  @Override
  public final void fixedSize(LayoutTarget target, RenderContext context, OutputBuffer output, PathState state,
      SpecContext spec) {
    output.setValue(0);
  }
}
