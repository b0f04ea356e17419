/*
 * Calls a stored callback with data from a family member response, chosen by index. Indexes 0 to 5
 * pass the member's name, and any other index passes the whole response object. The result is
 * always Unit, whatever the callback returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
   public final Function1 target;
   public final FamilyMemberResponse payload;
   public final int index;

   public ValueAction(Function1 target, FamilyMemberResponse payload, int index) {
      this.index = index;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      int mode = this.index;
      Unit unit = Unit.INSTANCE;
      FamilyMemberResponse payload = this.payload;
      Function1 target = this.target;
      Object value;
      switch (mode) {
         case 0:
            value = payload.name;
            target.invoke(value);
            break;
         case 1:
            value = payload.name;
            target.invoke(value);
            break;
         case 2:
            value = payload.name;
            target.invoke(value);
            break;
         case 3:
            value = payload.name;
            target.invoke(value);
            break;
         case 4:
            value = payload.name;
            target.invoke(value);
            break;
         case 5:
            value = payload.name;
            target.invoke(value);
            break;
         // From this case on, the callback receives the response itself rather than a string, so
         // it must accept that type.
         case 6:
            target.invoke(payload);
            break;
         case 7:
            target.invoke(payload);
            break;
         default:
            target.invoke(payload);
            break;
      }

      return unit;
   }
}
