/*
 * Adapts a function reference into a one-argument callback that casts its value to ut1, passes it
 * to b on the receiver, and returns Unit.
 */
package unnamed;

public final class EventForwarder extends FunctionReferenceBase implements Callback1 {
   @Override
   public final Object invoke(Object value) {
      ut1 candidate = (ut1) value;
      ((o91) this.receiver).b(candidate);
      return Unit.INSTANCE;
   }

   public EventForwarder(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      super(arity, flags, owner, receiver, name, signature);
   }
}
