package unnamed;

/**
 * Composable body with two layouts. The constructor's parameter order sets caseId: zone first
 * gives 0, state first gives 1.
 */
public final class ComposableLambda2 implements Function2 {

    public final int caseId;
    public final MutableState stateHolder;
    public final GroupSession zone;

    public ComposableLambda2(GroupSession zone, MutableState stateHolder) {
        this.caseId = 0;
        this.zone = zone;
        this.stateHolder = stateHolder;
    }

    public ComposableLambda2(MutableState stateHolder, GroupSession zone) {
        this.caseId = 1;
        this.stateHolder = stateHolder;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int bitmask = (Integer) p1;
        int flags = 1;
        Unit result = Unit.INSTANCE;
        GroupSession stateData = this.zone;
        MutableState stateHandler = this.stateHolder;
        switch (this.caseId) {
            case 0: {
                // Executes unless the low two bits equal 2 and the composer agrees to skip.
                if (composer.shouldExecute(bitmask & flags, (bitmask & 3) != 2)) {
                    long textColor = ColorKt.color(4279249484L);
                    TextDefaults textStyle = TextDefaults.standard;
                    // A positive zone id shows the stored zone name. Otherwise the save label is
                    // shown.
                    if (stateData.getInt() > 0) {
                        String currentZoneState = (String) stateHandler.getValue();
                        String message = HashUtils.concat("Геозона: ", currentZoneState);
                        TextKt.text(message, null, textColor, 0L, textStyle,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1573248, 0, 262074);
                    }
                    else {
                        TextKt.text("Сохранить место", null, textColor, 0L, textStyle,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1573248, 0, 262074);
                    }
                } else {
                    composer.skip();
                }
                return result;
            }
            default: {
                if (composer.shouldExecute(bitmask & flags, (bitmask & 3) != 2)) {
                    // The button is enabled only while no zone id is set, that is getInt() is 0 or
                    // less.
                    int uiState = (stateData.getInt() > 0) ? 0 : 1;
                    boolean stateEffect = composer.changed(stateHandler);
                    Object fSaverInputs = composer.rememberedValue();
                    Object inputChange = ConstantsHolder.EMPTY;

                    // The action is rebuilt when stateHolder changes or nothing is remembered yet,
                    // which the EMPTY sentinel marks.
                    if (stateEffect || fSaverInputs == inputChange) {
                        Object actionInputs = new StateAction(20, stateHandler);
                        composer.updateRememberedValue(actionInputs);
                        fSaverInputs = actionInputs;
                    }
                    CompareUtils.button((Action) fSaverInputs, null, uiState != 0,
                        null, null, null, Contents.buttonContent,
                        composer, 805306368, 506);
                } else {
                    composer.skip();
                }
                return result;
            }
        }
    }
}
