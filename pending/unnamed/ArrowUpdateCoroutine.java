/*
 * Advances an arrow animation by one frame inside a two-argument suspend lambda. invoke binds the
 * given ArrowUpdateDatasource to a fresh copy through create, then runs that copy's invokeSuspend
 * at once with Unit. That step passes the animation's own state, the captured frame length and 1
 * to update, and returns without suspending. The second invoke argument serves only as the
 * continuation.
 */
package unnamed;

public final class ArrowUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object datasource;
    public final long $frameMS;

    public ArrowUpdateCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        this.$frameMS = j;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ArrowUpdateDatasource arrowUpdateDatasource = (ArrowUpdateDatasource) obj;
        ArrowUpdateCoroutine arrowUpdateCoroutine = (ArrowUpdateCoroutine) create((Continuation) continuation, arrowUpdateDatasource);
        Unit unit = Unit.INSTANCE;
        arrowUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object datasource) {
        ArrowUpdateCoroutine arrowUpdateCoroutine = new ArrowUpdateCoroutine(this.$frameMS, continuation);
        arrowUpdateCoroutine.datasource = datasource;
        return arrowUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.checkResult(obj);
        AnimationDatasource animationDatasource = ((ArrowUpdateDatasource) this.datasource).animation;
        animationDatasource.update(animationDatasource.state, this.$frameMS, 1);
        return Unit.INSTANCE;
    }
}
