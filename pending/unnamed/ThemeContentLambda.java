/*
 * Composable lambda with two variants, chosen by which constructor is used. Variant 1 passes the
 * toolbar to ResultChecks.d, and its content is a variant-0 instance. Variant 0 passes
 * ThemeLocals.a.a(toolbarItem) and an InnerContentLambda to fq0.d. When U returns false, both
 * variants call composer.X() instead, and both return tf2.a.
 */
package unnamed;

public final class ThemeContentLambda implements l80 {
    public final int variant;
    public final ActionState toolbar;

    public final ThemeSpec toolbarItem;

    public final go goState;
    public ThemeContentLambda(ActionState toolbar, ThemeSpec toolbarItem, go goState) {
        this.variant = 1;
        this.toolbar = toolbar;
        this.toolbarItem = toolbarItem;
        this.goState = goState;
    }

    @Override
    public final Object f(Object scope, Object changed) {
        go goState = this.goState;
        ThemeSpec toolbarItem = this.toolbarItem;
        ActionState toolbar = this.toolbar;
        pp composer = (pp) scope;
        int intValue = (Integer) changed;
        switch (this.variant) {
            case 0:
                // U receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed 2 gives false for that second argument.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    fq0.d(ThemeLocals.a.a(toolbarItem), ResultChecks.U(610483127, new InnerContentLambda(goState, toolbar), composer), composer, 56);
                } else {
                    composer.X();
                }
                return tf2.a;
            default:
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    ResultChecks.d(toolbar, ResultChecks.U(-284825865, new ThemeContentLambda(toolbarItem, goState, toolbar), composer), composer, 48);
                } else {
                    composer.X();
                }
                return tf2.a;
        }
    }

    /**
     * This variant-0 constructor takes its arguments in a different order. The variant-1 branch
     * calls it to build its nested lambda.
     */
    public ThemeContentLambda(ThemeSpec toolbarItem, go goState, ActionState toolbar) {
        this.variant = 0;
        this.toolbarItem = toolbarItem;
        this.goState = goState;
        this.toolbar = toolbar;
    }

}
