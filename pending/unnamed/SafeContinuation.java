/*
 * Wraps a continuation so that it is resumed at most once, whether the outcome arrives before or
 * after suspension. The result field holds either a state marker or a stored outcome, and
 * resumeWith changes it only by compare-and-set through the static updater. Context and caller
 * frame are read from the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CallerFrame {
   public final Continuation delegate;
   private volatile Object result;
   public static final AtomicReferenceFieldUpdater resultUpdater
      = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

   public SafeContinuation(Continuation delegate, CoroutineSingletons initialResult) {
      this.delegate = delegate;
      this.result = initialResult;
   }

   @Override
   public final CallerFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      return delegate instanceof CallerFrame ? (CallerFrame)delegate : null;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   // Stores the outcome while still undecided; after suspension it resumes the delegate exactly once.
   @Override
   public final void resumeWith(Object outcome) {
      while(true) {
         CoroutineSingletons expected;
         Object current = this.result;
         expected = CoroutineSingletons.UNDECIDED;
         // While undecided, the outcome is parked in the field instead of resuming the delegate.
         // The inner loop retries only while the field is still undecided; otherwise the outer
         // loop re-reads it.
         if (current == expected) {
            do {
               if (resultUpdater.compareAndSet(this, expected, outcome)) {
                  return;
               }
            } while(resultUpdater.get(this) == expected);
         } else {
            expected = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than suspended means an outcome was already stored or delivered.
            if (current != expected) {
               Assertions.fail("Already resumed");
               return;
            }

            Object resumed = CoroutineSingletons.RESUMED;
            do {
               // Switching to RESUMED before calling the delegate means a racing resume cannot
               // reach it too.
               if (resultUpdater.compareAndSet(this, expected, resumed)) {
                  this.delegate.resumeWith(outcome);
                  return;
               }
            } while(resultUpdater.get(this) == expected);
         }
      }
   }

   @Override
   public final String toString() {
      return "SafeContinuation for " + this.delegate;
   }
}
