// Library part of ValueAction2 (compose text selection), cut from ValueAction2.java; not compiled.
    public ValueAction2(SelectionInfo target, int value) {
        this.mode = 2;
        this.target = target;
        this.value = value;
    }

            default:
                return ((SelectionInfo)target).text.level.valueAt(value);
