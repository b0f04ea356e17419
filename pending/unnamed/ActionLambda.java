/*
 * Adapts a composable call to a two-argument function. invoke casts the first argument to a
 * Composer and ignores the int value of the second. It then dispatches on kind to one of three
 * MapUtils display methods, each given the stored action and content.
 */
package unnamed;

public final class ActionLambda implements Function2 {
    public final Function0 $action;
    public final Function1 $content;
    // selects which composable this lambda calls
    public final int kind;

    public ActionLambda(Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.$action = function0;
        this.$content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function1 function1 = this.$content;
        Function0 function0 = this.$action;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are always built from 1, whatever the second argument holds.
        int updateChangedFlags = AudioSettings.updateChangedFlags(1);
        switch (i) {
            case 0:
                MapUtils.showPrimary(function0, function1, composer, updateChangedFlags);
                break;
            case 1:
                MapUtils.showSecondary(function0, function1, composer, updateChangedFlags);
                break;
            // Any kind other than 0 or 1 falls through to the tertiary call.
            default:
                MapUtils.showTertiary(function0, function1, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
