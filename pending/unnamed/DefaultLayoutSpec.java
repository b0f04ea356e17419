/*
 * Supplies a layout step that, for the given placeable, pushes a PlacementAction built with
 * argument 2 onto the node scope's operations; INSTANCE is one shared instance.
 */
package unnamed;

public final class DefaultLayoutSpec extends LayoutSpec {
   public static final DefaultLayoutSpec INSTANCE = new DefaultLayoutSpec(0, 0, 3);

   @Override
   public final void layout(MeasureScope scope, Constraints2 constraints, NodeScope nodeScope, Placeable placeable, LayoutContext context) {
      nodeScope.push(nodeScope.operations, new PlacementAction(placeable, 2, nodeScope));
   }

   public DefaultLayoutSpec(int first, int second, int third) {
      super(first, second, third);
   }
}
