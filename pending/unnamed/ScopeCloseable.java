/*
 * Closeable handle that creates a message channel when constructed; closing it only offers a unit
 * value to that channel through trySend.
 */
package unnamed;

public final class ScopeCloseable implements CloseableHandle {
   public final ScopeSource source;
   public final MessageChannel scope;

   public ScopeCloseable(ScopeSource owner) {
      this.source = owner;
      this.scope = BaseRecord.createChannel(0, 7, null);
   }

   @Override
   public final void close() {
      this.scope.trySend(UnitValue.INSTANCE);
   }
}
