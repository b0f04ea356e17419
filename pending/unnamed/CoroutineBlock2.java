/*
 * Acts as a two-argument composable callback whose behaviour is chosen by mode, with body as the
 * action each branch hands on. Modes 0, 5, 6 and any other value above 6 draw a text button, using
 * body as its click action and a confirm, dismiss, continue or done label. Modes 1 to 4 pass body
 * to one of four ApiClient panel functions. The button modes read the changed bits from the second
 * argument; modes 1 to 4 ignore it.
 */
package unnamed;

public final class CoroutineBlock2 implements Function2 {
   public final int mode;
   public final Action body;

   /**
    * The int argument is ignored, so both constructors build the same state.
    */
   public CoroutineBlock2(Action body, int unused, int mode) {
      this.mode = mode;
      this.body = body;
   }

   public CoroutineBlock2(Action body, int mode) {
      this.mode = mode;
      this.body = body;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      Composer composer;
      int changed;
      switch (this.mode) {
      case 0:
         composer = (Composer) first;
         changed = (Integer) second;
         // The low bit of changed, and whether its two low bits differ from 2, go to composer.U;
         // when it returns false the button group is skipped with skipToGroupEnd.
         if (composer.U(changed & 1, (changed & 3) != 2)) {
            ComposableLambda content = ComposeLambdas.confirmLabel;
            CompareUtils.textButton(this.body, null, false, null, null, null, content, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      case 1:
         composer = (Composer) first;
         // The changed flags are not read from the second argument here; updateChangedFlags(1) is
         // computed fresh for each call.
         ApiClient.actionPanel(this.body, composer, AudioSettings.updateChangedFlags(1));
         return unit;
      case 2:
         composer = (Composer) first;
         ApiClient.actionSheet(this.body, composer, AudioSettings.updateChangedFlags(1));
         return unit;
      case 3:
         composer = (Composer) first;
         ApiClient.actionDialog(this.body, composer, AudioSettings.updateChangedFlags(1));
         return unit;
      case 4:
         composer = (Composer) first;
         ApiClient.actionCard(this.body, composer, AudioSettings.updateChangedFlags(1));
         return unit;
      case 5:
         composer = (Composer) first;
         changed = (Integer) second;
         if (composer.U(changed & 1, (changed & 3) != 2)) {
            ComposableLambda content = ComposeLambdas.dismissLabel;
            CompareUtils.textButton(this.body, null, false, null, null, null, content, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      case 6:
         composer = (Composer) first;
         changed = (Integer) second;
         if (composer.U(changed & 1, (changed & 3) != 2)) {
            ComposableLambda content = ComposeLambdas.continueLabel;
            CompareUtils.textButton(this.body, null, false, null, null, null, content, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      // Every mode not matched above, including 7 and higher, draws the done button.
      default:
         composer = (Composer) first;
         changed = (Integer) second;
         if (composer.U(changed & 1, (changed & 3) != 2)) {
            ComposableLambda content = ComposeLambdas.doneLabel;
            CompareUtils.textButton(this.body, null, false, null, null, null, content, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
   }
}
