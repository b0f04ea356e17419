/*
 * Dispatches a three-argument call to one of many bodies, chosen by the index fixed at
 * construction. Most bodies emit a single button label through ButtonComposable.text. Case 0
 * renders a bordered box from an item's color, cases 4 and 5 measure and place one child with a
 * fixed inset, and case 6 builds a modifier around a remembered handler. Each button body reads
 * change flags from the third argument and asks the composer whether to render, calling skipRest
 * otherwise. Every body casts its arguments, so callers must pass the shapes that index expects,
 * or a ClassCastException follows.
 */
package unnamed;

/**
 * Stateless apart from the index, so one instance per index can be shared and invoked repeatedly.
 */
public final class ComposableLambdaFactory implements TriFunction {
   // Selects which of the bodies below this instance runs.
   private final int index;

   /**
    * Any int is accepted; no range check is made here, and indexes outside the listed cases reach
    * the default body.
    */
   public ComposableLambdaFactory(int index) {
      super();
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Only cases 0, 4, 5 and 6 read the first argument. Any other index, including a negative
      // one, falls to the default, which emits the same label and arguments as case 27.
      switch (this.index) {
         case 0: {
            // Case 0 is the only button body that uses the first argument; the item's color feeds
            // the border below.
            ItemState state = (ItemState)first;
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            // When neither bit 2 nor bit 4 is set, one of them is filled in from the composer's
            // change check. For example, flags 0 with an unchanged state becomes 2, and with a
            // changed state becomes 4. Flags that already carry either bit are left as they are.
            if ((flags & 6) == 0) {
               flags |= composer.changedObject(state) ? 4 : 2;
            }

            // The second argument is true unless the masked bits equal exactly 18. For example,
            // flags 2 gives 2 & 19 = 2, so true; flags 18 gives 18, so false; flags 19 gives 19,
            // so true again.
            if (!composer.shouldRender(flags & 1, (flags & 19) != 18)) {
               composer.skipRest();
            } else {
               // The modifier chain is built inside-out: padding, then the default spacing, then a
               // size, then a border in the item's color. The border is the outermost call.
               ButtonRenderer.render(BorderModifiers.border(SpacingModifiers.withSize(BaseRecord.padded(Spacing.BASE, 0.0F, Dimensions.INSET, 1).then(SpacingModifiers.DEFAULT), Dimensions.EXTENT), state.color, ColorFactory.DEFAULT), composer, 0);
            }

            // Every button body returns the shared VoidResult instance whether it rendered or
            // skipped.
            return VoidResult.INSTANCE;
         }
         case 1: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            // Same test as case 0, but with mask 17 against 16, so only bit 4 (value 16) and bit 0
            // matter. For example, flags 16 gives false; flags 17 or 0 gives true.
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Unlike the later labels, cases 1 to 3 pass the default spacing modifier and a
               // ClickHandler built with 5 instead of nulls. The trailing integers (54, 0, 261116
               // here) change from case to case along with which arguments are filled, so copy
               // them from a case with the same argument pattern when editing.
               ButtonComposable.text("\u041f\u0435\u0440\u0435\u0438\u043c\u0435\u043d\u043e\u0432\u0430\u0442\u044c", SpacingModifiers.DEFAULT, 0L, 0L, null, 0L, new ClickHandler(5), 0L, 0, false, 0, 0, null, composer, 54, 0, 261116);
            }

            return VoidResult.INSTANCE;
         }
         case 2: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Differs from case 1 only by an explicit color built from an ARGB literal, and it
               // carries its own trailing integers (438 and 261112).
               ButtonComposable.text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", SpacingModifiers.DEFAULT, ColorFactory.fromArgb(4292030255L), 0L, null, 0L, new ClickHandler(5), 0L, 0, false, 0, 0, null, composer, 438, 0, 261112);
            }

            return VoidResult.INSTANCE;
         }
         case 3: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Same argument pattern and trailing integers as case 1, with a different label.
               ButtonComposable.text("\u041e\u0442\u043c\u0435\u043d\u0430", SpacingModifiers.DEFAULT, 0L, 0L, null, 0L, new ClickHandler(5), 0L, 0, false, 0, 0, null, composer, 54, 0, 261116);
            }

            return VoidResult.INSTANCE;
         }
         case 4: {
            MeasureScope2 scope = (MeasureScope2)first;
            MeasurableNode measurable = (MeasurableNode)second;
            // The third argument here is a constraints wrapper, and its packed long value is what
            // gets offset for the child.
            long packed = ((LayoutConstraints)third).value;
            // The inset is 10 units rounded to whole pixels by the scope. Total is that inset
            // counted on both sides.
            int inset = scope.roundToPx(10.0F);
            int total = inset * 2;
            // The horizontal total is passed with zero vertical adjustment. For example, an inset
            // of 25 px gives a total of 50, and a child that measures 300 wide is reported below
            // as 250 wide with its height unchanged.
            PlaceableResult placeable = measurable.measure(ConstraintMath.offset(total, 0, packed));
            int height = placeable.height;
            // The reported width subtracts the full total from the child's width. OffsetPlacement
            // receives the inset and a 1, where case 5 passes 0.
            return scope.layout(placeable.width - total, height, LayoutExtras.NONE, new OffsetPlacement(inset, 1, placeable));
         }
         case 5: {
            MeasureScope2 scope = (MeasureScope2)first;
            MeasurableNode measurable = (MeasurableNode)second;
            long packed = ((LayoutConstraints)third).value;
            int inset = scope.roundToPx(10.0F);
            int total = inset * 2;
            // Mirror of case 4: the total goes into the vertical slot, so the child's height, not
            // its width, is reduced in the reported size.
            PlaceableResult placeable = measurable.measure(ConstraintMath.offset(0, total, packed));
            // With an inset of 25 px and a child 120 tall, the reported height is 70.
            int height = placeable.height - total;
            return scope.layout(placeable.width, height, LayoutExtras.NONE, new OffsetPlacement(inset, 0, placeable));
         }
         case 6: {
            ModifierScope modifier = (ModifierScope)first;
            UiComposer composer = (UiComposer)second;
            // The group opened here is closed by endGroup just before this body returns the
            // modifier.
            composer.startGroup(-2126899193);
            // The color comes from the theme value read through the composer, so a theme change
            // alters what the change check below sees.
            long color = ((ThemeSpec)composer.read(ThemeKey.KEY)).value;
            boolean changed = composer.changedValue(color);
            Object remembered = composer.rememberedValue();
            // Recreate the handler only when the color changed or nothing is remembered yet.
            if (changed || remembered == SlotMarkers.EMPTY) {
               // Before this point, on a first run the slot holds SlotMarkers.EMPTY, so a handler
               // is always built then. On later runs the handler is rebuilt only when the color
               // differs.
               remembered = new ScrollHandler(color, 0);
               composer.updateRememberedValue(remembered);
            }

            // The remembered value is cast to UnaryFunction, so whatever occupies this slot must
            // be that type.
            ModifierScope result = modifier.then(ObjectHelpers.decorate(Spacing.BASE, (UnaryFunction)remembered));
            composer.endGroup(false);
            return result;
         }
         case 7: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // From here on, labels pass a null modifier and null click handler. The trailing
               // integers become 6, 0 and 262142 for this plain-label pattern.
               ButtonComposable.text("\u0420\u0430\u0441\u0448\u0438\u0444\u0440\u043e\u0432\u043a\u0430 \u043a\u043e\u0434\u043e\u0432 \u043e\u0448\u0438\u0431\u043e\u043a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 8: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0436\u0443\u0440\u043d\u0430\u043b \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0443", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 9: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c \u0436\u0443\u0440\u043d\u0430\u043b", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 10: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 11: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Labels with an explicit text size use the trailing integers 24582 and 262126. The
               // same pattern appears with sizes 30, 18 and 14 below.
               ButtonComposable.text("\ud83d\ude0a", null, 0L, TextSizes.of(24), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            }

            return VoidResult.INSTANCE;
         }
         case 12: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Like case 2, it sets a color from an ARGB literal, but with a different literal.
               // It has no modifier or handler, so its trailing integers are 390 and 262138.
               ButtonComposable.text("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", null, ColorFactory.fromArgb(4292423717L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
            }

            return VoidResult.INSTANCE;
         }
         case 13: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043a\u043e\u0434", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 14: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Same size-bearing pattern as case 11, at size 30.
               ButtonComposable.text("\u2039", null, 0L, TextSizes.of(30), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            }

            return VoidResult.INSTANCE;
         }
         case 15: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Size 18 with the same trailing integers as the other sized labels.
               ButtonComposable.text("\u041f\u043e\u0437\u0432\u043e\u043d\u0438\u0442\u044c", null, 0L, TextSizes.of(18), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            }

            return VoidResult.INSTANCE;
         }
         case 16: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043a\u043b\u043e\u043d\u0438\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 17: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u0432\u0435\u0442\u0438\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 18: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0432\u043e\u043d\u043e\u043a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 19: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0417\u0430\u0432\u0435\u0440\u0448\u0438\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 20: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 21: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Size 14, again with the sized-label trailing integers.
               ButtonComposable.text("\u23ee", null, 0L, TextSizes.of(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126);
            }

            return VoidResult.INSTANCE;
         }
         case 22: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 23: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 24: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043c\u0435\u043d\u0430", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 25: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 26: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u0442\u043c\u0435\u043d\u0430", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 27: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u041e\u041a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         case 28: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               ButtonComposable.text("\u0413\u043e\u0442\u043e\u0432\u043e", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
         default: {
            UiComposer composer = (UiComposer)second;
            int flags = (Integer)third;
            if (!composer.shouldRender(flags & 1, (flags & 17) != 16)) {
               composer.skipRest();
            } else {
               // Identical to case 27, so an unknown index still renders a button rather than
               // failing.
               ButtonComposable.text("\u041e\u041a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            }

            return VoidResult.INSTANCE;
         }
      }
   }
}
