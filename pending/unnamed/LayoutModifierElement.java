/*
 * Immutable element holding seven layout settings that builds and refreshes a LayoutNodeDelegate
 * node. create copies every setting into a new node's fields, and update passes them to an
 * existing node's update method. equals and hashCode both cover all seven settings, so elements
 * with matching settings compare and hash alike.
 */
package unnamed;

final class LayoutModifierElement extends ModifierElement {
   public final ScrollBehavior shape;
   public final df1 brush;
   public final boolean clip;
   public final AnimationSpecHolder alignment;
   public final o81 scale;
   public final boolean drawInside;
   public final v6 graphicsLayer;

   public LayoutModifierElement(v6 graphicsLayer, AnimationSpecHolder alignment, o81 scale, df1 brush, ScrollBehavior shape, boolean clip, boolean drawInside) {
      this.shape = shape;
      this.brush = brush;
      this.clip = clip;
      this.alignment = alignment;
      this.scale = scale;
      this.drawInside = drawInside;
      this.graphicsLayer = graphicsLayer;
   }

   /**
    * The node's field names differ from the element's: shape goes to arrangement, brush to
    * orientation, clip to reversed, alignment to density, scale to placement, drawInside to
    * useAlternate and graphicsLayer to primarySource.
    */
   @Override
   public ModifierNode create() {
      LayoutNodeDelegate node = new LayoutNodeDelegate();
      node.arrangement = this.shape;
      node.orientation = this.brush;
      node.reversed = this.clip;
      node.density = this.alignment;
      node.placement = this.scale;
      node.useAlternate = this.drawInside;
      node.primarySource = this.graphicsLayer;
      return node;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other != null && LayoutModifierElement.class == other.getClass()) {
         LayoutModifierElement element = (LayoutModifierElement)other;
         // shape must be non-null because equals is called on it, and brush is compared by
         // identity; the three nullable references go through nh0.g.
         if (this.shape.equals(element.shape)
            && this.brush == element.brush
            && this.clip == element.clip
            && nh0.g(this.alignment, element.alignment)
            && nh0.g(this.scale, element.scale)
            && this.drawInside == element.drawInside
            && nh0.g(this.graphicsLayer, element.graphicsLayer)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void update(ModifierNode node) {
      LayoutNodeDelegate delegate = (LayoutNodeDelegate)node;
      AnimationSpecHolder alignment = this.alignment;
      o81 scale = this.scale;
      delegate.update(this.graphicsLayer, alignment, scale, this.brush, this.shape, this.drawInside, this.clip);
   }

   /**
    * Each term is multiplied by 31 before the next is added, and one mixBoolean step folds in a
    * constant false; a null alignment, scale or graphicsLayer contributes 0.
    */
   @Override
   public int hashCode() {
      int result = this.shape.hashCode() * 31;
      int hash = HashCodes.mixBoolean(HashCodes.mixBoolean((this.brush.hashCode() + result) * 31, 31, this.clip), 31, false);
      AnimationSpecHolder alignment = this.alignment;
      int withAlignment = (hash + (alignment != null ? alignment.hashCode() : 0)) * 31;
      o81 scale = this.scale;
      int withScale = HashCodes.mixBoolean((withAlignment + (scale != null ? scale.hashCode() : 0)) * 961, 31, this.drawInside);
      v6 graphicsLayer = this.graphicsLayer;
      return withScale + (graphicsLayer != null ? graphicsLayer.hashCode() : 0);
   }
}
