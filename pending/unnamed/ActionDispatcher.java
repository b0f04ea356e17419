/*
 * Pairs a target modifier with an action code so the pair can be invoked later as a two-argument
 * function. invoke casts the first argument to a Composer, applies either the style or the
 * defaults to the target, and returns Unit.
 */
package unnamed;

public final class ActionDispatcher implements Function2 {
    public final int action;
    public final Modifier4 target;

    public ActionDispatcher(Modifier4 target, int ignored, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object event, Object $composer) {
        Unit unit;
        int $changed = ((Integer) $composer).intValue();
        // Only action 0 takes the style path; 1 and every other value take the same defaults call,
        // each with the code for 7.
        switch (action) {
            case 0:
                ApiClient.applyStyle(target, (Composer) event, AudioSettings.codeOf(7));
                unit = Unit.INSTANCE;
                break;
            case 1:
                ApiClient.applyDefaults(target, (Composer) event, AudioSettings.codeOf(7));
                unit = Unit.INSTANCE;
                break;
            default:
                ApiClient.applyDefaults(target, (Composer) event, AudioSettings.codeOf(7));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
