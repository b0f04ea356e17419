/*
 * Runs one of two state updates, chosen by which constructor built the object. Mode 0 reads first
 * as a list of AddressEntry, starts one new thread per entry running an AddressTask with the
 * shared value, and then sets second to false. Mode 1 stores value into first and sets second to
 * true.
 */
package unnamed;

import java.util.List;

public final class UpdateAction implements Action {
   public final MutableState first;
   public final MutableState second;
   public final int mode;
   public final String value;

   public UpdateAction(MutableState first, String value, MutableState second) {
      this.mode = 0;
      this.first = first;
      this.value = value;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      MutableState second = this.second;
      MutableState first = this.first;
      String value = this.value;
      switch (this.mode) {
      case 0:
         for (AddressEntry entry : (List<AddressEntry>) first.getValue()) {
            String address = entry.address;
            boolean enabled = entry.enabled;
            // Threads are started and not joined, so second becomes false before the tasks have
            // finished.
            new Thread(new AddressTask(value, address, enabled)).start();
         }

         second.setValue(Boolean.FALSE);
         return unit;
      default:
         first.setValue(value);
         second.setValue(Boolean.TRUE);
         return unit;
      }
   }

   /**
    * value comes first in this constructor's arguments, and this order is what selects mode 1.
    */
   public UpdateAction(String value, MutableState first, MutableState second) {
      this.mode = 1;
      this.value = value;
      this.first = first;
      this.second = second;
   }
}
