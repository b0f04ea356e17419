package unnamed;

public final class SetStateAction implements Action0 {

    public final int index;
    public final ErrorItem value;
    public final MutableState state;

    public SetStateAction(ErrorItem value, MutableState state, int index) {
        this.index = index;
        this.value = value;
        this.state = state;
    }

    /**
     * Every branch stores the same value, so index does not change what invoke does.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.state.setValue(this.value);
                return UnitResult.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return UnitResult.INSTANCE;
            case 2:
                this.state.setValue(this.value);
                return UnitResult.INSTANCE;
            default:
                this.state.setValue(this.value);
                return UnitResult.INSTANCE;
        }
    }
}
