package unnamed;

public final class ValueAction2 implements w70 {
    public final int mode;
    public final int value;
    public final Object target;

    public ValueAction2(SelectionInfo target, int value) {
        this.mode = 2;
        this.target = target;
        this.value = value;
    }

    public ValueAction2(int value, n91 target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public Object a() {
        int mode = this.mode;
        tf2 unit = tf2.a;
        int value = this.value;
        Object target = this.target;
        switch(mode) {
            case 0:
                ((n91)target).setValue(value);
                return unit;
            case 1:
                ((n91)target).setValue(value);
                return unit;
            default:
                return ((SelectionInfo)target).text.level.valueAt(value);
        }
    }
}
