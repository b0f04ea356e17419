/*
 * Modifier element that carries the settings for a LayoutNodeImpl: shape style, interaction
 * source, color style, enabled flag, ripple style and callback. create builds a fresh node from
 * these settings. update pushes them onto an existing node and requests a new layout only when the
 * shape style reference changed. equals and hashCode cover the same fields, so two elements with
 * the same settings compare equal.
 */
package unnamed;

final class LayoutNodeElement extends ModifierElement {
   public final ShapeStyle shapeStyle;
   public final InteractionSource interactionSource;
   public final ColorStyle colorStyle;
   public final boolean enabled;
   public final RippleStyle rippleStyle;
   public final Function0 callback;

   public LayoutNodeElement(ShapeStyle shapeStyle, InteractionSource interactionSource, ColorStyle style, boolean enabled, RippleStyle rippleStyle, Function0 callback) {
      this.shapeStyle = shapeStyle;
      this.interactionSource = interactionSource;
      this.colorStyle = style;
      this.enabled = enabled;
      this.rippleStyle = rippleStyle;
      this.callback = callback;
   }

   @Override
   public final ModifierNode create() {
      Function0 callback = this.callback;
      InteractionSource source = this.interactionSource;
      ColorStyle style = this.colorStyle;
      boolean enabled = this.enabled;
      RippleStyle rippleStyle = this.rippleStyle;
      // The third and fifth arguments are fixed at false and null. update passes the same values,
      // so creating a node and updating one configure it alike.
      LayoutNodeImpl node = new LayoutNodeImpl(source, style, false, enabled, null, rippleStyle, callback);
      // Shape style is not a constructor parameter, so it is assigned on the node right after
      // construction.
      node.shapeStyle = this.shapeStyle;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other == null) {
            return false;
         } else {
            Class otherClass = other.getClass();
            // Requires the exact same class, not just a compatible type.
            if (LayoutNodeElement.class != otherClass) {
               return false;
            } else {
               LayoutNodeElement element = (LayoutNodeElement)other;
               // Shape style and callback are compared by reference. Interaction source and color
               // style use a comparison that accepts nulls, and ripple style uses its own equals.
               if (this.shapeStyle != element.shapeStyle) {
                  return false;
               } else if (!ObjectUtils.areEqual(this.interactionSource, element.interactionSource)) {
                  return false;
               } else if (!ObjectUtils.areEqual(this.colorStyle, element.colorStyle)) {
                  return false;
               } else if (this.enabled != element.enabled) {
                  return false;
               } else if (!this.rippleStyle.equals(element.rippleStyle)) {
                  return false;
               } else {
                  return this.callback == element.callback;
               }
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final void update(ModifierNode node) {
      LayoutNodeImpl layoutNode = (LayoutNodeImpl)node;
      ShapeStyle current = layoutNode.shapeStyle;
      ShapeStyle shapeStyle = this.shapeStyle;
      // Only a change in the shape style reference triggers layout invalidation. All the other
      // settings go through updateNode on every call.
      if (current != shapeStyle) {
         layoutNode.shapeStyle = shapeStyle;
         PermissionCompat.invalidateLayout(layoutNode);
      }

      layoutNode.updateNode(this.interactionSource, this.colorStyle, false, this.enabled, null, this.rippleStyle, this.callback);
   }

   @Override
   public final int hashCode() {
      int result = this.shapeStyle.hashCode() * 31;
      InteractionSource source = this.interactionSource;
      // A null interaction source, like a null color style below, contributes 0 to the hash.
      int sourceHash;
      if (source != null) {
         sourceHash = source.hashCode();
      } else {
         sourceHash = 0;
      }

      int withSource = (result + sourceHash) * 31;
      ColorStyle style = this.colorStyle;
      int styleHash = 0;
      if (style != null) {
         styleHash = style.hashCode();
      }

      // Folds in the constant false that create passes, then the enabled flag, with the running
      // value multiplied by 31 at each step.
      int withFlags = HashUtils.hashBoolean(HashUtils.hashBoolean((withSource + styleHash) * 31, 31, false), 31, this.enabled);
      // Ripple style contributes through its value field. The callback hash is then added without
      // a further multiply.
      int withRipple = HashUtils.combine(this.rippleStyle.value, withFlags, 31);
      return this.callback.hashCode() + withRipple;
   }
}
