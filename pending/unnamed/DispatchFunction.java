/*
 * Two-argument callback whose behavior is fixed by kind at construction. Depending on kind, invoke
 * reads or repackages a value from obj2, asks obj for an intrinsic size using obj2, or passes obj
 * through. Several branches cast arguments they never use, so a wrong argument type still fails
 * with ClassCastException.
 */
package unnamed;

public final class DispatchFunction implements BinaryFunction {
    /**
     * Values 0 to 10 have their own cases; any other value takes the default branch.
     */
    public final int kind;

    public DispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                TaskContext taskContext = (TaskContext) obj;
                GbResult gbResult = (GbResult) obj2;
                // Builds a two-element list: first the getOrFalse result for the index wrapped in
                // an IntBox, then the raw value.
                return ListEncoder.toList(new Object[]{SerializerDefinitions.getOrFalse(new IntBox(gbResult.index), PermissionCompat.saver, taskContext), gbResult.value});
            }
            case 1: {
                TaskContext taskContext = (TaskContext) obj;
                return ((IntBox) obj2).value;
            }
            case 2: {
                TaskContext taskContext = (TaskContext) obj;
                DragState dragState = (DragState) obj2;
                return dragState.offsetState.getValue();
            }
            case 3: {
                TaskContext taskContext = (TaskContext) obj;
                PlaybackQueue playbackQueue = (PlaybackQueue) obj2;
                return playbackQueue.counter.get();
            }
            case 4:
                // Kinds 4 to 7 cast obj2 to Integer and pass it to the matching intrinsic query on
                // obj.
                return ((MeasurableNode) obj).minIntrinsicHeight((Integer) obj2);
            case 5:
                return ((MeasurableNode) obj).maxIntrinsicHeight((Integer) obj2);
            case 6:
                return ((MeasurableNode) obj).minIntrinsicWidth((Integer) obj2);
            case 7:
                return ((MeasurableNode) obj).maxIntrinsicWidth((Integer) obj2);
            case 8: {
                TaskContext taskContext = (TaskContext) obj;
                PagerLayout pagerLayout = (PagerLayout) obj2;
                // The flag is true only while the orientation state holds LayoutAxis.Vertical.
                return ListEncoder.arrange(pagerLayout.state.read(), ((LayoutAxis) pagerLayout.orientationState.getValue()) == LayoutAxis.Vertical);
            }
            case 9: {
                Element element = (Element) obj2;
                return obj;
            }
            case 10:
                // Returns null in both cases; a non-null first argument is reported first.
                if (obj == null) {
                    Element element = (Element) obj2;
                } else {
                    StateChecks.reportUnexpected();
                }
                return null;
            default: {
                Accumulator accumulator = (Accumulator) obj;
                Element element = (Element) obj2;
                return accumulator;
            }
        }
    }
}
