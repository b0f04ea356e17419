/*
 * Provides one shared three-argument function reference to q40's emit, which is invoked through c.
 */
package unnamed;

public final class EmitFunctionRef extends w80 implements m80 {
    public static final EmitFunctionRef emitRef = new EmitFunctionRef(3, q40.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object c(Object a, Object b, Object c) {
        return ((q40) a).j(b, (cs) c);
    }

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
