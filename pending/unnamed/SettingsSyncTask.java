package unnamed;

/**
 * Clears the lookahead delegate's flag, stores both time values on it and
 * passes it to the scheduler's block when one is set.
 */
public final class SettingsSyncTask extends FunctionLambdaBase implements Function0 {
    public final NodeCoordinator service;
    public final long startTime;
    public final long endTime;
    public final MeasurePass scheduler;

    public SettingsSyncTask(NodeCoordinator nodeCoordinator, long startTime, long endTime, MeasurePass measurePassDelegate) {
        super(0);
        this.service = nodeCoordinator;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scheduler = measurePassDelegate;
    }

    @Override
    public final Object invoke() {
        NodeCoordinator nodeCoordinator = this.service;
        nodeCoordinator.getLookaheadDelegate().needsUpdate = false;
        nodeCoordinator.getLookaheadDelegate().startTime = this.startTime;
        nodeCoordinator.getLookaheadDelegate().endTime = this.endTime;
        Function1 block = this.scheduler.node.getBlock();
        if (block != null) {
            block.invoke(nodeCoordinator.getLookaheadDelegate());
        }
        return Unit.INSTANCE;
    }
}
