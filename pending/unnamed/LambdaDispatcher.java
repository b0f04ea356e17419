/*
 * Adapts two callbacks to one ValueMapper: the one-argument invoke forwards to second, and
 * dispatch forwards its scope and value to first, returning whatever each gives back.
 */
package unnamed;

public final class LambdaDispatcher implements ValueMapper {
       public final Callback2 first;
       public final Callback1 second;

       public LambdaDispatcher(Callback2 first, Callback1 second) {
          this.first = first;
          this.second = second;
       }

       @Override
       public final Object invoke(Object op1) {
          return this.second.invoke(op1);
       }

       @Override
       public final Object dispatch(TaskContext scope, Object op2) {
          return this.first.invoke(scope, op2);
       }
    }
